/*
 * Base binding for a layout with a single RecyclerView. The constructor passes binding setup to
 * ViewDataBinding and keeps the list view in a final field for subclasses and callers.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CatalogCollectionBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView catalogCollectionRecyclerView;

public CatalogCollectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView catalogCollectionRecyclerView
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCollectionRecyclerView = catalogCollectionRecyclerView;
}
}
