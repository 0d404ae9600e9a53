/*
 * Connects the session summary notes layout, whose root is a LinearLayout, to its edit text,
 * character count text and save button. The constructor maps the tree into four slots, passes the
 * children to SessionSummaryNotesBinding, stores itself on the root and schedules a pass. With
 * nothing bound, executeBindings only clears the bit 0x1 that the constructor and invalidateAll
 * set.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class SessionSummaryNotesBindingImpl2 extends SessionSummaryNotesBinding {

    /**
     * Edit text 1, character count 2 and save button 3, with the root at slot 0, for 4 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, until the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sessionSummaryNotesEditText, 1);
        sViewsWithIds.put(R.id.sessionSummaryNotesCharCountIndicator, 2);
        sViewsWithIds.put(R.id.sessionSummaryNotesSaveButton, 3);
    }

    public SessionSummaryNotesBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SessionSummaryNotesBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is count, edit text, button, so the slots are read as 2, 1, 3.
        super(bindingComponent, root, 0, (TextView) bindings[2], (AppCompatEditText) bindings[1], (Button) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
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
        // No variables exist, so a pass only resets the bits, leaving hasPendingBindings false
        // until invalidateAll runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
