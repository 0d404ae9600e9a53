/*
 * Report-dialog panel click: calls resetSelections first, then sets isSelected3 to true;
 * ReportSubmitClickListener maps that flag to SPAM unless isSelected1 or isSelected2 is also true.
 */
package app.community.listeners;

import android.view.View;

public final class CommunityReasonPanelClickListener implements View.OnClickListener {
    public final CommunityReportBottomDialog fragment;

    public CommunityReasonPanelClickListener(CommunityReportBottomDialog communityReportBottomDialog) {
        this.fragment = communityReportBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.resetSelections();
        this.fragment.isSelected3.set(Boolean.TRUE);
    }
}
