/*
 * Binds two text views inside a ScrollView root to the title and subtitle strings held by
 * TextPairBaseBinding. setTitle and setSubtitle each store the string, set their own dirty bit
 * (0x1 and 0x2), notify listeners and request a rebind. The constructor and invalidateAll set 0x4
 * for a full rebind. executeBindings snapshots and clears the bits, then sets each text only when
 * its own bit or the full-rebind bit is present.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class ScrollTextBindingImpl extends TextPairBaseBinding  {

    // views
    public final android.widget.ScrollView mboundView0;

    public ScrollTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is passed; the root and both text views fill slots 0 to 2, and all three
        // have their tags cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ScrollTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to setTitle and id 48 to setSubtitle; other ids return false and store
        // nothing.
        if (4 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (48 == variableId) {
            setSubtitle((java.lang.String) variable);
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
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property 4 before the rebind is requested; setSubtitle does the same
        // for id 48.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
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
            // Clearing inside the lock means that a setter racing this pass marks its bit again
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // Example: after setSubtitle("x") only bit 0x2 is set, so mask 0x6 matches, 0x5 does not
        // and only the subtitle view changes; after invalidateAll, bit 0x4 satisfies both masks.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
