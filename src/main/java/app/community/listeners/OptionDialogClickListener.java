/*
 * Click handler that dismisses the CommunityOptionBottomDialog given at construction, whatever
 * view was clicked; it adds no other behaviour.
 */
package app.community.listeners;

import android.view.View;

import life.ongo.android.app.fragments.community.CommunityOptionBottomDialog;

public final class OptionDialogClickListener implements View.OnClickListener {
    public final CommunityOptionBottomDialog dialog;

    public OptionDialogClickListener(CommunityOptionBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CommunityOptionBottomDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
