/*
 * Binds a confirmation card with four values. Each setter stores a value, ORs in one dirty bit,
 * notifies the change and schedules a rebind, and executeBindings later pushes only the dirty
 * values into the card's views. The expanded flag shows or hides the badge text and avatar image
 * together, and a missing caption falls back to the app's ok string. Setters write fields with
 * other names: setTitle fills mDescription, setCaption fills mTitle and setDescription fills
 * mCaption.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class ConfirmationBinding extends TextImageCardBinding {

    public final ConstraintLayout mRoot;
    /**
     * Bits: 1 expanded, 2 mCaption, 4 mDescription, 8 mTitle, 16 full refresh.
     */
    public long mDirtyFlags;

    public ConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five child views at 1 to 5, all found by their binding
        // tags, since no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, (SparseIntArray) null));
    }

    // Receives the views mapped once by the public constructor.
    private ConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Each mapped view's binding tag is cleared once the view is held in a field.
        this.badgeText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.countText.setTag(null);
        this.footerText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting only the full-refresh bit makes the first pass write every view.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // The title is kept in mDescription and later shown in countText.
        mDescription = Title;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setCaption(String Caption) {
        // The caption is kept in mTitle and later shown in footerText.
        mTitle = Caption;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean expanded = this.mExpanded;
        String caption = this.mCaption;
        String description = this.mDescription;
        String title = this.mTitle;
        String captionText = null;
        // Each dirty bit marks one changed variable; only the views depending on it are refreshed.
        long expandedDirty = dirtyFlags & 0x11L;
        boolean captionMissing = false;
        int visibility;
        if (expandedDirty != 0L) {
            // safeUnbox turns a null flag into false, so an unset expanded value hides the views.
            boolean isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (expandedDirty != 0L) {
                dirtyFlags |= isExpanded ? 64L : 32L;
            }
            if (!isExpanded) {
                // 8 is View.GONE and 0 is View.VISIBLE; for example, setExpanded(false) leaves
                // badgeText and avatarImage gone.
                visibility = 8;
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
        }
        // 0x12 is the mCaption bit plus full refresh; 0x14 and 0x18 below pair mDescription and
        // mTitle with it in the same way.
        long captionDirty = dirtyFlags & 0x12L;
        if (captionDirty != 0L) {
            // A null mCaption selects the fallback string below.
            if (caption == null) {
                captionMissing = true;
            }
            if (captionDirty != 0L) {
                dirtyFlags |= captionMissing ? 256L : 128L;
            }
        }
        long descriptionDirty = dirtyFlags & 0x14L;
        long titleDirty = dirtyFlags & 0x18L;
        captionDirty = dirtyFlags & 0x12L;
        if (captionDirty != 0L) {
            // Example: setDescription(null) sets bit 2, captionMissing becomes true, and
            // subtitleText shows the ok string resource; a non-null caption is shown as it is.
            captionText = captionMissing ? this.subtitleText.getResources().getString(R.string.ok) : caption;
        }
        // Uses the same mask as the computation above, so the default visibility of 0 from the
        // else branch is never applied.
        if ((dirtyFlags & 0x11L) != 0L) {
            this.badgeText.setVisibility(visibility);
            this.avatarImage.setVisibility(visibility);
        }
        if (captionDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, captionText);
        }
        if (descriptionDirty != 0L) {
            TextViewBindingAdapter.setText(this.countText, description);
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.footerText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else if (73 == variableId) {
            setCaption((String) variable);
        }
        else if (1 == variableId) {
            setDescription((String) variable);
        }
        else if (24 == variableId) {
            setExpanded((Boolean) variable);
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
    public void setDescription(String description) {
        mCaption = description;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
}
