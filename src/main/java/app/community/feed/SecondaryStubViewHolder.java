/*
 * Keeps a CommunityShareBinding2 for a feed row and passes its root view to
 * CommunityFeedViewHolder; it binds no data itself.
 */
package app.community.feed;

import app.ongo.client.databinding.CommunityShareBinding2;

import org.jetbrains.annotations.NotNull;

public final class SecondaryStubViewHolder extends CommunityFeedViewHolder {

    public final CommunityShareBinding2 binding;

    public SecondaryStubViewHolder(@NotNull CommunityShareBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
