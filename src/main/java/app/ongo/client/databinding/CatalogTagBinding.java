/*
 * Binds a tag row's layout. Views are mapped once in the constructor; setTagName records the new
 * name and marks bit 1 dirty, and executeBindings, run when the scheduled rebind fires, copies the
 * name into the label. Bit 2 means everything is stale and is set at construction and by
 * invalidateAll, so the first pass always writes the label.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class CatalogTagBinding extends AbstractCatalogTagBinding {

    /**
     * Maps layout ids to slots in the mapped view array; the image and selected icon land in slots
     * 2 and 3, while the root and label fill slots 0 and 1 and are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.catalogTagImage, 2);
        sViewsWithIds.put(R.id.catalogTagSelectedIcon, 3);
    }

    public final LinearLayout mRoot;
    /**
     * Bit 1 is the tag name and bit 2 a full refresh; zero means nothing is left to rebind.
     */
    public long mDirtyFlags;

    public CatalogTagBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root, the label, the image and the selected icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CatalogTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mLabel.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Lets the binding be looked up from its root view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter racing with this pass
            // re-marks its bit for the next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        String labelValue = this.mTagName;
        // Mask 3 covers both the tag name bit and the full-refresh bit; for example, after only
        // setTagName the flags are 1, and 1 & 3 is nonzero, so the label is updated.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mLabel, labelValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 69 is the same id setTagName passes to notifyPropertyChanged; any other id returns false
        // and stores nothing.
        if (69 == variableId) {
            setTagName((String) variable);
        }
        else {
            variableSet = false;
        }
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

    @Override
    public void setTagName(String TagName) {
        mTagName = TagName;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }
}
