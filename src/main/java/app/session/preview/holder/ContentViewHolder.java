package app.session.preview.holder;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.CatalogCardBinding;

public final class ContentViewHolder extends PreviewViewHolderBase {
    public final CatalogCardBinding binding;

    public ContentViewHolder(CatalogCardBinding binding) {
        // binding.getRoot() is dereferenced before the null check, so a null binding throws
        // NullPointerException here.
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");

        this.binding = binding;
    }
}
