/*
 * Binds five values of a community post to views: user name, timestamp, content and likes go into
 * text views, and the loading flag shows or hides a progress bar. Each setter stores its value,
 * sets its own dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose bit, or the full-rebind bit 0x20, is set.
 * setVariable reaches the same setters by numeric id.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class CommunityPostBindingImpl extends CommunityPostBinding2 {

    /**
     * Only children with no bound value have id entries, at slots 6 to 18. Slots 1 to 5 hold the
     * views that receive values and are found by their tags, and slot 0 is the root, for 19 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final android.widget.ProgressBar loadingProgress;
    public final android.widget.TextView timestampText;
    public final android.widget.TextView likesText2;
    public final android.widget.TextView userNameText;

    /**
     * Bits: user name 0x1, content 0x2, timestamp 0x4, loading 0x8, likes 0x10, and 0x20 for a
     * full rebind. The field is -1 until the constructor sets 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.communityPostUserAvatar, 6);
        sViewsWithIds.put(R.id.communityPostHeaderContainer, 7);
        sViewsWithIds.put(R.id.communityPostMenuButton, 8);
        sViewsWithIds.put(R.id.communityPostContentTextView, 9);
        sViewsWithIds.put(R.id.communityPostMediaContainer, 10);
        sViewsWithIds.put(R.id.communityPostVideoView, 11);
        sViewsWithIds.put(R.id.communityPostImageView, 12);
        sViewsWithIds.put(R.id.communityPostActionsContainer, 13);
        sViewsWithIds.put(R.id.communityPostLikeButton, 14);
        sViewsWithIds.put(R.id.communityPostAllComment, 15);
        sViewsWithIds.put(R.id.communityPostCommentRecycler, 16);
        sViewsWithIds.put(R.id.communityPostCommentContainer, 17);
        sViewsWithIds.put(R.id.communityPostCommentAvatar, 18);
    }

    public CommunityPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private CommunityPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order. Slot 0 becomes
        // rootLayout and slot 2 becomes subtitleText.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.CheckBox) bindings[14]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[11]
        );
        // Clears the tags mapBindings used to find the bound views. rootLayout and subtitleText
        // are reached through the parent's fields.
        this.rootLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[1];
        this.loadingProgress.setTag(null);
        this.timestampText = (android.widget.TextView) bindings[3];
        this.timestampText.setTag(null);
        this.likesText2 = (android.widget.TextView) bindings[4];
        this.likesText2.setTag(null);
        this.subtitleText.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[5];
        this.userNameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Sets only the full-rebind bit, which every mask in executeBindings includes, so the
            // first pass writes all five views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a numeric variable id to its typed setter; each id is the same one that setter
        // later sends to notifyPropertyChanged. An unknown id returns false and changes nothing,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (27 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setLikesText((String) variable);
        }
        else if (41 == variableId) {
            setTimestamp((String) variable);
        }
        else if (74 == variableId) {
            setContentText((String) variable);
        }
        else if (39 == variableId) {
            setUserName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits in one locked step. A setter running at the same time either
        // lands in this snapshot or sets a fresh bit that causes another pass, so no change is
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNameJava = null;
        java.lang.String contentTextJava = null;
        java.lang.String timestampJava = null;
        java.lang.Boolean loadingJava = null;
        int loadingProgressVisibility = 0;
        java.lang.String likesTextJava = null;
        // Fields are read after the lock is released, so a value set after the snapshot can
        // already appear here. Its own bit still remains for the next pass.
        userNameJava = mUserName;
        contentTextJava = mContentText;
        timestampJava = mTimestamp;
        loadingJava = mLoading;
        likesTextJava = mLikesText;


        // Runs when loading changed (0x8) or on a full rebind (0x20). safeUnbox turns a null flag
        // into false, so after setLoading(null) the flags are 0x8, 0x8 & 0x28 = 0x8, and the
        // progress bar ends up GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean loadingJavaBoolean = false;
            loadingJavaBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loadingJava);
            if ((dirtyFlags & 0x28L) != 0) {
                if (loadingJavaBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // the progress bar is shown only while loading
            loadingProgressVisibility = ((loadingJavaBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x22 is the content bit 0x2 plus the full-rebind bit, and the content text is
        // written into subtitleText. After only setContentText the flags are 0x2, so this block
        // runs and the blocks with masks 0x28, 0x24, 0x30 and 0x21 are skipped.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, contentTextJava);
        }
        // Uses the same 0x28 mask as the block that computed the visibility, so the default 0 is
        // never applied when that block was skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }
        // Timestamp bit 0x4 combined with 0x20. Likes (0x10) and user name (0x1) below are
        // combined with 0x20 in the same way.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, timestampJava);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesText2, likesTextJava);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userNameJava);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the variable loading
     *
     * @param loading the new value
     */
    @Override
    public void setLoading(java.lang.Boolean loading) {
        // The value is stored before its bit is set, so the pass that the bit triggers reads the
        // new value.
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners under the id that setVariable maps to setLoading, then schedules a
        // pass. The other setters follow the same order, each with its own bit and id.
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public void setLikesText(String likesText) {
        this.mLikesText = likesText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void setContentText(String contentText) {
        this.mContentText = contentText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public void setUserName(String userName) {
        this.mUserName = userName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

}
