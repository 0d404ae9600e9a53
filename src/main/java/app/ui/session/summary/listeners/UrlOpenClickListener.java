/*
 * On click, opens the link stored under "url" in the link element fragment's arguments by calling
 * openDeepLink with the fragment and that value.
 */
package app.ui.session.summary.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import app.client.android.core.utils.DeepLinkKt;

public final class UrlOpenClickListener implements View.OnClickListener {
  /**
   * The fragment
   */
  public final SessionLinkElementFragment fragment;

  @Override
  public final void onClick(View view) {
    Fragment linkFragment = fragment;
    Intrinsics.checkNotNullParameter(linkFragment, "this$0");
    Bundle arguments = linkFragment.getArguments();
    // With no arguments bundle, or no "url" entry in it, null is passed on, and openDeepLink
    // decides how that case is handled.
    DeepLinkKt.openDeepLink(linkFragment, arguments == null ? null : arguments.getString("url"));
  }

  public UrlOpenClickListener(SessionLinkElementFragment fragment) {
    this.fragment = fragment;
  }
}
