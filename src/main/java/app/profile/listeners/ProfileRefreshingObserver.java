/*
 * Keeps the swipe-refresh spinner in step with the refreshing state by applying each emitted
 * Boolean to the fragment's refresh layout.
 */
package app.profile.listeners;

import androidx.lifecycle.Observer;

import app.ongo.client.databinding.SwipeRefreshListBinding;

import life.ongo.android.app.fragments.profile.ProfileFragment;

public final class ProfileRefreshingObserver implements Observer {
    public final ProfileFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ProfileFragment fragment = this.fragment;
        // The value must not be null, since unboxing it for setRefreshing would throw.
        Boolean refreshing = (Boolean) o;
        SwipeRefreshListBinding binding = fragment.binding;
        binding.refreshLayout.setRefreshing(refreshing);
    }

    public ProfileRefreshingObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
