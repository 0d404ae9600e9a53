/*
 * Submit handler of the report dialog: closes the dialog, then turns its selection flags into a
 * CommunityReportReason and passes that reason's string value to the dialog's report listener, if
 * one is set.
 */
package app.community.listeners;

import android.view.View;

import life.ongo.android.app.models.local.community.CommunityReportReason;

import kotlin.jvm.internal.Intrinsics;

public final class ReportSubmitClickListener implements View.OnClickListener {
    public final CommunityReportBottomDialog fragment;

    public ReportSubmitClickListener(CommunityReportBottomDialog communityReportBottomDialog) {
        this.fragment = communityReportBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        CommunityReportBottomDialog dialog = this.fragment;
        // dismiss runs first, so it happens even when no listener is set and nothing is reported.
        dialog.dismiss();
        OptionDialogCallback listener = dialog.getReportListener();
        if (listener != null) {
            Boolean selected = Boolean.TRUE;
            // Flags are tested in order 1, 2, 3, and the first equal to TRUE wins, so null counts
            // as unselected; with isSelected2 and isSelected3 both true the reason is
            // INAPPROPRIATE, and with none true it is OTHER.
            CommunityReportReason reason = Intrinsics.areEqual(dialog.isSelected1.get(), selected) ? CommunityReportReason.OFFENSIVE
                    : Intrinsics.areEqual(dialog.isSelected2.get(), selected) ? CommunityReportReason.INAPPROPRIATE
                    : Intrinsics.areEqual(dialog.isSelected3.get(), selected) ? CommunityReportReason.SPAM : CommunityReportReason.OTHER;
            listener.onTextSubmitted(reason.getValue());
        }
    }
}
