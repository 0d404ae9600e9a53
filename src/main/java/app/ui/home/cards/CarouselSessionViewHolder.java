package app.ui.home.cards;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.TwoImageTextBinding;

/**
 * Holder for one carousel session row. HomeCardCarouselAdapter sets its label, cover and play
 * icon.
 */
public final class CarouselSessionViewHolder extends RecyclerView.ViewHolder {
    public final TwoImageTextBinding binding;

    public CarouselSessionViewHolder(TwoImageTextBinding twoImageTextBinding) {
        super(twoImageTextBinding.q);
        Intrinsics.e(twoImageTextBinding, "binding");
        this.binding = twoImageTextBinding;
    }
}
