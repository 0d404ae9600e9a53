/*
 * Binds one string variable, the title, to a TextView. setTitle and invalidateAll set bits in
 * dirtyFlags under a lock, then call requestRebind, which schedules executeBindings.
 * executeBindings takes and clears those bits in one locked step. It writes the view only when the
 * title bit (0x1) or the full-refresh bit (0x2) is set. mapBindings locates the other views, which
 * go to the superclass constructor.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ongo.client.android.R;

public class CatalogTagBinding2 extends RecyclerTitleBinding  {

    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here, so
     * mapBindings fills them from the views' binding tags, giving 4 slots in all.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.catalogTagSeeAllButton, 2);
        viewIndexes.put(R.id.catalogCollectionRecyclerView, 3);
    }

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleView2;

    public long dirtyFlags = -1;
    public CatalogTagBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }
    private CatalogTagBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read from this view, so it is not read again as
        // a binding marker.
        this.rootLayout.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[1];
        this.titleView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 forces a full pass, so the first executeBindings writes the title even
                // if setTitle was never called. In that case the text becomes mTitle, possibly
                // null.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 73 is the same one setTitle passes to notifyPropertyChanged. Any other id is refused
        // by returning false, and a non-String value fails the cast.
        if (73 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        // Mask 0x3 covers both bits. After setTitle alone the flags are 0x1, and 0x1 & 0x3 = 1, so
        // the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // bind the text to the view
            TextViewBindingAdapter.setText(this.titleView2, title);
        }
    }
}
