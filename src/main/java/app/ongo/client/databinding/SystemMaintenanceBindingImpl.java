/*
 * Builds the maintenance screen binding from an inflated root. Slot 0 is the root layout, and the
 * icon, title, message and extra header views sit at slots 1 to 4. The private constructor hands
 * those four to the base class in the order 3, 1, 2, 4, and no pass writes any view.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

/**
 * Binds the system maintenance screen. It has no variables, so a binding pass only clears
 * the pending flag.
 */
public class SystemMaintenanceBindingImpl extends CardHeaderBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.messageView, 3);
        sViewsWithIds.put(R.id.headerExtra, 4);
    }

    public SystemMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SystemMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order follows the base class's parameters, not the slot numbers. Passing the icon
        // where a text view is expected would fail the cast, while swapping two text slots would
        // bind the wrong views without an error.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
