/*
 * Maps a payments layout into its view fields and keeps the usual dirty-flag bookkeeping, although
 * there are no variables to bind. A single bit, 0x1, means a pass is pending: the constructor and
 * invalidateAll set it, and executeBindings clears it without touching any view.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class PaymentsFragmentBindingImpl extends PaymentsFragmentBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 9 are the id views; slot 0, the root frame, has no entry and is taken as the
        // bound root.
        sViewsWithIds.put(R.id.paymentsFragmentTitle, 1);
        sViewsWithIds.put(R.id.paymentsFragmentSubheader, 2);
        sViewsWithIds.put(R.id.paymentsFragmentPlanRecyclerView, 3);
        sViewsWithIds.put(R.id.paymentsFragmentSubscribeButton, 4);
        sViewsWithIds.put(R.id.paymentsFragmentPaymentDisclaimer, 5);
        sViewsWithIds.put(R.id.paymentsFragmentCancelButton, 6);
        sViewsWithIds.put(R.id.paymentsFragmentErrorContainer, 7);
        sViewsWithIds.put(R.id.paymentsFragmentErrorText, 8);
        sViewsWithIds.put(R.id.paymentsFragmentProgressBar, 9);
    }

    /**
     * Bit 0x1 is the only bit used; while it is set, hasPendingBindings returns true.
     */
    public long mDirtyFlags = -1;

    public final FrameLayout mboundView0;

    public PaymentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9, one for each view the constructor casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PaymentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Marking the only bit pending lets the first scheduled pass run and clear it.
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
        // Returns true for any id and stores nothing, since this binding keeps no variables.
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
        // No bound variables; only the pending flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
