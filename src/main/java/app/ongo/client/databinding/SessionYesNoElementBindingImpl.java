/*
 * Binds a single subtitle string to the subtitle text of a yes/no element. setSubtitle stores the
 * string, sets bit 0x1 under the object lock, notifies listeners and requests a rebind.
 * executeBindings takes and clears the bits and writes the text if the subtitle bit or the
 * full-rebind bit 0x2 is set.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class SessionYesNoElementBindingImpl extends SessionYesNoElementBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 are found by id; slot 0, the root layout, and slot 1, the subtitle view,
        // have no entry here and are the bound views.
        sViewsWithIds.put(R.id.sessionYesNoElementContainer, 2);
        sViewsWithIds.put(R.id.sessionYesNoElementYesButton, 3);
        sViewsWithIds.put(R.id.sessionYesNoElementNoButton, 4);
    }

    // Dirty bits: 0x1 subtitle, 0x2 full rebind.
    public long mDirtyFlags = -1;

    public final ConstraintLayout mboundView0;

    public SessionYesNoElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots for indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SessionYesNoElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sessionYesNoElementSubtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The full-rebind bit 0x2 makes the first pass write the subtitle even if it was
                // never set.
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
        // Only id 73 is recognized; any other id returns false, and a non-String value fails the
        // cast with ClassCastException.
        if (73 == variableId) {
            setSubtitle((String) variable);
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
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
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
            // The snapshot is cleared inside the lock, so a setter that runs during the pass keeps
            // its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = mSubtitle;
        // 0x3 covers both bits: setSubtitle alone gives 0x1, invalidateAll gives 0x2, and either
        // one writes the text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.sessionYesNoElementSubtitle, subtitle);
        }
    }
}
