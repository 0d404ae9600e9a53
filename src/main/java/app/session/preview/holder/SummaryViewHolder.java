package app.session.preview.holder;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.CardImageBinding;

public final class SummaryViewHolder extends PreviewViewHolderBase {
    public final CardImageBinding binding;

    public SummaryViewHolder(CardImageBinding binding) {
        // As in the other holders, a null binding fails at binding.getRoot() before the named check.
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");

        this.binding = binding;
    }
}
