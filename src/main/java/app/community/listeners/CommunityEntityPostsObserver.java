/*
 * Forwards each paged list emitted for the detail screen to the fragment's adapter, but only while
 * the view model reports that a post is being shown.
 */
package app.community.listeners;

import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment;
import life.ongo.android.app.models.local.community.CommunityEntityType;

/**
 * Listens to posts list changes
 */
public final class CommunityEntityPostsObserver implements androidx.lifecycle.Observer {
    public final CommunityEntityDetailFragment fragment;

    public CommunityEntityPostsObserver(CommunityEntityDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CommunityEntityDetailFragment fragment = this.fragment;
        androidx.paging.PagedList pagedList = (androidx.paging.PagedList) obj;
        int i = CommunityEntityDetailFragment.ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Pages are submitted only when the entity type is POST. For QUESTION or a null type, the
        // emission is ignored and the adapter keeps its current list.
        if (fragment.getViewModel().getEntityType().getValue() == CommunityEntityType.POST) {
            fragment.getAdapter().submitList(pagedList);
        }
    }
}
