/*
 * Binds the session preview set header. The constructor maps the root and four id-matched views
 * into five slots, reorders them into BaseSessionPreviewSetHeaderBinding's parameters, keeps the
 * root LinearLayout, registers the binding on the root and requests a pass. mDirtyFlags only
 * tracks a pending pass through bit 0x1.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

/**
 * Binding for a set header in the session preview. It binds no expressions, so executeBindings() only clears
 * flags.
 */
public class SessionPreviewSetHeaderBindingImpl extends BaseSessionPreviewSetHeaderBinding  {

    /**
     * Slot numbers follow layout order: container 1, title 2, icon 3, count 4, with slot 0 for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sessionPreviewSetHeaderContainer, 1);
        sViewsWithIds.put(R.id.sessionPreviewSetHeaderTitle, 2);
        sViewsWithIds.put(R.id.sessionPreviewSetHeaderIcon, 3);
        sViewsWithIds.put(R.id.sessionPreviewSetHeaderCount, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SessionPreviewSetHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SessionPreviewSetHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as container, count, icon, title, which means slots 1, 4, 3, 2. Mixing up the
        // slots of the two TextViews would still compile and would swap title and count.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the -1 field value; any nonzero value marks a pending pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll() until executeBindings() clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, since no fields are observed with a local field count of 0.
     */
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
}
