package app.session.preview.holder;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.BaseSessionPreviewSetHeaderBinding;

public final class HeaderViewHolder extends PreviewViewHolderBase {
    public final BaseSessionPreviewSetHeaderBinding binding;

    public HeaderViewHolder(BaseSessionPreviewSetHeaderBinding binding) {
        // binding.getRoot() is read before the null check, so a null binding throws NullPointerException
        // here instead.
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");

        this.binding = binding;
    }
}
