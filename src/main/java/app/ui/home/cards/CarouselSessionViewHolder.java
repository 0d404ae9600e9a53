package app.ui.home.cards;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.TwoImageTextBinding;

public final class CarouselSessionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Binding whose text view and two image views the carousel adapter fills on every bind.
     */
    public final TwoImageTextBinding binding;

    public CarouselSessionViewHolder(TwoImageTextBinding twoImageTextBinding) {
        super(twoImageTextBinding.getRoot());
        Intrinsics.checkNotNullParameter(twoImageTextBinding, "binding");
        this.binding = twoImageTextBinding;
    }
}
