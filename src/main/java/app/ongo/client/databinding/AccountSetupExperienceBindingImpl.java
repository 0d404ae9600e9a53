/*
 * Connects the account setup experience layout to its views. The constructor maps the inflated
 * tree into a four-slot array, hands three child views to BaseContentRecyclerBinding and keeps the
 * root ConstraintLayout itself. No variables are bound, so the dirty flag carries only the
 * full-rebind bit 0x1: the constructor and invalidateAll set it, and executeBindings clears it.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class AccountSetupExperienceBindingImpl extends BaseContentRecyclerBinding {

    /**
     * Gives each child view id its slot in the array that mapBindings fills. Slot 0 belongs to the
     * root, so the ids take 1 to 3 and the array size passed below is 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Pending-update bits. The field starts with every bit set (-1) until the constructor narrows
     * it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.accountSetupExperienceSubheader, 1);
        sViewsWithIds.put(R.id.accountSetupExperienceLater, 2);
        sViewsWithIds.put(R.id.accountSetupExperienceRecyclerView, 3);
    }

    public AccountSetupExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AccountSetupExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, so the slots are read as 2, 3, 1
        // rather than in index order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the bits, so hasPendingBindings reports false
        // until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
