/*
 * Holds typed references to the library screen's filter toolbar, list, search box, close button
 * and swipe refresh container for subclasses that find them. The constructor accepts eight views
 * but stores five; the app bar, search bar container and search icon are passed in and not kept as
 * fields.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import life.ongo.android.app.view.CatalogFilterToolbar;

public abstract class LibraryBinding extends ViewDataBinding {
    // views
    public final CatalogFilterToolbar libraryFilterToolbar;
    public final RecyclerView libraryRecyclerView;
    public final ImageView librarySearchCloseButton;
    public final EditText librarySearchEditText;
    public final SwipeRefreshLayout librarySwipeRefresh;

    /**
     * The superclass is set up with the component, root and local field count before the five
     * fields are assigned.
     */
    public LibraryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout libraryAppBar, LinearLayout libraryAppSearchBarContainer, CatalogFilterToolbar libraryFilterToolbar
        , RecyclerView libraryRecyclerView, ImageView librarySearchCloseButton, EditText librarySearchEditText
        , ImageView librarySearchIcon, SwipeRefreshLayout librarySwipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.libraryFilterToolbar = libraryFilterToolbar;
        this.libraryRecyclerView = libraryRecyclerView;
        this.librarySearchCloseButton = librarySearchCloseButton;
        this.librarySearchEditText = librarySearchEditText;
        this.librarySwipeRefresh = librarySwipeRefresh;
    }

}
