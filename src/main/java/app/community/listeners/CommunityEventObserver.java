package app.community.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import life.ongo.android.app.fragments.community.CommunityFragment;

/**
 * Stateless, but LiveData binds each observer to one lifecycle: every view registers its own
 * instance rather than INSTANCE, as two feed views can exist at once (a deep link to the feed
 * replaces the start one).
 */
public final class CommunityEventObserver implements Observer<PagedList> {
  public static final CommunityEventObserver INSTANCE = new CommunityEventObserver();

  @Override
  public final void onChanged(PagedList list) {
    // The list itself is not used here.
    int defaultIndex = CommunityFragment.DEFAULT_INDEX;
  }
}
