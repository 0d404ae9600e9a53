/*
 * Turns a click on the share screen into a type selection, handing the fragment a fixed triple of
 * 1, true and false.
 */
package app.community.listeners;

import android.view.View;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.community.CommunityShareFragment;

public final class CommunityShareSubmitListener implements View.OnClickListener {
  public final CommunityShareFragment fragment;

  public CommunityShareSubmitListener(CommunityShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    CommunityShareFragment f = this.fragment;
    Intrinsics.checkNotNullParameter(f, "this$0");
    // The clicked view is not read, so every click sends the same triple.
    f.onTypeSelected(new Triple<>(1, Boolean.TRUE, Boolean.FALSE));
  }
}
