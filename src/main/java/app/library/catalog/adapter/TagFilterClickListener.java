/*
 * Toggles a tag chip, mirrors the change in the view model's filter tag list and filtersActive
 * flag, then redraws the chip.
 */
package app.library.catalog.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import life.ongo.android.app.viewmodels.LibraryViewModel;

public final class TagFilterClickListener implements View.OnClickListener {
    public final TagChipViewHolder holder;

    public TagFilterClickListener(TagChipViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The flag flips before the branch, so the branch acts on the new state.
        holder.selected = !holder.selected;
        if (holder.selected) {
            LibraryViewModel model = holder.getViewModel();
            String tagId = holder.tagId;
            List currentTags = model.getFilterTags();
            if (currentTags == null) {
                currentTags = EmptyList.INSTANCE;
            }

            // A fresh list is built and set back each time, so the model's list is never changed
            // in place.
            List<String> newTags = new ArrayList<>();
            newTags.addAll(currentTags);
            // No duplicate check: an id already present is added a second time.
            newTags.add(tagId);
            model.setFilterTags(newTags);

            // filtersActive becomes TRUE only when this is the first tag; later additions leave it
            // unchanged.
            if (newTags.size() == 1) {
                model.getFiltersActive().setValue(Boolean.TRUE);
            }
        } else {
            LibraryViewModel model = holder.getViewModel();
            String tagId = holder.tagId;
            List currentTags = model.getFilterTags();
            if (currentTags == null) {
                currentTags = EmptyList.INSTANCE;
            }

            List<String> newTags = new ArrayList<>();
            newTags.addAll(currentTags);
            // remove(Object) drops only the first matching id.
            newTags.remove(tagId);
            // An empty list is stored as null, which the check below relies on.
            model.setFilterTags(newTags.isEmpty() ? null : newTags);

            // filtersActive turns FALSE only when no tags remain and isUnfiltered also returns
            // true; otherwise it keeps its value.
            if (model.getFilterTags() == null && model.isUnfiltered()) {
                model.getFiltersActive().setValue(Boolean.FALSE);
            }
        }

        holder.updateSelectedState();
    }
}
