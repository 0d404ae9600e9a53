/*
 * Binds an OGCommunity to a header layout made of a logo image and two text views. setCommunity,
 * or setVariable with id 31, stores the community, sets bit 0x1 of mDirtyFlags and calls
 * requestRebind. The constructor and invalidateAll set bit 0x2 instead, which forces a full pass.
 * executeBindings later takes and clears the flags and writes the community's texts into the
 * views. Every read and write of the flags happens under the instance lock.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

import life.ongo.android.app.models.api.community.OGCommunity;

public class CommunityHeaderBindingImpl extends CommunityItemBinding {

    /**
     * Maps the logo's resource id to slot 3 of the bindings array; mapBindings finds the other
     * slots through layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 3);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public CommunityHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots in all: 0 for the root layout, 1 and 2 for the text views, 3 for the logo.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CommunityHeaderBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);

        // Registering the binding on the root view lets DataBindingUtil.getBinding return it from
        // that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // Id 31 is the only variable; any other id stores nothing and returns false.
        if (31 == variableId) {
            setCommunity((OGCommunity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCommunity(OGCommunity community) {
        this.mCommunity = community;
        synchronized (this) {
            // Bit 0x1 records a community change and stays separate from the full-rebind bit 0x2,
            // so both survive until the next pass.
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OGCommunity community = mCommunity;

        String subtitleGet = null;
        String titleGet = null;
        // Mask 0x3 covers both a community change and a full rebind. With a null community, both
        // texts are set to null.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (community != null) {
                // read community.name
                subtitleGet = community.getName();
                // read community.info
                titleGet = community.getInfo();
            }

        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // As read above, the community's info goes to mTitle and its name goes to mSubtitle.
            TextViewBindingAdapter.setText(this.mTitle, titleGet);
            TextViewBindingAdapter.setText(this.mSubtitle, subtitleGet);
        }
    }

}
