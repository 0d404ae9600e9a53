package app.review.listeners;

import android.view.View;

import j.s.b.Intrinsics;

import life.ongo.android.app.fragments.misc.CommunityInfoTipDialogFragment;

/**
 * Behaves exactly like CommunityInfoDismissListener. The clicked view is ignored, and the stored
 * fragment always gets K(false, false).
 */
public final class CommunityInfoCloseListener implements View.OnClickListener {
    public final CommunityInfoTipDialogFragment fragment;

    public CommunityInfoCloseListener(CommunityInfoTipDialogFragment communityInfoTipDialogFragment) {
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
