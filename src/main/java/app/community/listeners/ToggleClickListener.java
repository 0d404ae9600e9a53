/*
 * Selects the second choice in the report bottom sheet. It first calls the sheet's resetSelections
 * and then sets the isSelected2 flag to true, so the flag is set after the reset and is not
 * cleared by it.
 */
package app.community.listeners;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final CommunityReportBottomDialog fragment;

    public ToggleClickListener(CommunityReportBottomDialog communityReportBottomDialog) {
        this.fragment = communityReportBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        CommunityReportBottomDialog fragment = this.fragment;
        fragment.resetSelections();
        fragment.isSelected2.set(Boolean.TRUE);
    }
}
