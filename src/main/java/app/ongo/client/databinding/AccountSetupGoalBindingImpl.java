/*
 * Connects the account setup goal layout to its four child views and root ConstraintLayout. The
 * constructor maps the tree into a five-slot array, passes the children to
 * AccountSetupGoalBinding, stores itself on the root and schedules a full rebind. Nothing is
 * bound, so executeBindings only clears the dirty bit 0x1 that the constructor and invalidateAll
 * set.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class AccountSetupGoalBindingImpl extends AccountSetupGoalBinding {

    /**
     * Progress indicator takes slot 1, header 2, subheader 3 and recycler 4. Slot 0 is the root,
     * so mapBindings fills 5 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, until the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.accountSetupGoalProgressIndicator, 1);
        sViewsWithIds.put(R.id.accountSetupGoalHeader, 2);
        sViewsWithIds.put(R.id.accountSetupGoalSubheader, 3);
        sViewsWithIds.put(R.id.accountSetupGoalRecyclerView, 4);
    }

    public AccountSetupGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AccountSetupGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent expects header, progress indicator, recycler, subheader in that order, so the
        // slots are read as 2, 1, 4, 3. Swapping two views of the same type here would compile but
        // bind the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (life.ongo.android.app.view.AccountSetupProgressIndicator) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be looked up from its root view through R.id.dataBinding.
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
        // No variables exist, so a pass only resets the bits and hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
