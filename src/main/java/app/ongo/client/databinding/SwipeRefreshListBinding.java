/*
 * Holds a RecyclerView list and a SwipeRefreshLayout, which a subclass constructor passes in and
 * which are stored in same-named fields; it declares no bound variables.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list,
            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

}
