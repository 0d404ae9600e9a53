/*
 * Feeds each new PagedList into the fragment's adapter through submitList, which replaces the list
 * the adapter shows.
 */
package app.profile.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import life.ongo.android.app.fragments.profile.ProfileFragment;

public final class ProfileUserObserver implements Observer {
    public final ProfileFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ProfileFragment fragment = this.fragment;
        PagedList list = (PagedList) o;
        fragment.getAdapter().submitList(list);
    }

    public ProfileUserObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
