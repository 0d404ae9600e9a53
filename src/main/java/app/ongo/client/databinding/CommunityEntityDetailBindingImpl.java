/*
 * Binds the visible and hint variables to a detail layout: visible drives a frame's visibility and
 * hint drives the reply input's hint. Each setter stores its value, sets a dirty bit under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose bits are set.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class CommunityEntityDetailBindingImpl extends CommunityEntityDetailBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 to 2 have no
        // entry here and hold the bound views.
        sViewsWithIds.put(R.id.communityEntityDetailRecyclerView, 3);
        sViewsWithIds.put(R.id.communityShareAttachmentPreview, 4);
        sViewsWithIds.put(R.id.communityShareAttachmentRemoveButton, 5);
        sViewsWithIds.put(R.id.communityEntityReplyAvatar, 6);
        sViewsWithIds.put(R.id.communityEntityReplyAttachmentButton, 7);
        sViewsWithIds.put(R.id.communityEntityReplyButton, 8);
    }

    // Dirty bits: 0x1 visible, 0x2 hint, 0x4 full rebind.
    public long mDirtyFlags = -1;

    public final FrameLayout mboundView0;

    public CommunityEntityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root refresh layout at 0, the frame at 1, the reply input at 2, and the
        // six id views at 3 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CommunityEntityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // The bound views have their tags cleared once they are mapped, and then the root is
        // tagged with this binding under R.id.dataBinding.
        this.refreshLayout.setTag(null);
        this.replyInput.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Starts with only the full-rebind bit so the first pass sets both the hint and
                // the visibility.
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
        // These ids are the ones each setter passes to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (49 == variableId) {
            setHint((String) variable);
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
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHint(String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = mVisible;
        String hint = mHint;
        int visibleViewVISIBLEViewGONE = 0;

        // Example: after setHint alone the flags are 0x2, so this 0x5 test fails and visibility is
        // left alone, while the 0x6 test below passes; a full rebind (0x4) passes both.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null visible into false, so an unset flag yields GONE.
                boolean safeUnboxVisible = ViewDataBinding.safeUnbox(visible);
                if((dirtyFlags & 0x5L) != 0) {
                            dirtyFlags |= (safeUnboxVisible) ? 0x10L : 0x8L;
                }
                visibleViewVISIBLEViewGONE = ((safeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.replyInput.setHint(hint);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
}
