package app.session.preview.holder;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.RecyclerEmptyBinding;

public final class FooterViewHolder extends PreviewViewHolderBase {
    public final RecyclerEmptyBinding binding;

    public FooterViewHolder(RecyclerEmptyBinding binding) {
        // A null binding fails at binding.getRoot() before the named parameter check can report it.
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");

        this.binding = binding;
    }
}
