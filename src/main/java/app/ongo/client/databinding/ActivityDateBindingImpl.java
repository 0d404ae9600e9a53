/*
 * Connects an inflated date layout to its binding object. mapBindings fills a two-entry view array
 * from the static id table, and the private constructor casts slot 0 to the FrameLayout root and
 * slot 1 to the label. A dirty mask, guarded by synchronizing on this, records whether a binding
 * pass is pending. No variables or observable fields exist, so each pass only clears the mask and
 * writes no view.
 */
package app.ongo.client.databinding;

import android.view.View;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ActivityDateBindingImpl extends ActivityDateBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The label is found by id into slot 1. Slot 0 is kept for the root view, which
        // mapBindings fills itself.
        sViewsWithIds.put(R.id.activityDateLabel, 1);
    }
    public final android.widget.FrameLayout mboundView0;

    public ActivityDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the returned array for slots 0 and 1, matching the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so that it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones initializer, which already ran after super(). executeBindings() clears this
        // bit.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings() has cleared the bit set in the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every variableId is accepted and ignored, and the method
        // returns true for all of them.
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
