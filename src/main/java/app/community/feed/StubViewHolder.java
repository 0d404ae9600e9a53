/*
 * Keeps a CommunitySearchResultBinding for a feed row and passes its root view to
 * CommunityFeedViewHolder; it binds no data itself.
 */
package app.community.feed;

import app.ongo.client.databinding.CommunitySearchResultBinding;

import org.jetbrains.annotations.NotNull;

public final class StubViewHolder extends CommunityFeedViewHolder {

    public final CommunitySearchResultBinding binding;

    public StubViewHolder(@NotNull CommunitySearchResultBinding binding) {

        super(binding.getRoot());
        this.binding = binding;
    }
}
