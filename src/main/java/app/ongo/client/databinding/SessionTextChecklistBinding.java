/*
 * Binds a checklist element layout: the element text variable appears in elementTitle, while the
 * button and recycler view are only handed to the base class. setElementText stores the text, sets
 * bit 0x1, notifies id 73 and requests a rebind; the constructor and invalidateAll set bit 0x2 for
 * a full pass. executeBindings swaps the word for zero under the lock and writes the title when
 * either bit is present.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import androidx.databinding.DataBindingComponent;

public class SessionTextChecklistBinding extends SessionTextChecklistBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Slots 2 and 3 come from this table; slot 0 is the root and slot 1 the title, whose tags
        // the constructor clears.
        viewIds.put(R.id.sessionTextChecklistElementButton, 2);
        viewIds.put(R.id.sessionTextChecklistElementRecyclerView, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    public SessionTextChecklistBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 4 is the array length, covering slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private SessionTextChecklistBinding(final DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // elementTitle is the base field filled from slot 1 by the super call, so it can only be
        // untagged after that call.
        this.elementTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    /**
     * Example: after setElementText the word is 0x1, and 0x1 & 0x3 is nonzero, so the title is
     * written and the word is left at 0.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        final String mElementText = this.mElementText;
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.elementTitle, mElementText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    /**
     * Id 73 is also the text id used by ProfileCompleteBinding's date and by
     * SessionCounterBinding, so one setVariable(73, text) call fits any of the three. Other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setElementText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        return false;
    }

    /**
     * Bit 0x1 and the full-pass bit 0x2 together make mask 0x3, so either one rewrites
     * elementTitle.
     */
    @Override
    public void setElementText(final String ElementText) {
        this.mElementText = ElementText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
}
