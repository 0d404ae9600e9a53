/*
 * Leaves the post detail view on the detail screen. It clears the stored post detail in the view
 * model, hides the detail section through the binding's visible flag, and then calls
 * updateReplyButton so the reply button matches the new state.
 */
package app.community.listeners;

import android.view.View;

import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment;

public final class ShowDetailsClickListener implements View.OnClickListener {
    public final CommunityEntityDetailFragment fragment;

    public ShowDetailsClickListener(CommunityEntityDetailFragment communityEntityDetailFragment) {
        this.fragment = communityEntityDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        CommunityEntityDetailFragment fragment = this.fragment;
        fragment.getViewModel().clearPostDetail();
        fragment.binding.setVisible(Boolean.FALSE);
        fragment.updateReplyButton();
    }
}
