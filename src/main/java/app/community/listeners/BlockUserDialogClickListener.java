/*
 * Dialog button listener that carries a community view model, the user to block and a community
 * entity type, all fixed at construction. On click it hands the user and type to the view model's
 * blockUser; neither the dialog nor the button index is examined, so any button wired to it
 * blocks.
 */
package app.community.listeners;

import android.content.DialogInterface;


import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.local.community.CommunityEntityType;
import life.ongo.android.app.viewmodels.CommunityViewModel;

public final class BlockUserDialogClickListener implements DialogInterface.OnClickListener {
    public final OGUser user;
    public final CommunityViewModel viewModel;
    public final CommunityEntityType type;

    public BlockUserDialogClickListener(CommunityViewModel communityViewModel, OGUser oGUser, CommunityEntityType communityEntityType) {
        this.viewModel = communityViewModel;
        this.user = oGUser;
        this.type = communityEntityType;
    }

    // Blocks the user in a coroutine on the background dispatcher
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.viewModel.blockUser(this.user, this.type);
    }
}
