package app.session.preview.holder;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.ElementPreviewBinding;

/**
 * Row holder for one element in SessionPreviewAdapter2; binding.getRoot() is its item view.
 */
public final class ExpectationViewHolder extends PreviewViewHolderBase {
    public final ElementPreviewBinding binding;

    public ExpectationViewHolder(ElementPreviewBinding binding) {
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");

        this.binding = binding;
    }
}
