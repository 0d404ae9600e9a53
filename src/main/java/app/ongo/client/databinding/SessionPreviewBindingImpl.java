/*
 * Binds the session preview layout. mapBindings fills six slots, slot 0 the ConstraintLayout root
 * and slots 1 to 5 found by id. The constructor hands slots 2, 3, 1, 4 and 5 to the parent's
 * fields. A one-bit dirty mask, locked on this, marks whether a pass is pending, and no variables
 * or observable fields ever set other bits.
 */
package app.ongo.client.databinding;

import android.view.View;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class SessionPreviewBindingImpl extends SessionPreviewBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the array indexes the constructor casts, so a change here must be
        // matched there.
        sViewsWithIds.put(R.id.sessionPreviewRecyclerView, 1);
        sViewsWithIds.put(R.id.sessionPreviewLoadingIndicator, 2);
        sViewsWithIds.put(R.id.sessionPreviewOfflineContainer, 3);
        sViewsWithIds.put(R.id.sessionPreviewReloadButton, 4);
        sViewsWithIds.put(R.id.sessionPreviewStartButton, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SessionPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SessionPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order 2, 3, 1, 4, 5 follows the parent's parameter list, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones initializer, which already ran after super(). 0x1 stays
        // pending until executeBindings() runs.
        synchronized(this) {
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
        // Having no variables, this accepts every variableId without effect and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the mask under the same lock that executeBindings and invalidateAll use.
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

    /**
     * With no bound values there is nothing to write. This only clears the pending bits, so hasPendingBindings()
     * returns false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
