/*
 * Connects the session summary header layout, whose root is a CardView, to its twelve child views.
 * The constructor maps the tree into thirteen slots, passes the children to
 * SessionSummaryHeaderBinding, clears the root's tag, stores itself on the root and schedules a
 * pass. Nothing is bound, so executeBindings only clears the bit 0x1 that the constructor and
 * invalidateAll set.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class SessionSummaryHeaderBindingImpl extends SessionSummaryHeaderBinding {

    /**
     * Every child has an id entry, at slots 1 to 12, and the root CardView takes slot 0, so
     * mapBindings fills 13 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView rootCard;
    /**
     * Starts at -1, with every bit set, until the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sessionSummaryHeaderImage, 1);
        sViewsWithIds.put(R.id.sessionSummaryHeaderTitle, 2);
        sViewsWithIds.put(R.id.sessionSummaryHeaderMetricsContainer, 3);
        sViewsWithIds.put(R.id.sessionSummaryMetricDurationContainer, 4);
        sViewsWithIds.put(R.id.sessionSummaryMetricDurationValue, 5);
        sViewsWithIds.put(R.id.sessionSummaryMetricDurationLabel, 6);
        sViewsWithIds.put(R.id.sessionSummaryMetricDurationVolumeBuffer, 7);
        sViewsWithIds.put(R.id.sessionSummaryMetricVolumeContainer, 8);
        sViewsWithIds.put(R.id.sessionSummaryMetricVolumeValue, 9);
        sViewsWithIds.put(R.id.sessionSummaryMetricVolumeLabel, 10);
        sViewsWithIds.put(R.id.sessionSummaryHeaderTimestamp, 11);
        sViewsWithIds.put(R.id.sessionSummaryHeaderIcon, 12);
    }

    public SessionSummaryHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SessionSummaryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the parent's parameter order: icon 12, image 1, metrics 3, timestamp
        // 11, title 2, duration container 4, label 6, value 5, buffer 7, volume container 8, label
        // 10, value 9.
        super(bindingComponent, root, 0, (ImageView) bindings[12], (ImageView) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[11], (TextView) bindings[2], (FrameLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (Space) bindings[7], (FrameLayout) bindings[8], (TextView) bindings[10], (TextView) bindings[9]);
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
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
        // No variables exist, so a pass only resets the bits, and hasPendingBindings stays false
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
