/*
 * Applies a loaded user profile to the profile screen. The timeline adapter gets the response and
 * redraws its first two items, the action bar title becomes the user's full name, and the list is
 * made visible. A null response changes nothing, so the list keeps its previous visibility.
 */
package app.profile.listeners;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ongo.client.databinding.SwipeRefreshListBinding;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.fragments.profile.ProfileFragment;
import life.ongo.android.app.services.retrofit.UserProfileResponse;
import profile.timeline.adapter.ProfileTimelineAdapter;

public final class ProfileResponseObserver implements Observer {
    public final ProfileFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ProfileFragment fragment = this.fragment;
        UserProfileResponse response = (UserProfileResponse) o;
        if (response != null) {
            ProfileTimelineAdapter timelineAdapter = fragment.getAdapter();
            timelineAdapter.setProfileResponse(response);
            // Only positions 0 and 1 are notified; this call redraws no other rows.
            timelineAdapter.notifyItemRangeChanged(0, 2);

            // add the title
            FragmentActivity activity = fragment.getActivity();
            AppCompatActivity host;
            // The title is set only when the host is an OGActivity with a support action bar; any
            // other host, or no host, skips it.
            if (activity instanceof OGActivity) {
                host = (OGActivity) activity;
            } else {
                host = null;
            }
            ActionBar actionBar;
            if (host == null) {
                actionBar = null;
            } else {
                actionBar = host.getSupportActionBar();
            }
            if (actionBar != null) {
                actionBar.setTitle(response.getUser().getFullName());
            }

            SwipeRefreshListBinding binding = fragment.binding;
            binding.list.setVisibility(View.VISIBLE);
        }
    }

    public ProfileResponseObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
