/*
 * Mirrors a loading flag onto the detail screen's pull-to-refresh spinner, showing it for true and
 * hiding it for false. The Boolean is unboxed for setRefreshing, so the value must not be null.
 */
package app.community.listeners;

import androidx.lifecycle.Observer;

import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment;

public final class EntityVisibilityObserver implements Observer {
    public final CommunityEntityDetailFragment fragment;

    public EntityVisibilityObserver(CommunityEntityDetailFragment communityEntityDetailFragment) {
        this.fragment = communityEntityDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        this.fragment.binding.refreshLayout.setRefreshing(loading);
    }
}
