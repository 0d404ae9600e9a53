/*
 * Binds one string variable, text, to an AppCompatTextView. setText stores the value, sets bit
 * 0x1, notifies observers with id 31 and requests a rebind. The constructor and invalidateAll set
 * bit 0x2 to force a full pass. executeBindings takes and clears the bits in one locked step and
 * writes the text when either bit is present.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ongo.client.android.R;

public class ViewOptionBinding extends TitleTextBinding  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Only the line view is found by id, at slot 2. Slot 1, the text view, comes from its
        // binding tag and slot 0 is the root, for 3 slots.
        viewIndexes.put(R.id.viewOptionCommunityLine, 2);
    }

    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public long dirtyFlags = -1;
    public ViewOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }
    private ViewOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag on the text view after mapBindings has used it.
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not taken. A
        // non-String value fails the cast.
        if (31 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 != 0. The text view
        // is therefore set to the current text, even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // bind the text to the view
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
