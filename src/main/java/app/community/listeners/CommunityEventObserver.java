package app.community.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import life.ongo.android.app.fragments.community.CommunityFragment;

/**
 * Stateless, so one shared INSTANCE serves every registration.
 */
public final class CommunityEventObserver implements Observer<PagedList> {
  public static final CommunityEventObserver INSTANCE = new CommunityEventObserver();

  @Override
  public final void onChanged(PagedList list) {
    // The list itself is not used here.
    int defaultIndex = CommunityFragment.DEFAULT_INDEX;
  }
}
