/*
 * Locates the nine views of the media preview layout and passes them to the base class; nothing is
 * data-bound. The only dirty bit, 0x1, is set by the constructor and invalidateAll and cleared by
 * executeBindings. hasPendingBindings is therefore true only until the scheduled bind pass runs
 * after each invalidation.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ongo.client.android.R;

public class MediaInfoPreviewBinding extends MediaInfoPreviewBaseBinding  {

    /**
     * Every non-root view is found by id, in slots 1 to 8. Slot 0 is the NestedScrollView root,
     * giving the array size 9 passed to mapBindings.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.mediaInfoPreviewPlayer, 1);
        viewIndexes.put(R.id.mediaInfoPreviewImage, 2);
        viewIndexes.put(R.id.mediaInfoPreviewProgressBar, 3);
        viewIndexes.put(R.id.mediaInfoPreviewContain, 4);
        viewIndexes.put(R.id.mediaInfoPreviewTitle, 5);
        viewIndexes.put(R.id.mediaInfoPreviewDescription, 6);
        viewIndexes.put(R.id.mediaInfoPreviewTitleHistory, 7);
        viewIndexes.put(R.id.mediaInfoPreviewHistoryRecyclerView, 8);
    }

    public final androidx.core.widget.NestedScrollView rootLayout;

    public long dirtyFlags = -1;
    public MediaInfoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }
    private MediaInfoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so slot 4, the
        // barrier, goes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding on the root view under the dataBinding id lets it be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing; this class has no field for a value to go
        // into.
        boolean variableSet = true;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
