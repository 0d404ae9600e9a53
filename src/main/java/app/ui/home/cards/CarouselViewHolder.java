package app.ui.home.cards;

import d.y.b.z;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.ListSwitcherBinding;

public final class CarouselViewHolder extends BaseHomeCardViewHolder {
    public final ListSwitcherBinding binding;
    /**
     * One pool per holder, created with it. CarouselCenterRunnable hands the carousel to it after
     * centring.
     */
    public final z viewPool;

    public CarouselViewHolder(ListSwitcherBinding listSwitcherBinding) {
        super(listSwitcherBinding.q);
        Intrinsics.d(listSwitcherBinding.q, "binding.root");
        this.binding = listSwitcherBinding;
        this.viewPool = new z();
    }
}
