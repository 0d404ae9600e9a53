/*
 * Binds the run tracker session layout, writing the title and subtitle strings into two text views
 * under a ConstraintLayout root. setTitle sets dirty bit 0x1 and setSubtitle sets 0x2, each after
 * storing its value; both then notify listeners and request a rebind. The constructor and
 * invalidateAll set 0x4 for a full rebind. executeBindings snapshots and clears the bits and
 * updates each text view only when its own bit or 0x4 is set.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class SessionRunTrackerBindingImpl extends SessionRunTrackerBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the start button (slot 3) and the header image (slot 4) are found by id; slots 1
        // and 2 hold the title and subtitle views, whose tags are cleared below, and slot 0 holds
        // the root.
        sViewsWithIds.put(R.id.sessionRunTrackerStartButton, 3);
        sViewsWithIds.put(R.id.sessionRunTrackerHeaderImage, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SessionRunTrackerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SessionRunTrackerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the subtitle, is passed first and slot 1, the title, last, to match the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sessionRunTrackerSubtitle.setTag(null);
        this.sessionRunTrackerTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 17 routes to setSubtitle and id 73 to setTitle; any other id returns false.
        if (17 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setTitle((java.lang.String) variable);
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
    public void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        // The value is written before the bit, so the scheduled rebind reads it.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under one lock, so a setter called during the view updates leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;

        // Example: setTitle("Run") alone leaves bits 0x1; mask 0x6 misses and 0x5 matches, so only
        // the title view is set to "Run".
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionRunTrackerSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionRunTrackerTitle, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
