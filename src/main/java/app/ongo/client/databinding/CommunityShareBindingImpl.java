/*
 * Binds the community share layout's six values to its views. mapBindings fills a 20-entry view
 * array, and the constructor hands most slots to the abstract parent. Each setter stores a field,
 * sets one dirty bit under the lock on this and requests a rebind. executeBindings then takes and
 * clears the mask in one step and rewrites only the views whose bit, or the full-rebind bit 0x40,
 * is set. That covers title and subtitle text, the counter label, and the visibility of the
 * inputs, the share-type icon and the attachment frame.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class CommunityShareBindingImpl extends CommunityShareBinding {

    /**
     * Slots 9–19 are found by id. Slots 1–8 are the views executeBindings() writes to, and slot 0 is the
     * NestedScrollView root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.communityShareTypeTab, 9);
        sViewsWithIds.put(R.id.communitySharePostSegmentControl, 10);
        sViewsWithIds.put(R.id.communityShareQuestionSegmentControl, 11);
        sViewsWithIds.put(R.id.communityShareCardContainer, 12);
        sViewsWithIds.put(R.id.communityShareAvatar, 13);
        sViewsWithIds.put(R.id.communityShareHelpContainer, 14);
        sViewsWithIds.put(R.id.communityShareHelpButton, 15);
        sViewsWithIds.put(R.id.communityShareAttachmentPreview, 16);
        sViewsWithIds.put(R.id.communityShareToolbar, 17);
        sViewsWithIds.put(R.id.communityShareAttachMedia, 18);
        sViewsWithIds.put(R.id.communityShareUploadButton, 19);
    }
    /**
     * Views kept only here: slot 0 is the root, slots 1 and 2 show title and subtitle, and slot 8
     * is the frame whose visibility follows attachmentVisible.
     */
    public final androidx.core.widget.NestedScrollView mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.FrameLayout mboundView8;

    public CommunityShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns one entry per slot, 0 through 19. Views missing from sViewsWithIds,
        // slots 0 to 8, are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private CommunityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 3 becomes shareTypeIcon, slot 4
        // titleInput, slot 7 bodyInput, slot 6 counterText and slot 5 linkInput. Reordering either
        // list would swap views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            );
        // Views found through binding tags have those tags cleared now that mapping is done.
        this.shareTypeIcon.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.titleInput.setTag(null);
        this.bodyInput.setTag(null);
        this.counterText.setTag(null);
        this.linkInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x40 is in every mask tested in executeBindings() (0x41, 0x42, 0x44, 0x48, 0x50, 0x60), so the
        // first pass writes every bound view. It replaces the all-ones initializer, which already
        // ran after super().
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits. That loses nothing,
                // because 0x40 alone makes every guarded write run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 22, 57, 74, 8 and 42 route to attachmentVisible, postMode, title, subtitle and
        // postCount, and any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast. No id reaches setRemainingCharacters.
        if (22 == variableId) {
            setAttachmentVisible((Boolean) variable);
        }
        else if (57 == variableId) {
            setPostMode((Boolean) variable);
        }
        else if (74 == variableId) {
            setTitle((String) variable);
        }
        else if (8 == variableId) {
            setSubtitle((String) variable);
        }
        else if (42 == variableId) {
            setPostCount((Integer) variable);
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

    /**
     * Dirty bits are title 0x1, postCount 0x2, subtitle 0x4, remainingCharacters 0x8, postMode 0x10
     * and attachmentVisible 0x20. The field is written before its bit is set under the lock, so a
     * pass that takes the bit also reads the new value.
     */
    @Override
    public void setAttachmentVisible(Boolean AttachmentVisible) {
        this.attachmentVisible = AttachmentVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // The id passed here is the same one setVariable maps to this setter.
        notifyPropertyChanged(22);
        requestRebind();
    }
    @Override
    public void setPostMode(Boolean PostMode) {
        this.postMode = PostMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setPostCount(Integer PostCount) {
        this.postCount = PostCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public void setRemainingCharacters(Integer RemainingCharacters) {
        // Unlike the other setters, this one sends no property-change notification, so it is
        // reached only by direct calls.
        this.remainingCharacters = RemainingCharacters;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable field is ever
        // registered to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs during the pass sets
            // its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Integer postCount = this.postCount;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean postMode = this.postMode;
        java.lang.Boolean attachmentVisible = this.attachmentVisible;
        java.lang.Integer remainingCharacters = this.remainingCharacters;
        long postCountDirty = dirtyFlags & 0x42L;
        int gone = 8;
        int attachmentVisibility = 0;
        int firstInputVisibility;
        int secondInputVisibility;
        // postCount 1 shows the first input, 2 shows the second input and the link input
        if (postCountDirty != 0L) {
            // safeUnbox turns a null postCount into 0, which matches neither type, so all three
            // inputs are hidden. Example: postCount 2 gives firstInputVisibility 8, which is gone,
            // and secondInputVisibility 0, which is visible.
            int postCountValue = safeUnbox(postCount);
            boolean isFirstType = postCountValue == 1;
            boolean isSecondType = postCountValue == 2;
            if (postCountDirty != 0L) {
                dirtyFlags |= isFirstType ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x42L) != 0L) {
                dirtyFlags |= isSecondType ? 256L : 128L;
            }
            firstInputVisibility = isFirstType ? 0 : 8;
            secondInputVisibility = isSecondType ? 0 : 8;
        } else {
            // These defaults are never applied, because the same 0x42 test guards the
            // setVisibility calls below.
            firstInputVisibility = 0;
            secondInputVisibility = 0;
        }
        // Example: remainingCharacters 140 with bit 0x8 set gives "140 characters remaining". When
        // neither 0x8 nor 0x40 is set, the label stays null and is not written.
        java.lang.String counterLabel = (dirtyFlags & 0x48L) != 0L ? remainingCharacters + " characters remaining" : null;
        long postModeDirty = dirtyFlags & 0x50L;
        int postModeVisibility;
        if (postModeDirty != 0L) {
            // A null postMode unboxes to false, which hides shareTypeIcon.
            boolean postModeValue = safeUnbox(postMode);
            if (postModeDirty != 0L) {
                dirtyFlags |= postModeValue ? 16384L : 8192L;
            }
            postModeVisibility = postModeValue ? 0 : 8;
        } else {
            postModeVisibility = 0;
        }
        long attachmentDirty = dirtyFlags & 0x60L;
        if (attachmentDirty != 0L) {
            // A null attachmentVisible unboxes to false, so the slot 8 frame is gone.
            boolean attachmentValue = safeUnbox(attachmentVisible);
            if (attachmentDirty != 0L) {
                dirtyFlags |= attachmentValue ? 1024L : 512L;
            }
            attachmentVisibility = attachmentValue ? 0 : gone;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.shareTypeIcon.setVisibility(postModeVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView8.setVisibility(attachmentVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The link input always shares the second input's visibility.
            this.titleInput.setVisibility(firstInputVisibility);
            this.bodyInput.setVisibility(secondInputVisibility);
            this.linkInput.setVisibility(secondInputVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.counterText, counterLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
