/*
 * Handles a pick in the report-reason list. It maps the tapped row to a report reason, sends the
 * report through the community view model, and then shows a confirmation alert.
 */
package app.community.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.community.entities.CommunityEntity;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import life.ongo.android.app.models.local.community.CommunityEntityType;
import life.ongo.android.app.models.local.community.CommunityReportReason;
import life.ongo.android.app.viewmodels.CommunityViewModel;

public final class ReportReasonClickListener implements DialogInterface.OnClickListener {
    public final String $entityId;
    public final CommunityEntityType $entityType;
    public final BaseCommunityFragment $fragment;
    public final Integer $parentId;
    public final Integer $position;
    public final CommunityEntity $target;
    public final CommunityViewModel $vm;

    public ReportReasonClickListener(CommunityViewModel communityViewModel, String str, CommunityEntityType communityEntityType, CommunityEntity communityEntity, Integer num, Integer num2, BaseCommunityFragment baseCommunityFragment) {
        this.$vm = communityViewModel;
        this.$entityId = str;
        this.$entityType = communityEntityType;
        this.$target = communityEntity;
        this.$parentId = num;
        this.$position = num2;
        this.$fragment = baseCommunityFragment;
    }

    /**
     * Row 0 maps to OFFENSIVE, row 1 to INAPPROPRIATE and row 2 to SPAM, so tapping the third row
     * (index 2) reports SPAM. The view model receives the reason's getValue result, not the enum
     * itself.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // the selected item index maps to the report reason, anything past the third is OTHER
        this.$vm.reportEntity(this.$entityId, this.$entityType,
                (i != 0
                ? i != 1 ? i != 2 ? CommunityReportReason.OTHER : CommunityReportReason.SPAM
                : CommunityReportReason.INAPPROPRIATE : CommunityReportReason.OFFENSIVE).getValue(),
                this.$target, this.$parentId, this.$position);
        // The confirmation is built as soon as reportEntity returns, without checking any outcome.
        // It uses requireContext, which throws if the fragment is already detached. The OK button
        // has a null listener, so it only closes the alert.
        String string = this.$fragment.getString(R.string.community_report_success_title);
        String string1 = this.$fragment.getString(R.string.community_report_success_message);
        new AlertDialog.Builder(this.$fragment.requireContext())
                .setTitle(string)
                .setMessage(string1)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
