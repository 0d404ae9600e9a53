package app.session.preview.holder;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.CardImageBinding;

public final class SummaryViewHolder extends PreviewViewHolderBase {
    public final CardImageBinding binding;

    public SummaryViewHolder(CardImageBinding binding) {
        // As in the other holders, a null binding fails at binding.q before the named check.
        super(binding.q);

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.q, "binding.root");

        this.binding = binding;
    }
}
