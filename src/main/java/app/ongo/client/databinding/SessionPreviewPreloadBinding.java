/*
 * Binds the session preview preload layout. Slot 0, the root LinearLayout, and four id-matched
 * views (plan header, preload icon, progress bar and label) are passed to
 * SessionPreviewBaseBinding; this class keeps no view fields of its own. Since nothing is bound,
 * mDirtyFlags only records a pending pass through bit 0x1, which the constructor and
 * invalidateAll() set and executeBindings() clears.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public class SessionPreviewPreloadBinding extends SessionPreviewBaseBinding  {

    /**
     * Uses slots 1 to 4, and mapBindings is asked for 5 to leave slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sessionPreviewPlanHeader, 1);
        sViewsWithIds.put(R.id.sessionPreviewPreloadIcon, 2);
        sViewsWithIds.put(R.id.sessionPreviewPreloadProgress, 3);
        sViewsWithIds.put(R.id.sessionPreviewPreloadLabel, 4);
    }

    public long mDirtyFlags = -1L;

    public SessionPreviewPreloadBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SessionPreviewPreloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The label (slot 4) is passed before the progress bar (slot 3) to match the base
        // constructor's order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            );
        // sessionPreviewPlanElementPreviewContainer is the base field filled from slot 0.
        this.sessionPreviewPlanElementPreviewContainer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be retrieved from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
        // Stays true from construction until executeBindings() runs.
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
}
