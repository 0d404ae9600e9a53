/*
 * Binds the treadmill run input form. The constructor maps six views, hands the root, distance,
 * duration, save button, header image and title to the parent, and schedules one pass. With no
 * bindable variables, executeBindings only clears the pending flag, so input values are read from
 * the inherited EditText fields.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class RunTreadmillInputBinding extends AbstractRunInputBinding {
    /**
     * Header image, title, save button, distance and duration take slots 1 to 5; the root sits in
     * slot 0 and is found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 4 is the only bit used and means a full refresh is pending.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.runInputHeaderImage, 1);
        sViewsWithIds.put(R.id.runTreadmillInputTitle, 2);
        sViewsWithIds.put(R.id.runTreadmillInputSaveButton, 3);
        sViewsWithIds.put(R.id.runTreadmillInputDistance, 4);
        sViewsWithIds.put(R.id.runTreadmillInputDuration, 5);
    }
    public RunTreadmillInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    // Receives the views mapped once by the public constructor.
    private RunTreadmillInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (EditText) bindings[4], (EditText) bindings[5], (Button) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;

        // Clears the root's binding tag now that mRoot holds the view.
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a pass just resets the flags, after which
            // hasPendingBindings reports false.
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 4L;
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
