/*
 * Holds typed, non-null references to the views of a home card layout so callers can reach them
 * without looking them up. An implementing subclass resolves the views and passes them to the
 * constructor. The constructor hands the root and local field count to ViewDataBinding and keeps
 * the views in final fields. No binding variables are declared, so after construction these fields
 * are the whole state.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeCardBinding extends ViewDataBinding {
  @NonNull
  public final Button itemCardHeaderCTA;

  @NonNull
  public final RecyclerView itemCardHeaderCarousel;

  @NonNull
  public final CardView itemCardHeaderContainer;

  @NonNull
  public final LinearLayout itemCardHeaderContentContainer;

  @NonNull
  public final TextView itemCardHeaderDescription;

  @NonNull
  public final TextView itemCardHeader;

  @NonNull
  public final FrameLayout itemCardHeaderImageCardContainer;

  @NonNull
  public final ImageView itemCardHeaderImageView;

  @NonNull
  public final ImageView itemCardHeaderMedia;

  @NonNull
  public final RecyclerView itemCardHeaderTagsRecyclerView;

  @NonNull
  public final TextView itemCardHeaderTitle;

  /**
   * Arguments are positional and must match the order in which the implementing subclass casts
   * them out of its bindings array. Several parameters share a type, such as the TextViews and
   * ImageViews, so swapping two of them would still compile while wiring the wrong view to a
   * field.
   */
  public HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button itemCardHeaderCTA, RecyclerView itemCardHeaderCarousel,
      CardView itemCardHeaderContainer, LinearLayout itemCardHeaderContentContainer,
      TextView itemCardHeaderDescription, TextView itemCardHeader,
      FrameLayout itemCardHeaderImageCardContainer, ImageView itemCardHeaderImageView,
      ImageView itemCardHeaderMedia, FrameLayout itemCardHeaderMediaContainer,
      RecyclerView itemCardHeaderTagsRecyclerView, TextView itemCardHeaderTitle,
      ImageView itemCardHeaderVideoPlay, FrameLayout itemCardHeaderViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardHeaderCTA = itemCardHeaderCTA;
    this.itemCardHeaderCarousel = itemCardHeaderCarousel;
    this.itemCardHeaderContainer = itemCardHeaderContainer;
    this.itemCardHeaderContentContainer = itemCardHeaderContentContainer;
    this.itemCardHeaderDescription = itemCardHeaderDescription;
    this.itemCardHeader = itemCardHeader;
    this.itemCardHeaderImageCardContainer = itemCardHeaderImageCardContainer;
    this.itemCardHeaderImageView = itemCardHeaderImageView;
    this.itemCardHeaderMedia = itemCardHeaderMedia;
    this.itemCardHeaderTagsRecyclerView = itemCardHeaderTagsRecyclerView;
    this.itemCardHeaderTitle = itemCardHeaderTitle;
  }
}
