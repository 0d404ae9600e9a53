/*
 * Holds the title-row binding; viewModel starts null and is assigned from outside, and
 * SeeMoreClickListener reads it through parent on every click.
 */
package app.library.catalog.adapter;

import app.ongo.client.databinding.RecyclerTitleBinding;

import life.ongo.android.app.viewmodels.LibraryViewModel;

public final class LibraryCategoryViewHolder extends CatalogViewHolder {
    public final RecyclerTitleBinding binding;
    public LibraryViewModel viewModel;

    public LibraryCategoryViewHolder(RecyclerTitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
