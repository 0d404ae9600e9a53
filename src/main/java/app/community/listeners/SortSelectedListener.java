/*
 * Applies a choice from the search sort dialog. It turns the tapped row into a sort order, stores
 * that order on the search view model both through setPage and through its page-number live data,
 * and then invalidates the search.
 */
package app.community.listeners;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import app.community.search.CommunitySearchViewModel;


import life.ongo.android.app.fragments.community.CommunitySearchFragment;

public final class SortSelectedListener implements DialogInterface.OnClickListener {
    public final CommunitySearchFragment fragment;

    public SortSelectedListener(CommunitySearchFragment communitySearchFragment) {
        this.fragment = communitySearchFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CommunitySearchViewModel viewModel = this.fragment.getViewModel();
        // dialog items are zero-based, sort orders start at 1
        int order = i + 1;
        viewModel.setPage(order);
        ((MutableLiveData<Integer>) viewModel.getPageNumberLiveData()).setValue(order);
        // Invalidation comes after both updates, so anything it triggers sees the new value. For
        // example, tapping the second row (index 1) stores order 2 before this call.
        viewModel.invalidateSearch();
    }
}
