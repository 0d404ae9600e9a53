package app.review.listeners;

import android.view.View;

import j.s.b.Intrinsics;

import life.ongo.android.app.fragments.misc.CommunityInfoTipDialogFragment;

/**
 * A third listener with the same body. Any click on the bound view calls K(false, false) on the
 * stored tip dialog.
 */
public final class CommunityInfoTipDismissListener implements View.OnClickListener {
    public final CommunityInfoTipDialogFragment fragment;

    public CommunityInfoTipDismissListener(CommunityInfoTipDialogFragment communityInfoTipDialogFragment) {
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
