/*
 * Binds the community screen layout, which has two views: a RecyclerView and a SwipeRefreshLayout.
 * The static viewIds table maps the RecyclerView's resource id to slot 1, and mapBindings fills a
 * two-slot array from the root. The private constructor passes slot 1 as the RecyclerView and slot
 * 0 as the SwipeRefreshLayout to the base class. No variables are bound, so the dirty word only
 * tracks whether a pass is pending: the constructor and invalidateAll set it, and executeBindings
 * clears it.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ongo.client.android.R;

import androidx.databinding.DataBindingComponent;

public class CommunityBinding extends CommunityBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Slot 0 is absent from this table; it holds the view whose tag the constructor clears and
        // passes on as the SwipeRefreshLayout.
        viewIds.put(R.id.communityRecyclerView, 1);
    }

    public CommunityBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 2 is the length of the bindings array, covering slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private CommunityBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Clears the tag that identified this view during mapping, freeing it for other use.
        this.swipeRefreshLayout.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, so the binding can be looked
        // up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // A single pending bit, so hasPendingBindings() reports work until the first executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the bit set above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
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
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        // The local field count is 0, so no observable field can mark this binding dirty.
        return false;
    }

}
