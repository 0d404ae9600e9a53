/*
 * Binds the session summary measurements layout. The constructor maps the root, the measurements
 * RecyclerView and the progress bar into three slots, passes the two views to
 * BaseSessionSummaryMeasurementsBinding, keeps the root FrameLayout, registers the binding on the
 * root and requests a first pass. mDirtyFlags serves only as a pending marker through bit 0x1,
 * which the constructor and invalidateAll() set.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

public class SessionSummaryMeasurementsBindingImpl extends BaseSessionSummaryMeasurementsBinding  {

    /**
     * The RecyclerView is at slot 1 and the progress bar at slot 2; slot 0 is the root
     * FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sessionSummaryMeasurementsFragmentRecyclerView, 1);
        sViewsWithIds.put(R.id.sessionSummaryMeasurementsProgressBar, 2);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SessionSummaryMeasurementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SessionSummaryMeasurementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the field's initial -1 with 0x1 under the lock; either value marks the first
        // pass as pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to 0x1 and asks for a rebind, so hasPendingBindings() is true until the
        // scheduled pass runs.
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

    /**
     * Always false, since nothing is observed with a local field count of 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass. hasPendingBindings() returns false afterwards
        // until a bit is set again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
