/*
 * Fills the community selector's list whenever a new communities list is emitted. It sets a new
 * adapter built from that list, with item clicks routed back to the fragment.
 */
package app.community.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.databinding.ProgressListBinding;
import app.ui.lists.community.MyCommunitiesAdapter;

import java.util.List;

import life.ongo.android.app.fragments.community.CommunitySelectorFragment;
import life.ongo.android.app.fragments.community.CommunityItemClickListener;

/**
 * Listens for list changes
 */
public final class CommunitySelectorListObserver implements androidx.lifecycle.Observer {
    public final CommunitySelectorFragment fragment;

    public CommunitySelectorListObserver(CommunitySelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CommunitySelectorFragment fragment = this.fragment;
        List it = (List) obj;
        int i = CommunitySelectorFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProgressListBinding progressListBinding = fragment.binding;
        if (progressListBinding != null) {
            RecyclerView recyclerView = progressListBinding.list;
            // A null list throws here with a message naming communities, before any adapter is
            // built.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "communities");
            // Every emission builds a fresh adapter and click listener and swaps them into the
            // RecyclerView, rather than updating the existing adapter.
            recyclerView.setAdapter(new MyCommunitiesAdapter(it, new CommunityItemClickListener(fragment)));
            return;
        }
        // A null binding ends the update with an UninitializedPropertyAccessException naming
        // binding.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
