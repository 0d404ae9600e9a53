/*
 * Maps a media summary layout into its four view fields plus the root, and keeps a single pending
 * bit because no variables are bound. The constructor and invalidateAll set bit 0x1 and request a
 * rebind; executeBindings only clears it.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class SessionSummaryMediaBindingImpl extends SessionSummaryMediaBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All four child views are found by id at slots 1 to 4; slot 0, the root layout, has no
        // entry.
        sViewsWithIds.put(R.id.sessionSummaryMediaTitle, 1);
        sViewsWithIds.put(R.id.sessionSummaryMediaSubtitle, 2);
        sViewsWithIds.put(R.id.sessionSummaryMediaGrid, 3);
        sViewsWithIds.put(R.id.sessionSummaryMediaAddButton, 4);
    }

    /**
     * Only bit 0x1 is used; hasPendingBindings is true while it is set.
     */
    public long mDirtyFlags = -1;

    public final LinearLayout mboundView0;

    public SessionSummaryMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SessionSummaryMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Setting the pending bit lets the first scheduled pass run and clear it.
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
        // Accepts any id and stores nothing, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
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
        // No bound variables; only the pending flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
