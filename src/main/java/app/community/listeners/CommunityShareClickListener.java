package app.community.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.community.CommunityShareFragment;

/**
 * Asks the share view model to share. It passes no view state, so all input must already be held
 * by the view model.
 */
public final class CommunityShareClickListener implements View.OnClickListener {
  public final CommunityShareFragment fragment;

  public CommunityShareClickListener(CommunityShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    CommunityShareFragment this_ = this.fragment;
    Intrinsics.checkNotNullParameter(this_, "this$0");
    this_.getViewModel().clearQuestionDetail();
  }
}
