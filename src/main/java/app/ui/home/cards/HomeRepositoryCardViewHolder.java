/*
 * Holder for a home card built from an icon-and-title layout. It also carries the home repository,
 * so taps can update notification state.
 */
package app.ui.home.cards;

import kotlin.jvm.internal.Intrinsics;

import app.ongo.client.databinding.ItemIconTitleBinding;

import life.ongo.android.app.repositories.OGHomeRepository;

public final class HomeRepositoryCardViewHolder extends BaseHomeCardViewHolder {
    public final ItemIconTitleBinding binding;
    /**
     * Used by `NotificationClickListener` to mark a notification as read.
     */
    public final OGHomeRepository repository;

    public HomeRepositoryCardViewHolder(ItemIconTitleBinding itemIconTitleBinding, OGHomeRepository oGHomeRepository) {
        super(itemIconTitleBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(itemIconTitleBinding.getRoot(), "binding.root");
        this.binding = itemIconTitleBinding;
        this.repository = oGHomeRepository;
    }
}
