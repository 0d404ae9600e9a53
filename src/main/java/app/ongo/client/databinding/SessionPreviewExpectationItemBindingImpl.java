/*
 * Binds a session preview item layout, a LinearLayout root holding an image and two text views
 * that are found by id and handed to ElementPreviewBinding. No variable id is accepted, and
 * executeBindings only clears the dirty bits. The views therefore keep whatever the layout or the
 * caller sets on them.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class SessionPreviewExpectationItemBindingImpl extends ElementPreviewBinding  {

    /**
     * Image at slot 1, title at slot 2 and duration at slot 3; slot 0 is the root, giving 4
     * entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sessionPreviewExpectationItemPreview, 1);
        sViewsWithIds.put(R.id.sessionPreviewExpectationItemTitle, 2);
        sViewsWithIds.put(R.id.sessionPreviewExpectationItemDuration, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public SessionPreviewExpectationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SessionPreviewExpectationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass parameter order: the duration view at slot 3 first, then the image
        // at slot 1 and the title at slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 is the only bit used; it marks the full rebind requested here and by
                // invalidateAll.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every id is rejected, so a caller going through setVariable gets false and nothing is
        // stored; setElement has to be called directly.
        variableSet = false;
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
    public void setElement(life.ongo.android.app.models.api.session.OGElement Element) {
        // Stores the element only; no dirty bit is set and no rebind is requested.
        this.element = Element;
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
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
