package app.review.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.misc.CommunityInfoTipDialogFragment;

/**
 * Holds the tip dialog it was built with. Every click makes the same dismiss call,
 * whichever view was clicked.
 */
public final class CommunityInfoDismissListener implements View.OnClickListener {
    public final CommunityInfoTipDialogFragment fragment;

    public CommunityInfoDismissListener(CommunityInfoTipDialogFragment communityInfoTipDialogFragment) {
        this.fragment = communityInfoTipDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CommunityInfoTipDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }
}
