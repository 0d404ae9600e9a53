/*
 * Holds a tag chip whose selected flag, tag id and view model are assigned from outside;
 * TagFilterClickListener flips selected and then calls updateSelectedState to redraw it.
 */
package app.library.catalog.adapter;

import android.view.View;

import android.graphics.PorterDuff;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.ongo.client.databinding.AbstractCatalogTagBinding;

import life.ongo.android.app.viewmodels.LibraryViewModel;

public final class TagChipViewHolder extends CatalogViewHolder {
    public LibraryViewModel viewModel;
    public boolean selected;
    public final AbstractCatalogTagBinding binding;
    public String tagId;

    public TagChipViewHolder(AbstractCatalogTagBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.tagId = "";
    }

    /**
     * Selected chips tint the image by multiplying the primary action colour and show the selected
     * icon; unselected ones drop the tint and hide the icon as GONE.
     */
    public final void updateSelectedState() {
        if (this.selected) {
            this.binding.mImage.setColorFilter(this.binding.getRoot().getContext().getColor(R.color.colorPrimaryAction), PorterDuff.Mode.MULTIPLY);
            this.binding.mSelectedIcon.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.mImage.clearColorFilter();
        this.binding.mSelectedIcon.setVisibility(View.GONE);
    }

    public final LibraryViewModel getViewModel() {
        return this.viewModel;
    }
}
