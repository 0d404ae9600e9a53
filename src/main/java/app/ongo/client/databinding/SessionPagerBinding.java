/*
 * Gives typed access to the views of a session pager screen: a ViewPager2, a progress bar, an
 * overlay layout holding two text views, and an info button. The implementing class resolves the
 * views and passes them in. The constructor only forwards the root to ViewDataBinding and keeps
 * the references.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class SessionPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton sessionSetInfoButton;

  @NonNull
  public final LinearLayout sessionSetOverlay;

  @NonNull
  public final TextView sessionSetRoundsTextView;

  @NonNull
  public final TextView sessionSetTextView;

  @NonNull
  public final ViewPager2 sessionViewPager;

  @NonNull
  public final ProgressBar sessionColorIndicator;

  /**
   * Parameters are positional, and the subclass passes slots in this order. Swapping the two
   * TextView arguments would still compile but attach the wrong view to each field.
   */
  public SessionPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar sessionColorIndicator, ImageButton sessionSetInfoButton,
      LinearLayout sessionSetOverlay, TextView sessionSetRoundsTextView,
      TextView sessionSetTextView, ViewPager2 sessionViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionColorIndicator = sessionColorIndicator;
    this.sessionSetInfoButton = sessionSetInfoButton;
    this.sessionSetOverlay = sessionSetOverlay;
    this.sessionSetRoundsTextView = sessionSetRoundsTextView;
    this.sessionSetTextView = sessionSetTextView;
    this.sessionViewPager = sessionViewPager;
  }
}
