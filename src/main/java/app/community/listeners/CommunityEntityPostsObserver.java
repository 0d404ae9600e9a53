package app.community.listeners;

import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment;
import life.ongo.android.app.models.local.community.CommunityEntityType;

/**
 * Listens to posts list changes
 */
public final class CommunityEntityPostsObserver implements d.q.x {
    public final CommunityEntityDetailFragment fragment;

    public CommunityEntityPostsObserver(CommunityEntityDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // d.q.x
    public final void a(Object obj) {
        CommunityEntityDetailFragment this$0 = this.fragment;
        d.v.i_2 pagedList = (d.v.i_2) obj;
        int i = CommunityEntityDetailFragment.ZERO;
        j.s.b.p_2.e(this$0, "this$0");
        // Pages reach the adapter only while the entity type is POST. For any other type, or a
        // null type, the update is ignored.
        if (this$0.getViewModel().entityType.d() == CommunityEntityType.POST) {
            this$0.adapter.d(pagedList);
        }
    }
}
