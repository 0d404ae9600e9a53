/*
 * Shows or hides the search screen's pull-to-refresh spinner according to each loading flag it
 * observes. setRefreshing unboxes the Boolean, so a null value must not be emitted.
 */
package app.community.listeners;

import androidx.lifecycle.Observer;

import life.ongo.android.app.fragments.community.CommunitySearchFragment;

public final class SearchLoadingObserver implements Observer {
    public final CommunitySearchFragment fragment;

    public SearchLoadingObserver(CommunitySearchFragment communitySearchFragment) {
        this.fragment = communitySearchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        this.fragment.binding.refreshLayout.setRefreshing(loading);
    }
}
