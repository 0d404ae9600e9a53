package app.session.preview.holder;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.RecyclerEmptyBinding;

public final class FooterViewHolder extends PreviewViewHolderBase {
    public final RecyclerEmptyBinding binding;

    public FooterViewHolder(RecyclerEmptyBinding binding) {
        // A null binding fails at binding.q before the named parameter check can report it.
        super(binding.q);

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.q, "binding.root");

        this.binding = binding;
    }
}
