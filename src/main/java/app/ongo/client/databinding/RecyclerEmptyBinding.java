/*
 * Holds a RecyclerView and a TextView from an inflated layout, stored as given after the
 * ViewDataBinding superclass is set up with the component, root and local field count.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEmptyBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;
    public final TextView textView;

    public RecyclerEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
