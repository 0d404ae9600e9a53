/*
 * Opens the sort-order picker for community search. The dialog lists the sort options from a
 * string array and sends a row pick to SortSelectedListener. Its negative button uses a listener
 * that does nothing, so it only closes the dialog.
 */
package app.community.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.manager.AnalyticsTracker;


import java.util.Map;

import kotlin.Pair;

import life.ongo.android.app.fragments.community.CommunitySearchFragment;

public final class SortOptionsClickListener implements View.OnClickListener {
    public final CommunitySearchFragment fragment;

    public SortOptionsClickListener(CommunitySearchFragment communitySearchFragment) {
        this.fragment = communitySearchFragment;
    }

    @Override
    public final void onClick(View view) {
        CommunitySearchFragment fragment = this.fragment;
        new AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.community_search_sort_title)
                .setItems(R.array.community_search_sort_options, new SortSelectedListener(fragment))
                .setNegativeButton(R.string.cancel, CancelDialogClickListener.INSTANCE)
                .create().show();
        // The logged order is the button's label at the moment the picker opens. It records the
        // sort in effect before the user chooses, not the new choice.
        String order = fragment.binding.sendButton.getText().toString();
        Map map = kotlin.collections.MapsKt.mapOf(new Pair<>("order", order));
        AnalyticsTracker.track("community-search-select-sort", map);
    }
}
