/*
 * Finds the eight views of the library layout under a ConstraintLayout root, passes them to
 * LibraryBinding and ties itself to the root view. There are no variables, so binding only tracks
 * one dirty bit. The constructor and invalidateAll set it to 0x1, and executeBindings clears it
 * without updating anything.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class LibraryBindingImpl extends LibraryBinding  {

    /**
     * Each id is given a slot from 1 to 8; slot 0 holds the root, so mapBindings is asked for 9
     * entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.libraryAppBar, 1);
        sViewsWithIds.put(R.id.libraryAppSearchBarContainer, 2);
        sViewsWithIds.put(R.id.librarySearchIcon, 3);
        sViewsWithIds.put(R.id.librarySearchEditText, 4);
        sViewsWithIds.put(R.id.librarySearchCloseButton, 5);
        sViewsWithIds.put(R.id.librarySwipeRefresh, 6);
        sViewsWithIds.put(R.id.libraryRecyclerView, 7);
        sViewsWithIds.put(R.id.libraryFilterToolbar, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LibraryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the LibraryBinding constructor order, so the filter toolbar at slot 8
        // comes third and the swipe refresh container at slot 6 comes last.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (life.ongo.android.app.view.CatalogFilterToolbar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this instance on the root under R.id.dataBinding so the library can later
        // return it for that view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones value set by the field initializer, which runs before this
                // constructor body; the bit stays set, and hasPendingBindings returns true, until
                // the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock that the writers use, so a bit set on another thread
        // is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
