/*
 * Binds the catalog toolbar layout. The constructor resolves ten toolbar views plus the root into
 * an eleven-slot array, passes them to BaseCatalogToolbarBinding, registers itself on the root and
 * schedules a first pass. mDirtyFlags has one meaningful bit, 0x1. The constructor and
 * invalidateAll() set it, executeBindings() clears it, and hasPendingBindings() reports whether it
 * is set.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

/**
 * Binding for the catalog toolbar. It binds no expressions, so executeBindings() only clears flags.
 */
public class CatalogToolbarBindingImpl extends BaseCatalogToolbarBinding  {

    /**
     * Each id gets its own slot from 1 to 10, and slot 0 is the root, which gives the 11 passed to
     * mapBindings. Adding a view means adding an id here, raising that count and adding a matching
     * cast below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.catalogToolbarDownloadButton, 1);
        sViewsWithIds.put(R.id.catalogToolbarTypeButton, 2);
        sViewsWithIds.put(R.id.catalogToolbar10MinsButton, 3);
        sViewsWithIds.put(R.id.catalogToolbar20MinsButton, 4);
        sViewsWithIds.put(R.id.catalogToolbar30MinsButton, 5);
        sViewsWithIds.put(R.id.catalogToolbar45MinsButton, 6);
        sViewsWithIds.put(R.id.catalogToolbar60MinsButton, 7);
        sViewsWithIds.put(R.id.catalogToolbarTypeContainer, 8);
        sViewsWithIds.put(R.id.catalogToolbarSingleTypeButton, 9);
        sViewsWithIds.put(R.id.catalogToolbarProgramTypeButton, 10);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CatalogToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private CatalogToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor's parameters; for example, slot 3, the
        // 10-minute toggle, comes first.
        super(bindingComponent, root, 0
            , (ToggleButton) bindings[3]
            , (ToggleButton) bindings[4]
            , (ToggleButton) bindings[5]
            , (ToggleButton) bindings[6]
            , (ToggleButton) bindings[7]
            , (ImageButton) bindings[1]
            , (ToggleButton) bindings[10]
            , (ToggleButton) bindings[9]
            , (ToggleButton) bindings[2]
            , (LinearLayout) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 from the field initializer with 0x1 under the lock. Both values are
        // nonzero, so the first pass is still pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Every write to the flags happens under this object's lock, the same lock
        // hasPendingBindings() and executeBindings() use. Without it a reader could see a
        // half-written 64-bit long.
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

    /**
     * After this pass, hasPendingBindings() returns false until invalidateAll() sets the bit
     * again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
