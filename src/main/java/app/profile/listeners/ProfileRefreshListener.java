/*
 * Reloads a profile on swipe-to-refresh, choosing between the logged-in user and a given user id.
 */
package app.profile.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import life.ongo.android.app.fragments.profile.ProfileFragment;

public final class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final String userId;
    public final ProfileFragment fragment;

    @Override
    public final void onRefresh() {
        String userId = this.userId;
        ProfileFragment fragment = this.fragment;
        // A null or empty id loads the logged-in user's own profile; any other id loads that user,
        // with true passed in both branches.
        if (userId == null || userId.length() == 0) {
            fragment.getProfileViewModel().loadLoggedInUserProfile(true);
        } else {
            fragment.getProfileViewModel().loadUserProfile(true, userId);
        }
    }

    public ProfileRefreshListener(String userId, ProfileFragment fragment) {
        this.userId = userId;
        this.fragment = fragment;
    }
}
