/*
 * Closes the report bottom sheet when the bound view is clicked, using the dismiss it has as a
 * DialogFragment.
 */
package app.community.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final CommunityReportBottomDialog fragment;

    public DismissClickListener(CommunityReportBottomDialog communityReportBottomDialog) {
        this.fragment = communityReportBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialog = this.fragment;
        dialog.dismiss();
    }
}
