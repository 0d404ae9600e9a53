package app.community.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.databinding.ProgressListBinding;
import app.ui.lists.community.MyCommunitiesAdapter;

import java.util.List;

import life.ongo.android.app.fragments.community.CommunitySelectorFragment;
import life.ongo.android.app.fragments.community.CommunitySelectorFragment$onCreateView$2$1;

/**
 * Listens for list changes
 */
public final class CommunitySelectorListObserver implements d.q.x {
    public final CommunitySelectorFragment fragment;

    public CommunitySelectorListObserver(CommunitySelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override // d.q.x
    public final void a(Object obj) {
        CommunitySelectorFragment this$0 = this.fragment;
        List it = (List) obj;
        int i = CommunitySelectorFragment.DEFAULT_VALUE;
        j.s.b.p_2.e(this$0, "this$0");
        ProgressListBinding progressListBinding = this$0.binding;
        if (progressListBinding != null) {
            RecyclerView recyclerView = progressListBinding.list;
            j.s.b.p_2.d(it, "communities");
            // Each emission builds a new MyCommunitiesAdapter and sets it on the list, replacing
            // the previous adapter rather than updating it. A missing binding ends in a throw.
            recyclerView.setAdapter(new MyCommunitiesAdapter(it, new CommunitySelectorFragment$onCreateView$2$1(this$0)));
            return;
        }
        j.s.b.p_2.n("binding");
        throw null;
    }
}
