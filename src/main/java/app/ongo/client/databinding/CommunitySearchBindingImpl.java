/*
 * Builds the binding from an inflated root. mapBindings fills a ten-slot array with the root at
 * slot 0 and the nine ids listed in sViewsWithIds, and the private constructor hands slots 1 to 9
 * to the superclass as typed views. The constructor then marks the binding dirty, and the next
 * binding pass clears the flag without touching any view.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

/**
 * Binds the community search screen. It has no variables, so a binding pass only clears the
 * pending flag.
 */
public class CommunitySearchBindingImpl extends CommunityEntityRepliesBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. The slot numbers must
     * match the indexes the private constructor casts, or a view lands in the wrong field or the
     * cast fails.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.communityEntityRepliesContainer, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.input, 3);
        sViewsWithIds.put(R.id.communityEntityRepliesRecyclerAvatar, 4);
        sViewsWithIds.put(R.id.repliesList, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.toggleOne, 7);
        sViewsWithIds.put(R.id.toggleTwo, 8);
        sViewsWithIds.put(R.id.sendButton, 9);
    }

    public CommunitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The count 10 covers slot 0 for the root plus the nine slots 1 to 9 named in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CommunitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (android.widget.ToggleButton) bindings[7]
                , (android.widget.ToggleButton) bindings[8]
                , (android.widget.Button) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with the single bit this binding uses, so
                // hasPendingBindings stays true until executeBindings runs.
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
