/*
 * Binds the community response item, mapping twenty views and pushing six variables into them:
 * title, subtitle and content text, plus media, progress and actions visibility. Each setter
 * stores its value in the base-class field, ORs its own bit into mDirtyFlags, notifies the same id
 * that setVariable dispatches on, and requests a rebind. executeBindings takes and clears the flag
 * word under the lock, then writes only the views whose mask overlaps it. The constructor and
 * invalidateAll set a shared bit that forces a full pass. Title and subtitle each feed two
 * TextViews, and the actions flag drives three containers.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import androidx.databinding.DataBindingComponent;

public class CommunityResponseBinding extends CommunityResponseBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Slots 11 to 19 come from this table; slots 0 to 10 are the views whose tags the
        // constructor clears.
        viewIds.put(R.id.communityResponseAvatar, 11);
        viewIds.put(R.id.communityCommentTime, 12);
        viewIds.put(R.id.communityCommentMenuButton, 13);
        viewIds.put(R.id.communityResponseMenuButton, 14);
        viewIds.put(R.id.communityResponseContentText, 15);
        viewIds.put(R.id.communityResponseMediaContainer, 16);
        viewIds.put(R.id.communityResponseVideoView, 17);
        viewIds.put(R.id.communityResponseImageView, 18);
        viewIds.put(R.id.communityResponseLikeButton, 19);
    }
    // views
    public final FrameLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView contentText2;
    public final ConstraintLayout actionsLayout;
    public final TextView subtitleText2;
    public final LinearLayout replyContainer;
    public final TextView titleText2;
    public final LinearLayout mediaLayout;
    public final TextView secondarySubtitleText;
    public final LinearLayout likeContainer;

    public CommunityResponseBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 20 is the array length, covering slots 0 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private CommunityResponseBinding(final DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: slot 13
        // becomes commentMenuButton, slot 11 communityResponseAvatar and slot 3
        // communityResponseName. A slot moved here must match that order, or the cast fails or the
        // field gets the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[17]
            );
        this.communityResponseName.setTag(null);
        // Views that receive variables are kept on this class, and each has its mapping tag
        // cleared once it is assigned.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.contentText2 = (android.widget.TextView) bindings[10];
        this.contentText2.setTag(null);
        this.actionsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.actionsLayout.setTag(null);
        this.subtitleText2 = (android.widget.TextView) bindings[4];
        this.subtitleText2.setTag(null);
        this.replyContainer = (android.widget.LinearLayout) bindings[5];
        this.replyContainer.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[6];
        this.titleText2.setTag(null);
        this.mediaLayout = (android.widget.LinearLayout) bindings[7];
        this.mediaLayout.setTag(null);
        this.secondarySubtitleText = (android.widget.TextView) bindings[8];
        this.secondarySubtitleText.setTag(null);
        this.likeContainer = (android.widget.LinearLayout) bindings[9];
        this.likeContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only 0x40 is set here. Every mask in executeBindings() includes 0x40, so the first pass writes
                // all texts and all visibilities.
                mDirtyFlags = 0x40l;
        }
        requestRebind();
    }

    /**
     * Bit 0x10 falls only in mask 0x50, so a pass after this call touches just the progress bar;
     * 27 is the id setVariable routes here.
     */
    @Override
    public void setProgressVisible(final Boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls only in mask 0x60, so only contentText2 is rewritten; 33 is the id
     * setVariable routes here.
     */
    @Override
    public void setContentText(final String ContentText) {
        this.mContentText = ContentText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches mask 0x44, which rewrites both subtitleText2 and secondarySubtitleText; 41
     * is the id setVariable routes here.
     */
    @Override
    public void setSubtitleText(final String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Bit 0x1 matches mask 0x41, which rewrites both communityResponseName and titleText2; 74 is
     * the id setVariable routes here.
     */
    @Override
    public void setTitleText(final String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Example: after setTitleText and setMediaVisible(true) the word is 0x9. Both 0x9 & 0x41 and
     * 0x9 & 0x48 are nonzero, so both title views are written and mediaLayout becomes VISIBLE.
     * Masks 0x42, 0x44, 0x50 and 0x60 miss, so those views keep their state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the word in one locked step means a setter that runs during this
            // pass sets its bit again, so its change is applied on the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // Each field is read once after the flags are taken, so every view written in this pass
        // sees the same value.
        final String mTitleText = this.mTitleText;
        final Boolean mActionsVisible = this.mActionsVisible;
        final String mSubtitleText = this.mSubtitleText;
        final Boolean mMediaVisible = this.mMediaVisible;
        final Boolean mProgressVisible = this.mProgressVisible;
        final String mContentText = this.mContentText;
        // These stay 0, which is View.VISIBLE, when their mask misses, but the matching
        // setVisibility call below is then skipped as well.
        int actionsLayoutViewGONEVIEWVISIBLE = 0;
        int replyContainerViewVISIBLEVIEWGONE = 0;
        int mediaLayoutViewVISIBLEVIEWGONE = 0;
        int progressBarViewVISIBLEViewGONE = 0;
        // safeUnbox turns a null Boolean into false, so a null actionsVisible shows actionsLayout
        // and hides the reply and like containers. The bits 0x800 to 0x4000 only record the branch
        // taken in this local copy; no mask below tests them.
        if ((dirtyFlags & 0x42L) != 0) {
        if ((dirtyFlags & 0x42L) != 0) {
            final boolean ViewDataBindingSafeUnboxmActionsVisible = androidx.databinding.ViewDataBinding.safeUnbox(mActionsVisible);
            dirtyFlags |= (ViewDataBindingSafeUnboxmActionsVisible) ? 0x1000L : 0x800L;
            dirtyFlags |= (ViewDataBindingSafeUnboxmActionsVisible) ? 0x4000L : 0x2000L;
            actionsLayoutViewGONEVIEWVISIBLE = (ViewDataBindingSafeUnboxmActionsVisible) ? android.view.View.GONE : android.view.View.VISIBLE;
            replyContainerViewVISIBLEVIEWGONE = (ViewDataBindingSafeUnboxmActionsVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        }
        // A null or false mediaVisible hides mediaLayout with GONE; only true shows it.
        if ((dirtyFlags & 0x48L) != 0) {
        if ((dirtyFlags & 0x48L) != 0) {
            final boolean ViewDataBindingSafeUnboxmMediaVisible = androidx.databinding.ViewDataBinding.safeUnbox(mMediaVisible);
            dirtyFlags |= (ViewDataBindingSafeUnboxmMediaVisible) ? 0x100L : 0x80L;
            mediaLayoutViewVISIBLEVIEWGONE = (ViewDataBindingSafeUnboxmMediaVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        }
        // A null or false progressVisible gives GONE, so the progress bar appears only after an
        // explicit true.
        if ((dirtyFlags & 0x50L) != 0) {
        if ((dirtyFlags & 0x50L) != 0) {
            final boolean ViewDataBindingSafeUnboxmProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(mProgressVisible);
            dirtyFlags |= (ViewDataBindingSafeUnboxmProgressVisible) ? 0x400L : 0x200L;
            progressBarViewVISIBLEViewGONE = (ViewDataBindingSafeUnboxmProgressVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        }
        // Mask 0x41 means the title bit or a full pass, and the one title value feeds both name
        // views.
        if ((dirtyFlags & 0x41L) != 0) {
                TextViewBindingAdapter.setText(this.communityResponseName, mTitleText);
                TextViewBindingAdapter.setText(this.titleText2, mTitleText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.progressBar.setVisibility(progressBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                TextViewBindingAdapter.setText(this.contentText2, mContentText);
        }
        // likeContainer reuses the reply container's value, so likes and replies appear together
        // exactly when actionsLayout is GONE.
        if ((dirtyFlags & 0x42L) != 0) {
            this.actionsLayout.setVisibility(actionsLayoutViewGONEVIEWVISIBLE);
            this.replyContainer.setVisibility(replyContainerViewVISIBLEVIEWGONE);
            this.likeContainer.setVisibility(replyContainerViewVISIBLEVIEWGONE);
        }
        // Subtitle bit 0x4 or a full pass rewrites both subtitle views with the same string.
        if ((dirtyFlags & 0x44L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText2, mSubtitleText);
                TextViewBindingAdapter.setText(this.secondarySubtitleText, mSubtitleText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mediaLayout.setVisibility(mediaLayoutViewVISIBLEVIEWGONE);
        }
    }

    /**
     * Overwrites rather than ORs the pending bits, because the full-pass bit already covers every
     * setter's views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40l;
        }
        requestRebind();
    }

    /**
     * Routes each known id to its setter, whose cast throws ClassCastException if the value has
     * the wrong type; unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setProgressVisible((Boolean) variable);
        }
        else if (33 == variableId) {
            setContentText((String) variable);
        }
        else if (41 == variableId) {
            setSubtitleText((String) variable);
        }
        else if (74 == variableId) {
            setTitleText((String) variable);
        }
        else if (3 == variableId) {
            setMediaVisible((Boolean) variable);
        }
        else if (25 == variableId) {
            setActionsVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * True from construction until the first pass, and again after any setter or invalidateAll
     * until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The local field count is 0, so no observable field is registered and this returns false,
     * requesting no rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        return false;
    }

    /**
     * Bit 0x8 falls in mask 0x48, so only mediaLayout's visibility is recomputed; 3 is the id
     * setVariable routes here.
     */
    @Override
    public void setMediaVisible(final Boolean MediaVisible) {
        this.mMediaVisible = MediaVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in mask 0x42, which updates actionsLayout, replyContainer and likeContainer
     * together; 25 is the id setVariable routes here.
     */
    @Override
    public void setActionsVisible(final Boolean ActionsVisible) {
        this.mActionsVisible = ActionsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
}
