/*
 * Base binding exposing four views of a list screen: an error LinearLayout, a reload TextView, a
 * RecyclerView and a SwipeRefreshLayout. It declares no variables and no abstract methods, so a
 * subclass only passes the four views and its local field count to the constructor.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class HomeBaseBinding extends ViewDataBinding {
    public final LinearLayout errorContainer;
    public final TextView errorReload;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout errorContainer
        , TextView errorReload
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
        this.errorReload = errorReload;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
