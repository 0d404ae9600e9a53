/*
 * Locates the views of a measurement dialog (header, input title and field, cancel and done
 * buttons, and the metric and imperial unit labels with their switch) and hands them to the base
 * binding. It declares no variables, so a rebind pass only clears the pending flag. The
 * constructor and invalidateAll set bit 0x1 of mDirtyFlags under the instance lock and then call
 * requestRebind.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class DialogMeasurementBindingImpl extends AbstractToggleFormBinding {

    /**
     * The resource ids of the ten named views map to slots 1 to 10; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogMeasurementHeader, 1);
        sViewsWithIds.put(R.id.dialogMeasurementInputTitle, 2);
        sViewsWithIds.put(R.id.dialogMeasurementInputEditText, 3);
        sViewsWithIds.put(R.id.dialogMeasurementControls, 4);
        sViewsWithIds.put(R.id.dialogMeasurementCancelButton, 5);
        sViewsWithIds.put(R.id.dialogMeasurementUnitContainer, 6);
        sViewsWithIds.put(R.id.dialogMeasurementUnitMetric, 7);
        sViewsWithIds.put(R.id.dialogMeasurementUnitSwitch, 8);
        sViewsWithIds.put(R.id.dialogMeasurementUnitImperial, 9);
        sViewsWithIds.put(R.id.dialogMeasurementDoneButton, 10);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public DialogMeasurementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DialogMeasurementBindingImpl(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {
        // The base constructor takes the views in its own order, not slot order: slot 5 (the
        // cancel button) is passed first and slot 10 (the done button) third.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[5],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.Button) bindings[10],
                (android.widget.FrameLayout) bindings[1],
                (androidx.appcompat.widget.AppCompatEditText) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[7],
                (androidx.appcompat.widget.SwitchCompat) bindings[8]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Storing the binding on the root view lets DataBindingUtil.getBinding find it later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // With no variables to apply, clearing the flags is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
