package app.community.listeners;

import android.content.DialogInterface;

import app.community.search.CommunitySearchViewModel;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.community.CommunitySearchFragment;

/**
 * Applies the sort order picked in the sort dialog.
 */
public final class SortSelectedListener implements DialogInterface.OnClickListener {
    public final CommunitySearchFragment fragment;

    public SortSelectedListener(CommunitySearchFragment communitySearchFragment) {
        this.fragment = communitySearchFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CommunitySearchViewModel viewModel = this.fragment.getViewModel();
        // dialog items are zero-based, sort orders start at 1
        int order = viewModel.sortOrder = i + 1;
        // Both the field and the live data hold the new order before reload runs.
        TypeUtilsKt.q1(viewModel.sortOrderData, order);
        viewModel.reload();
    }
}
