/*
 * Binds the bottom community dialog layout. mapBindings fills six slots, slot 0 being the
 * ConstraintLayout root and slots 1 to 5 being found by id, and the constructor passes slots 1 to
 * 5 to ImageListBinding. A one-bit dirty mask, guarded by synchronizing on this, marks a pass as
 * pending. With no variables or observable fields, executeBindings only clears that mask.
 */
package app.ongo.client.databinding;

import android.view.View;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class DialogBottomCommunityBindingImpl extends ImageListBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indexes the constructor reads from the bindings array, so they
        // must stay in step with its casts.
        sViewsWithIds.put(R.id.dialogBottomComunityBackground, 1);
        sViewsWithIds.put(R.id.dialogBottomComunityImageAvarta, 2);
        sViewsWithIds.put(R.id.dialogBottomComunityUserName, 3);
        sViewsWithIds.put(R.id.dialogBottomComunityRecyclerOption, 4);
        sViewsWithIds.put(R.id.dialogBottomComunityTextCancel, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBottomCommunityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogBottomCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 2, 4, 5, 3, which must line up with ImageListBinding's
        // constructor parameters. Changing either side would hand a view to the wrong field or
        // fail at a cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones initializer, which already ran after super(). Only 0x1 stays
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
        // No variables exist, so every variableId is accepted without effect and the method
        // returns true.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
