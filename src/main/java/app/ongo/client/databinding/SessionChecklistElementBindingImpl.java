/*
 * Binds a checklist element whose only bound value is its title. setChecklistTitle() or
 * setVariable() stores the title and sets bit 0x1, while the constructor and invalidateAll() set
 * 0x2. executeBindings() takes and clears the bits and writes the stored title into titleText when
 * either bit is present. The button and RecyclerView are resolved by id and passed to the base
 * class unchanged.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

/**
 * Binding for a checklist element. Bit 0x1 marks a new title and 0x2 is the initial bit. executeBindings()
 * refreshes the title when either is set.
 */
public class SessionChecklistElementBindingImpl extends BaseSessionChecklistElementBinding  {

    /**
     * Slots 2 and 3 come from these ids. Slot 1, the title text, is not listed and is found by
     * mapBindings from its binding tag; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sessionChecklistElementButton, 2);
        sViewsWithIds.put(R.id.sessionChecklistElementRecyclerView, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SessionChecklistElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SessionChecklistElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is button, list, title, so slots 2, 3 and 1 are passed in that order.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This also replaces any pending 0x1; the pass still rewrites the title because
                // 0x2 is in the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 73 is accepted; any other id returns false and leaves the title unchanged. A
        // non-String value for id 73 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (73 == variableId) {
            setChecklistTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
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
    public void setChecklistTitle(@Nullable java.lang.String ChecklistTitle) {
        this.mChecklistTitle = ChecklistTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is already set when observers are told, so hasPendingBindings() reports pending work to anything
        // reacting to the notification.
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a title set after this point raises 0x1 again
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setChecklistTitle("Warm-up") leaves the flags at 0x1, and 0x1 & 0x3 is nonzero,
        // so the label shows that string. A null title is passed to setText as it is.
        java.lang.String checklistTitle = mChecklistTitle;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, checklistTitle);
        }
    }
}
