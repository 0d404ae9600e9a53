package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

/**
 * Binding for the measurements summary layout. No expressions are bound, so only the initial bit
 * is ever tracked.
 */
public class SessionSummaryMeasurementsBindingImpl extends BaseSessionSummaryMeasurementsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sessionSummaryMeasurementsFragmentRecyclerView, 1);
        sViewsWithIds.put(R.id.sessionSummaryMeasurementsProgressBar, 2);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SessionSummaryMeasurementsBindingImpl(d.l.e_2 bindingComponent, @NonNull View root) {
        // The 3 covers slots 0 to 2: the root at 0, then the recycler view and progress bar mapped
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 3, sViewsWithIds));
    }
    private SessionSummaryMeasurementsBindingImpl(d.l.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean h(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void a() {
        // Nothing is bound, so clearing the flags is the whole pass. d() returns false afterwards
        // until a bit is set again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
