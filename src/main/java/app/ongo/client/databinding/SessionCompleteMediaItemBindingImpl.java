/*
 * Builds the media tile binding, whose only view is the root ImageView at slot 0. With no
 * sViewsWithIds table, mapBindings fills a one-slot array with the root alone.
 * SessionSummaryMediaAdapter takes mboundView0 as its holder's view.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

/**
 * Binding for one photo or video tile in the session summary media grid. The tile is the
 * root image itself and has no variables, so a binding pass only clears the pending flag.
 */
public class SessionCompleteMediaItemBindingImpl extends ViewDataBinding {

    // views
    public final android.widget.ImageView mboundView0;

    public long mDirtyFlags = -1L;

    public SessionCompleteMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SessionCompleteMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base class gets no child views, so the root ImageView is reachable only through
        // mboundView0.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding ties the binding to the view
        // it was inflated from.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a pending pass; executeBindings clears it without touching
                // the image.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
