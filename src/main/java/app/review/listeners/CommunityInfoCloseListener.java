package app.review.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.misc.CommunityInfoTipDialogFragment;

/**
 * Behaves exactly like CommunityInfoDismissListener. The clicked view is ignored, and the stored
 * fragment is always dismissed.
 */
public final class CommunityInfoCloseListener implements View.OnClickListener {
    public final CommunityInfoTipDialogFragment fragment;

    public CommunityInfoCloseListener(CommunityInfoTipDialogFragment communityInfoTipDialogFragment) {
        this.fragment = communityInfoTipDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CommunityInfoTipDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }
}
