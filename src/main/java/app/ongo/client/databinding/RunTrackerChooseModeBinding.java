/*
 * Binds the mode-chooser layout by writing the String mode variable into the TextView in slot 1.
 * setMode stores the value, sets bit 0x1 and requests a rebind, while the constructor and
 * invalidateAll set the full-rebind bit 0x2. executeBindings copies mode into mboundView1 when
 * either bit is set. No fields are observed, so onFieldChange always returns false.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class RunTrackerChooseModeBinding extends RunTrackerChooseModeBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are found by id. Slot 1, the TextView that shows mode, has no entry here.
        sViewsWithIds.put(R.id.runTrackerChooseModeMapViewFragment, 2);
        sViewsWithIds.put(R.id.runTrackerChooseModeStatsContainer, 3);
        sViewsWithIds.put(R.id.runTrackerChooseModeContainer, 4);
        sViewsWithIds.put(R.id.runTrackerChooseModeTreadmill, 5);
        sViewsWithIds.put(R.id.runTrackerChooseModeRunning, 6);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public RunTrackerChooseModeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RunTrackerChooseModeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 4, 2, 6, 3 and 5 in its own parameter order: container, map
        // fragment, running button, stats container, treadmill button.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 is separate from the mode bit 0x1. The first pass writes mode even if
                // setMode was never called, in which case mode is still null.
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
        // Only id 13 is accepted, the id setMode reports through notifyPropertyChanged. A value
        // that is not a String makes the cast throw ClassCastException.
        if (13 == variableId) {
            setMode((java.lang.String) variable);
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
    public void setMode(java.lang.String Mode) {
        // The field is written outside the lock, and only the dirty bit is set inside it.
        this.mode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A setMode that lands after this sets
            // 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the check and the write use the same value.
        java.lang.String mode = this.mode;
        // 0x3 covers both bits. Example: after setMode("x") the flags are 0x1, 0x1 & 0x3 is
        // nonzero, so the text is written. A second pass with no new call sees 0 and writes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mode);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
