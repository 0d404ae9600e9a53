/*
 * Binds an upsell card layout to ButtonRowBinding with no variables or observed fields. The
 * container, background, title, subtitle, close button and call-to-action button are found by id
 * in slots 1 to 6, and slot 0 holds the root ConstraintLayout. The only state is bit 0x1 of
 * mDirtyFlags: the constructor and invalidateAll set it, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class UpsellCardBinding extends ButtonRowBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six ids fill slots 1 to 6, and slot 0 is the root.
        sViewsWithIds.put(R.id.upsellCardContainer, 1);
        sViewsWithIds.put(R.id.upsellCardBackground, 2);
        sViewsWithIds.put(R.id.upsellCardTitle, 3);
        sViewsWithIds.put(R.id.upsellCardSubtitle, 4);
        sViewsWithIds.put(R.id.upsellCardCloseButton, 5);
        sViewsWithIds.put(R.id.upsellCardCtaButton, 6);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UpsellCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private UpsellCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives background (2), close button (5), container (1), call-to-action button
        // (6), subtitle (4) and title (3), in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // One pending pass, which executeBindings clears without touching any view.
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
        boolean variableSet = true;
            // No variable exists. Every id is reported as set and the value is discarded.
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
            // Clearing the bit is the entire pass, since no view holds a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
