/*
 * Binds a stopwatch session element. Three string setters each store a value, set one dirty bit,
 * notify the change and schedule a rebind, and executeBindings copies the dirty values into text
 * views. Values land in views whose names differ from the setters: mDescription goes to the title
 * view, mSubtitle to the description view and mTitle to the action button's text. Bit 8 refreshes
 * all three and is set at construction and by invalidateAll.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.google.android.exoplayer2.ui.PlayerView;

public class SessionStopwatchElementBinding extends AbstractSessionStopwatchBinding {

    /**
     * Player, image and progress bar take slots 4 to 6; slots 0 to 3 hold the root, description,
     * title and button, found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRoot;
    /**
     * Bits: 1 title, 2 subtitle, 4 description, 8 full refresh.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sessionStopwatchElementPlayer, 4);
        sViewsWithIds.put(R.id.sessionStopwatchElementImage, 5);
        sViewsWithIds.put(R.id.sessionStopwatchElementProgressBar, 6);
    }

    public SessionStopwatchElementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private SessionStopwatchElementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (PlayerView) bindings[4], (ProgressBar) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (Button) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView.setTag(null);
        this.mDescriptionView.setTag(null);
        this.mActionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // 73 is the id setVariable routes to this setter.
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets its bit again
            // for the next one.
            mDirtyFlags = 0L;
        }
        String stringValue = mTitle;
        String subtitleValue = mSubtitle;
        String descriptionValue = mDescription;
        // Each mask pairs one value bit with bit 8: 9 for title, 10 for subtitle and 12 for
        // description.
        long titleDirty = dirtyFlags & 9L;
        long subtitleDirty = dirtyFlags & 10L;
        long descriptionDirty = dirtyFlags & 12L;
        if (descriptionDirty != 0) {
            // Example: setDescription("Warm up") sets bit 4, and 4 & 12 is nonzero, so mTitleView
            // shows the text while the other views stay untouched.
            TextViewBindingAdapter.setText(mTitleView, descriptionValue);
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(mDescriptionView, subtitleValue);
        }
        if (titleDirty != 0) {
            // The button's text comes from mTitle.
            TextViewBindingAdapter.setText(mActionButton, stringValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 73, 7 and 64 route to setSubtitle, setTitle and setDescription; any other id returns
        // false and stores nothing.
        if (73 == variableId) {
            setSubtitle((String) variable);
        }
        else if (7 == variableId) {
            setTitle((String) variable);
        }
        else if (64 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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
    public void setTitle(String Title) {
        mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setDescription(String Description) {
        mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }
}
