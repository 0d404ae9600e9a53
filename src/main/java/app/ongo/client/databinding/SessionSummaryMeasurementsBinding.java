/*
 * Maps the session summary measurements layout into four slots, passes the recycler view, subtitle
 * and title to the base class, and keeps the root LinearLayout here. No variables are bound: the
 * constructor and invalidateAll set a single dirty bit and request a rebind. executeBindings only
 * clears that bit, and hasPendingBindings reports whether it is still set.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import androidx.databinding.DataBindingComponent;

public class SessionSummaryMeasurementsBinding extends SessionSummaryMeasurementsBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Slots 1 to 3 come from this table; slot 0 is the root, read separately in the
        // constructor.
        viewIds.put(R.id.sessionSummaryMeasurementsTitle, 1);
        viewIds.put(R.id.sessionSummaryMeasurementsSubtitle, 2);
        viewIds.put(R.id.sessionSummaryMeasurementsRecyclerView, 3);
    }
    // views
    public final LinearLayout rootLayout;

    public SessionSummaryMeasurementsBinding(final DataBindingComponent bindingComponent,
        final View root) {
        // The 4 is the array length, covering slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private SessionSummaryMeasurementsBinding(final DataBindingComponent bindingComponent,
        final View root, final Object[] bindings) {
        // The base parameter order is recycler view, subtitle, title, so the slots are passed as
        // 3, 2, 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the binding on the root so it can be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // This is the only bit. Nothing is bound, so it just keeps hasPendingBindings() true until the
                // first pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id without storing a value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The local field count is 0, so this returns false and no field change triggers a pass.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        return false;
    }

}
