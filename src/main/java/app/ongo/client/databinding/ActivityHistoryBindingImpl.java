/*
 * Connects an inflated layout with a LinearLayout root and seven text views to typed fields
 * inherited from StatsTextBinding. The layout has no variables to bind. The public constructor
 * finds the views through the id table and hands them to the private constructor, which stores
 * them, tags the root with this binding and schedules a first rebind. Rebinding only clears the
 * dirty bits, because no view depends on data.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class ActivityHistoryBindingImpl extends StatsTextBinding  {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so
     * these slots run from 1 to 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activityHistoryTimestamp, 1);
        sViewsWithIds.put(R.id.activityHistoryRepsValue, 2);
        sViewsWithIds.put(R.id.activityHistoryRepsLabel, 3);
        sViewsWithIds.put(R.id.activityHistoryRpeValue, 4);
        sViewsWithIds.put(R.id.activityHistoryRpeLabel, 5);
        sViewsWithIds.put(R.id.activityHistoryWeightValue, 6);
        sViewsWithIds.put(R.id.activityHistoryWeightLabel, 7);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the array length: the root plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 3 goes first
        // and slot 1 goes fifth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // This runs after the field initializer, so it replaces the all-ones start value;
                // bit 0x1 marks a full rebind and keeps hasPendingBindings true until
                // executeBindings clears it.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
