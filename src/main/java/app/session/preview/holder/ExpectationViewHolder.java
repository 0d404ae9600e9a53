package app.session.preview.holder;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.ElementPreviewBinding;

/**
 * Row holder for one element in SessionPreviewAdapter2; binding.q is its item view.
 */
public final class ExpectationViewHolder extends PreviewViewHolderBase {
    public final ElementPreviewBinding binding;

    public ExpectationViewHolder(ElementPreviewBinding binding) {
        super(binding.q);

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.q, "binding.root");

        this.binding = binding;
    }
}
