/*
 * Handles a click on the share screen by telling its view model to clear the question detail; the
 * clicked view is not read.
 */
package app.community.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.community.CommunityShareFragment;

public final class CommunityShareClickListener implements View.OnClickListener {
  public final CommunityShareFragment fragment;

  public CommunityShareClickListener(CommunityShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    CommunityShareFragment fragment = this.fragment;
    // A null fragment fails here with NullPointerException.
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.getViewModel().clearQuestionDetail();
  }
}
