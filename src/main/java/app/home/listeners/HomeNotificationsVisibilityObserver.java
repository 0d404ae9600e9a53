/*
 * Shows or hides the notifications status text from an observed Boolean.
 */
package app.home.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.home.HomeNotificationsFragment;

public final class HomeNotificationsVisibilityObserver implements Observer<Boolean> {
  public final HomeNotificationsFragment fragment;

  public HomeNotificationsVisibilityObserver(HomeNotificationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Boolean it) {
    HomeNotificationsFragment f = this.fragment;
    int i = HomeNotificationsFragment.unreadCountDefault;
    Intrinsics.checkNotNullParameter(f, "this$0");
    View view = f.statusTextView;
    // The status view may not exist yet, and a null field makes the emission a no-op.
    if (view != null) {
      // A null Boolean fails here with NullPointerException before unboxing, since LiveData may
      // emit null.
      Intrinsics.checkNotNullExpressionValue(it, "it");
      // true shows the status text. false uses GONE, so the view also gives up its layout space.
      view.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
    }
  }
}
