/*
 * Holds a home card's binding and its per-card state: the presenter, the search callback, a tag
 * adapter and a click listener. The click listener is built once around this holder and reads
 * `presenter` and `listener` when tapped, so rebinding only needs to replace those fields.
 * `resetLayout` hides the optional sections and removes a lone carousel decoration.
 * `setTextOrHide` and `loadImage` fill individual views.
 */
package app.ui.home.cards;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.home.cards.HomeCardTagAdapter;

import app.home.listeners.HomeSearchCallback;

import app.ongo.client.databinding.HomeCardBinding;

import life.ongo.android.app.models.local.home.HomeCardPresenter;

public final class HomeCardViewHolder extends BaseHomeCardViewHolder {
    public final HomeCardBinding binding;
    /**
     * Set to -1 by the constructor.
     */
    public int boundPosition;
    /**
     * Built once per holder. Because it reads the holder's fields when tapped, it never needs
     * replacing on rebind.
     */
    public final View.OnClickListener cardClickListener;
    public HomeSearchCallback listener;
    public HomeCardPresenter presenter;
    /**
     * One tag adapter per holder, reused across binds.
     */
    public final HomeCardTagAdapter tagAdapter;

    public HomeCardViewHolder(HomeCardBinding homeCardBinding) {
        super(homeCardBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(homeCardBinding.getRoot(), "binding.root");
        this.binding = homeCardBinding;
        this.tagAdapter = new HomeCardTagAdapter();
        this.cardClickListener = new HomeCardClickListener(this);
        this.boundPosition = -1;
    }

    /**
     * Does nothing when the context or the image view is null. A null `str` is still handed to
     * Glide.
     */
    public final void loadImage(Context context, String str, ImageView imageView) {
        if (!(context == null || imageView == null)) {
            Glide.with(context)
                    .load(str)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }
    }

    public final void resetLayout() {
        // GONE, so these sections take no space until a bind shows them again.
        for (View view : CollectionsKt.listOf(new View[]{this.binding.itemCardHeaderContentContainer, this.binding.itemCardHeaderImageCardContainer, this.binding.itemCardHeaderMedia, this.binding.itemCardHeaderCarousel})) {
            view.setVisibility(View.GONE);
        }
        // Acts only when exactly one decoration is present; with two or more, none are removed.
        if (this.binding.itemCardHeaderCarousel.getItemDecorationCount() == 1) {
            RecyclerView recyclerView = this.binding.itemCardHeaderCarousel;
            int itemDecorationCount = recyclerView.getItemDecorationCount();
            if (itemDecorationCount <= 0) {
                throw new IndexOutOfBoundsException("0 is an invalid index for size " + itemDecorationCount);
            }
            int itemDecorationCount1 = recyclerView.getItemDecorationCount();
            if (itemDecorationCount1 <= 0) {
                throw new IndexOutOfBoundsException("0 is an invalid index for size " + itemDecorationCount1);
            }
            // Removes the decoration at index 0, leaving the carousel without any.
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
        }
    }

    /**
     * The text is set even when the view ends up hidden. The view is GONE when `bool` is FALSE or
     * `str` is null or blank; a null `bool` counts as "show". For example, ("Hi", null) is
     * visible, while ("  ", TRUE) is GONE.
     */
    public final void setTextOrHide(TextView textView, String str, Boolean bool) {
        boolean z = true;
        int i = 0;
        textView.setText(str);
        boolean a = Intrinsics.areEqual(bool, Boolean.FALSE);
        if (str != null && !StringsKt.isBlank(str)) {
            z = false;
        }
        if (a || z) {
            i = 8;
        }
        textView.setVisibility(i);
    }
}
