/*
 * Binds a dialog layout holding two EditText views and shows or hides one of them from a Boolean
 * variable. setFlag stores the value, sets dirty bit 0x1 and asks for a rebind. The constructor
 * and invalidateAll set bit 0x2 instead, which stands for a full rebind. executeBindings takes and
 * clears the bits under the lock, then updates the visibility whenever either bit was set.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class CommunityDialogBindingImpl extends EditTextPairBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only one view is found by id, at slot 2; the array size of 3 also covers the root at
        // slot 0 and an EditText at slot 1.
        sViewsWithIds.put(R.id.communityDialogEditDescription, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public CommunityDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CommunityDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.secondEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 28 is the only one this binding accepts; any other id returns false, and a
        // non-Boolean value fails the cast.
        if (28 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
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
    public void setFlag(java.lang.Boolean Flag) {
        // The value is stored before the bit is set, so the rebind that the bit triggers reads the
        // new value.
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 28 hear of the change before the rebind is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means that a setFlag call made while
        // the views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flag = this.mFlag;
        int flagEditNameVISIBLEViewGONE = 0;

        // Mask 0x3 covers a flag change (0x1) and a full rebind (0x2); for example setFlag(true)
        // gives bits 0x1, the mask matches and the view becomes VISIBLE, while with no bits set
        // nothing is recomputed or touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null Boolean unboxes to false, so a null flag leaves secondEditText GONE.
            boolean flagValue = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= flagValue ? 0x8L : 0x4L;
            }

            flagEditNameVISIBLEViewGONE = flagValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.secondEditText.setVisibility(flagEditNameVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flag
        flag 1 (0x2L): null
        flag 2 (0x4L): flag ? View.VISIBLE : View.GONE, false
        flag 3 (0x8L): flag ? View.VISIBLE : View.GONE, true
    flag mapping end*/
}
