/*
 * Locates the views of a session info card layout by resource id and passes them to the base card
 * binding. It declares no variables, so setVariable stores nothing and executeBindings only clears
 * the pending flag. The constructor and invalidateAll set bit 0x1 of mDirtyFlags under the
 * instance lock and call requestRebind. hasPendingBindings reports true until a pass has cleared
 * that bit.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class SessionInfoCardBindingImpl extends SessionInfoCardBinding {

    /**
     * Twelve view ids map to slots 1 to 12; slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sessionInfoCardTitle, 1);
        sViewsWithIds.put(R.id.sessionInfoCardCancelButton, 2);
        sViewsWithIds.put(R.id.sessionActivityInfoMediaContainer, 3);
        sViewsWithIds.put(R.id.sessionActivityInfoImage, 4);
        sViewsWithIds.put(R.id.sessionActivityInfoPlayer, 5);
        sViewsWithIds.put(R.id.sessionActivityInfoProgressBar, 6);
        sViewsWithIds.put(R.id.sessionActivityInfoTextContainer, 7);
        sViewsWithIds.put(R.id.sessionInfoActivityTitle, 8);
        sViewsWithIds.put(R.id.sessionInfoActivityDescription, 9);
        sViewsWithIds.put(R.id.sessionActivityInfoHistoryContainer, 10);
        sViewsWithIds.put(R.id.sessionActivityHistoryTitle, 11);
        sViewsWithIds.put(R.id.sessionActivityHistoryRecyclerView, 12);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public SessionInfoCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots in all: the root plus the twelve ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SessionInfoCardBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // Views are passed in the base constructor's order, not slot order: slot 12 (the history
        // list) comes first and slot 1 (the card title) last.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (android.widget.TextView) bindings[11],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.ImageView) bindings[4],
                (android.widget.FrameLayout) bindings[3],
                (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[5],
                (android.widget.ProgressBar) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[8],
                (android.widget.ImageButton) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding return this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // Returns true for any id and stores no value.
        boolean variableSet = true;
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
    public void executeBindings() {
        // With no variables, clearing the flags is all a pass does.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
