/*
 * Finds five views of the session summary layout by id, passes them to the base binding and keeps
 * the FrameLayout root; nothing is data-bound. The one dirty bit, 0x1, is set by the constructor
 * and invalidateAll and cleared by executeBindings, which changes no view.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ongo.client.android.R;

public class SessionSummaryBinding extends SessionSummaryBaseBinding  {

    /**
     * Slots 1 to 5 come from ids and slot 0 is the root, hence 6 slots in mapBindings.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.sessionSummaryRecyclerView, 1);
        viewIndexes.put(R.id.sessionSummaryLoadingIndicator, 2);
        viewIndexes.put(R.id.sessionSummaryDoneButton, 3);
        viewIndexes.put(R.id.sessionSummaryOfflineContainer, 4);
        viewIndexes.put(R.id.sessionSummaryReloadButton, 5);
    }

    public final android.widget.FrameLayout rootLayout;

    public long dirtyFlags = -1;
    public SessionSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }
    private SessionSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: done (3), loading (2), offline (4),
        // list (1), reload (5).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found later from the root view through the dataBinding tag id.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every id as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use to write the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
