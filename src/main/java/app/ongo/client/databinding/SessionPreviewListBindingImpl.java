/*
 * Locates a session preview list layout's title text view and RecyclerView by resource id and
 * hands both to the ExpectationsListBinding base. It declares no variables. The constructor and
 * invalidateAll set bit 0x1 of mDirtyFlags and request a rebind, and executeBindings only clears
 * that bit under the instance lock.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class SessionPreviewListBindingImpl extends ExpectationsListBinding {

    /**
     * The title id maps to slot 1 and the list id to slot 2; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sessionPreviewListTitle, 1);
        sViewsWithIds.put(R.id.sessionPreviewListRecyclerView, 2);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public SessionPreviewListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SessionPreviewListBindingImpl(DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        // The list (slot 2) is passed ahead of the title (slot 1).
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // Returns true for any id; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
