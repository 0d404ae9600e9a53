/*
 * Report-dialog panel click: calls resetSelections first and only then sets isSelected1 to true,
 * so the flag survives the reset; ReportSubmitClickListener maps it to OFFENSIVE.
 */
package app.community.listeners;

import android.view.View;

public final class CommunityConfirmPanelClickListener implements View.OnClickListener {
    public final CommunityReportBottomDialog fragment;

    public CommunityConfirmPanelClickListener(CommunityReportBottomDialog communityReportBottomDialog) {
        this.fragment = communityReportBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.resetSelections();
        this.fragment.isSelected1.set(Boolean.TRUE);
    }
}
