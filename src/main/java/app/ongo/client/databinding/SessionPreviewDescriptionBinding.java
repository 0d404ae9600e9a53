/*
 * Binds a session preview description layout to TwoLineIconBinding with no variables or observed
 * fields. The title, content and toggle icon views are found by id in slots 1 to 3 and handed to
 * the base class, and slot 0 is the root LinearLayout. The only state is bit 0x1 of mDirtyFlags,
 * set by the constructor and invalidateAll and cleared by executeBindings.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class SessionPreviewDescriptionBinding extends TwoLineIconBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sessionPreviewDescriptionTitle, 1);
        sViewsWithIds.put(R.id.sessionPreviewDescriptionContent, 2);
        sViewsWithIds.put(R.id.sessionPreviewDescriptionToggleIcon, 3);
    }
    public final android.widget.LinearLayout mboundView0;

    public SessionPreviewDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SessionPreviewDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives content (slot 2) first, then title (slot 1), then the toggle icon
        // (slot 3).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // One pending pass that will clear the bit without changing any view.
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
        // Nothing is stored, and any id is reported as set.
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
        // Clearing the bit makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
