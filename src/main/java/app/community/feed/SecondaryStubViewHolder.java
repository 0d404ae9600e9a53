package app.community.feed;

import app.client.android.core.databinding.CommunityShare2Binding;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a share binding and adds no bind logic.
 */
public final class SecondaryStubViewHolder extends CommunityFeedViewHolder {

    public final CommunityShare2Binding binding;

    public SecondaryStubViewHolder(@NotNull CommunityShare2Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
