/*
 * Binds a notification row layout to ItemIconTitleBinding with no variables or observed fields.
 * The views with ids homeNotificationIcon, homeNotificationTimestampLabel,
 * homeNotificationTextLabel and homeNotificationBottomBorder are found by id in slots 1 to 4 and
 * passed to the base class, and slot 0 holds the root ConstraintLayout. mDirtyFlags uses only bit
 * 0x1, set by the constructor and invalidateAll and cleared by executeBindings.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class NotificationItemBinding extends ItemIconTitleBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeNotificationIcon, 1);
        sViewsWithIds.put(R.id.homeNotificationTimestampLabel, 2);
        sViewsWithIds.put(R.id.homeNotificationTextLabel, 3);
        sViewsWithIds.put(R.id.homeNotificationBottomBorder, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the views in the order border, icon, text label, timestamp label,
        // which differs from their slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Leaves one pending pass that executeBindings will clear without touching any
                // view.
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
        // No variable exists here. Every id is reported as set and the value is dropped.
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
        // Clearing the bit is all a pass does, since no view holds a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
