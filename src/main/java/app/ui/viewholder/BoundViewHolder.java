package app.ui.viewholder;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.ActivityDateBinding;

public final class BoundViewHolder extends RootViewHolder {

    public final ActivityDateBinding binding;

    public BoundViewHolder(ActivityDateBinding binding) {
        // binding.getRoot() is read before the null check, so a null binding fails here with
        // NullPointerException.
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");

        this.binding = binding;
    }
}
