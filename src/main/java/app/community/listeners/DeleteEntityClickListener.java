/*
 * Confirm handler for a delete dialog. It keeps the view model, ids, entity type and extras that
 * were captured when the dialog was built, and on the button press it hands them to the community
 * view model's deleteEntity.
 */
package app.community.listeners;

import android.content.DialogInterface;
import android.os.Bundle;



import life.ongo.android.app.models.local.community.CommunityEntityType;
import life.ongo.android.app.viewmodels.CommunityViewModel;

public final class DeleteEntityClickListener implements DialogInterface.OnClickListener {
    public final String $entityId;
    public final CommunityEntityType $entityType;
    public final Bundle $extras;
    public final Integer $parentId;
    public final Integer $replyId;
    public final CommunityViewModel $vm;

    public DeleteEntityClickListener(CommunityViewModel communityViewModel, String str, CommunityEntityType communityEntityType, Bundle bundle, Integer num, Integer num2) {
        this.$vm = communityViewModel;
        this.$entityId = str;
        this.$entityType = communityEntityType;
        this.$extras = bundle;
        this.$parentId = num;
        this.$replyId = num2;
    }

    /**
     * The dialog and button index are ignored. The reply id is passed ahead of the parent id,
     * which is the reverse of the constructor's order, so keep the two in step if either signature
     * changes.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // runs the delete request in a background coroutine
        this.$vm.deleteEntity(this.$entityId, this.$entityType, this.$extras, this.$replyId, this.$parentId);
    }
}
