/*
 * Hands each new paged list of search results to the search fragment's adapter and then logs a
 * results-update analytics event with no properties. One event is recorded per emitted list,
 * including an empty list.
 */
package app.community.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import life.ongo.android.app.fragments.community.CommunitySearchFragment;

import app.manager.AnalyticsTracker;

public final class SearchResultsObserver implements Observer {
    public final CommunitySearchFragment fragment;

    public SearchResultsObserver(CommunitySearchFragment communitySearchFragment) {
        this.fragment = communitySearchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedList results = (PagedList) obj;
        this.fragment.getAdapter().submitList(results);
        AnalyticsTracker.track("community-search-update-results", null);
    }
}
