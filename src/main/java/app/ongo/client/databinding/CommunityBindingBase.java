/*
 * Holds the community screen's RecyclerView and SwipeRefreshLayout as final fields; the
 * constructor first passes the binding component, root and local field count to ViewDataBinding,
 * then stores both views.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class CommunityBindingBase extends ViewDataBinding {
    public final RecyclerView communityRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public CommunityBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
        final RecyclerView communityRecyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.communityRecyclerView = communityRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
