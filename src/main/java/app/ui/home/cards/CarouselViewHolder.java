/*
 * Holder for a card that contains a carousel, keeping the card's binding and one snap helper. The
 * snap helper is created once per holder and later attached by `CarouselCenterRunnable`.
 */
package app.ui.home.cards;

import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.ListSwitcherBinding;

public final class CarouselViewHolder extends BaseHomeCardViewHolder {
    public final ListSwitcherBinding binding;
    /**
     * Despite its name this is a `LinearSnapHelper`; it belongs to this holder and serves its
     * carousel alone.
     */
    public final LinearSnapHelper viewPool;

    public CarouselViewHolder(ListSwitcherBinding listSwitcherBinding) {
        super(listSwitcherBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(listSwitcherBinding.getRoot(), "binding.root");
        this.binding = listSwitcherBinding;
        this.viewPool = new LinearSnapHelper();
    }
}
