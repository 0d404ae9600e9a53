/*
 * Handles taps on the first toggle of the search screen. It reads the toggle's checked state,
 * stores it in the view model as the include-archived flag, reloads the search and records an
 * analytics event with the same value.
 */
package app.community.listeners;

import android.view.View;

import app.ongo.client.databinding.CommunityEntityRepliesBinding;
import app.manager.AnalyticsTracker;
import app.community.search.CommunitySearchViewModel;


import java.util.Map;

import kotlin.Pair;

import life.ongo.android.app.fragments.community.CommunitySearchFragment;

/** Listener for the posts toggle clicks */
public final class CommunitySearchPostsToggleListener implements View.OnClickListener {
    public final CommunitySearchFragment fragment;

    public CommunitySearchPostsToggleListener(CommunitySearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommunitySearchFragment fragment = this.fragment;
        int i = CommunitySearchFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        CommunityEntityRepliesBinding communityEntityRepliesBinding = fragment.binding;
        if (communityEntityRepliesBinding != null) {
            // The state is read inside the click handler, so it is the value the toggle has once
            // the click is handled.
            boolean isChecked = communityEntityRepliesBinding.toggleOne.isChecked();
            CommunitySearchViewModel viewModel = fragment.getViewModel();
            // The flag is set before invalidation so that the reloaded search reads the new value.
            viewModel.setIncludeArchived(isChecked);
            viewModel.invalidateSearch();
            // The event's value is the same boolean that was stored. For example, checking the
            // toggle sends value true.
            Map<String, ? extends Object> properties = kotlin.collections.MapsKt.mapOf(new Pair("value", Boolean.valueOf(isChecked)));
            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
            analyticsTracker.track("community-search-toggle-posts", properties);
            return;
        }
        // A null binding ends the click with an UninitializedPropertyAccessException naming
        // binding, before any state changes.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
