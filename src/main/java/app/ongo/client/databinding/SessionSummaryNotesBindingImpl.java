/*
 * Binds the session summary notes layout. mapBindings fills three slots: slot 0 is the
 * LinearLayout root, and slots 1 and 2 are the notes title and subtitle found by id. Both are
 * passed to TwoTextBinding. A one-bit dirty mask, locked on this, marks a pending pass. No
 * variables exist, so executeBindings only clears it.
 */
package app.ongo.client.databinding;

import android.view.View;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class SessionSummaryNotesBindingImpl extends TwoTextBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Title takes slot 1 and subtitle slot 2; the constructor reads them in reverse order.
        sViewsWithIds.put(R.id.sessionSummaryNotesTitle, 1);
        sViewsWithIds.put(R.id.sessionSummaryNotesSubtitle, 2);
    }
    public final android.widget.LinearLayout mboundView0;

    public SessionSummaryNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SessionSummaryNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the subtitle, is passed first and slot 1, the title, second, to match
        // TwoTextBinding's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones field initializer, which already ran right after super().
        // Only bit 0x1 is pending until executeBindings() clears it.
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
        // Every variableId is accepted and ignored, returning true, since the layout declares no
        // variables.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
