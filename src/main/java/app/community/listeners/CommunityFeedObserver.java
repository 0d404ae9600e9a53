/*
 * Hands every paged feed list emitted to the observer straight to the community fragment's
 * adapter.
 */
package app.community.listeners;

import life.ongo.android.app.fragments.community.CommunityFragment;

/** Submits feed page updates to the adapter */
public final class CommunityFeedObserver implements androidx.lifecycle.Observer {
    public final CommunityFragment fragment;

    public CommunityFeedObserver(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CommunityFragment fragment = this.fragment;
        androidx.paging.PagedList pagedList = (androidx.paging.PagedList) obj;
        int i = CommunityFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Each emission replaces the list the adapter is showing. No filtering is done here.
        fragment.adapter.submitList(pagedList);
    }
}
