/*
 * Binds two variables, loading and title, to a progress bar's visibility and to a text view. Each
 * setter stores its value and sets its own bit in dirtyFlags under a lock, then notifies observers
 * with its variable id and calls requestRebind. invalidateAll sets bit 0x4 to force both.
 * executeBindings takes and clears the bits in one locked step and writes each view only when its
 * own bit or 0x4 is set, so a title change leaves the progress bar alone.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public class SessionAudioElementBinding extends SessionAudioElementBaseBinding  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Only the player view is found by id, at slot 3. Slots 1 and 2 come from binding tags and
        // slot 0 is the root, for 4 slots.
        viewIndexes.put(R.id.sessionAudioElement, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ProgressBar loadingIndicator;

    public long dirtyFlags = -1;
    public SessionAudioElementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }
    private SessionAudioElementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the view with id sessionAudioElement, becomes playerView, and slot 2 becomes
        // titleView.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[1];
        this.loadingIndicator.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 26 and 73 are the same ones setLoading and setTitle notify. A value of the wrong
        // type fails the cast.
        if (26 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (73 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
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
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.mLoading;
        java.lang.String title = this.mTitle;
        int androidVisibilityViewVISIBLEAndroidVisibilityViewGONE = 0;
        boolean loadingBoolean0 = false;

        // 0x6 means loading (0x2) or full refresh (0x4). Example: after setLoading(true) the flags
        // are 0x2, so this block runs and the indicator becomes VISIBLE. A null or false value
        // gives GONE through safeUnbox.
        if ((dirtyFlags & 0x6L) != 0) {
            loadingBoolean0 = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x6L) != 0) {
                // Bits 0x8 and 0x10 change only the local copy, and the later tests do not depend
                // on them.
                if(loadingBoolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                androidVisibilityViewVISIBLEAndroidVisibilityViewGONE = ((loadingBoolean0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingIndicator.setVisibility(androidVisibilityViewVISIBLEAndroidVisibilityViewGONE);
        }
        // 0x5 means title (0x1) or full refresh. With flags 0x2 alone, 0x2 & 0x5 = 0, so the title
        // view is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // bind the text to the view
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
