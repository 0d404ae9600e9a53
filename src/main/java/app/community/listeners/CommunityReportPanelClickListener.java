/*
 * Report-dialog panel click: resets selections, then sets isSelected4 to true;
 * ReportSubmitClickListener never tests that flag, so it reports OTHER when isSelected1 to
 * isSelected3 are not true.
 */
package app.community.listeners;

import android.view.View;

public final class CommunityReportPanelClickListener implements View.OnClickListener {
    public final CommunityReportBottomDialog fragment;

    public CommunityReportPanelClickListener(CommunityReportBottomDialog communityReportBottomDialog) {
        this.fragment = communityReportBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.resetSelections();
        this.fragment.isSelected4.set(Boolean.TRUE);
    }
}
