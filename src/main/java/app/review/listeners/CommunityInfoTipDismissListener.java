package app.review.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.misc.CommunityInfoTipDialogFragment;

/**
 * A third listener with the same body. Any click on the bound view calls dismiss on the
 * stored tip dialog.
 */
public final class CommunityInfoTipDismissListener implements View.OnClickListener {
    public final CommunityInfoTipDialogFragment fragment;

    public CommunityInfoTipDismissListener(CommunityInfoTipDialogFragment communityInfoTipDialogFragment) {
        this.fragment = communityInfoTipDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CommunityInfoTipDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }
}
