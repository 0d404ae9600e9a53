package app.review.listeners;

import android.view.View;

import j.s.b.Intrinsics;

import life.ongo.android.app.fragments.misc.CommunityInfoTipDialogFragment;

/**
 * Holds the tip dialog it was built with. Every click makes the same K(false, false) call,
 * whichever view was clicked.
 */
public final class CommunityInfoDismissListener implements View.OnClickListener {
    public final CommunityInfoTipDialogFragment fragment;

    public CommunityInfoDismissListener(CommunityInfoTipDialogFragment communityInfoTipDialogFragment) {
        this.fragment = communityInfoTipDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        d.n.b.l_2 fVar = this.fragment;
        CommunityInfoTipDialogFragment.Companion companion = CommunityInfoTipDialogFragment.Companion;
        Intrinsics.e(fVar, "this$0");
        fVar.K(false, false);
    }
}
