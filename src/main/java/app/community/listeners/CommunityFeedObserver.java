package app.community.listeners;

import life.ongo.android.app.fragments.community.CommunityFragment;

/** Submits feed page updates to the adapter */
public final class CommunityFeedObserver implements d.q.x {
    public final CommunityFragment fragment;

    public CommunityFeedObserver(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override // d.q.x
    public final void a(Object obj) {
        CommunityFragment this$0 = this.fragment;
        d.v.i_2 pagedList = (d.v.i_2) obj;
        int i = CommunityFragment.DEFAULT_INDEX;
        j.s.b.p_2.e(this$0, "this$0");
        // Unlike the entity detail observer, every emitted page list is passed on without
        // filtering by entity type.
        this$0.adapter.d(pagedList);
    }
}
