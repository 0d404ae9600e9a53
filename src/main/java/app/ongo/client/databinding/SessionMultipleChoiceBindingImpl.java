/*
 * Builds a multiple-choice element and writes its title into the text view at slot 1. A title
 * arrives through setTitle, either directly or through setVariable with id 73. setTitle stores it,
 * sets bit 0x1, notifies id 73 and requests a pass, and executeBindings then writes the text. The
 * list at slot 2 and the empty text at slot 3 are handed to the base class and get nothing from a
 * pass.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

/**
 * Binding for a multiple-choice element: the title at slot 1 and the choices list. Bit 0x1
 * marks a new title and 0x2 is the initial bit.
 */
public class SessionMultipleChoiceBindingImpl extends TitledListBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sessionMultipleChoiceElementRecyclerView, 2);
        sViewsWithIds.put(R.id.titledListEmptyText, 3);
    }

    public SessionMultipleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Four slots: the root, the title view, and the two ids in sViewsWithIds at slots 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SessionMultipleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 also drops a pending 0x1, which is harmless because the 0x3 mask in
                // executeBindings writes the title on either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 73 is taken, and its value is cast to String, so a value of another type throws
        // ClassCastException. Any other id returns false, which tells the caller the variable was
        // not set here.
        if (73 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets callbacks registered on this binding hear of the new title
        // under id 73, apart from the rebind.
        notifyPropertyChanged(73);
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Mask 0x3 matches the first pass or a new title.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
