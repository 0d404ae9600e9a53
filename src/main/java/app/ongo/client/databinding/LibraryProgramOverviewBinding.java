/*
 * Binds the library program overview screen. Seven setters each store a value, set one dirty bit,
 * notify the change and schedule a rebind. executeBindings then copies the flags and, for each
 * dirty value, sets text or visibility on the views that depend on it. The progress flag swaps the
 * scroll view and the progress bar, the visible flag hides the two detail texts, and the hidden
 * flag shows the hero image. Bit 128 forces every view to refresh and is set at construction and
 * by invalidateAll.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class LibraryProgramOverviewBinding extends AbstractProgramOverviewBinding {

    /**
     * Maps five ids to slots 8 to 12; slots 0 to 7 are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mContainer;
    public final NestedScrollView mScrollView;
    public final TextView mTitle;
    /**
     * Bits: 1 isVisible, 2 heading, 4 subtitle, 8 description, 16 showProgress, 32 isHidden, 64
     * sessionTitle, 128 full refresh.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.programOverviewImage, 9);
        sViewsWithIds.put(R.id.libraryProgramOverviewHeroContainer, 10);
        sViewsWithIds.put(R.id.libraryProgramOverviewOpenButton, 11);
        sViewsWithIds.put(R.id.libraryProgramOverviewRecyclerView, 12);
    }

    public LibraryProgramOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots, one per view, indexed 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LibraryProgramOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the hero image, 6 the title view, 3 the subtitle view, 2 the detail view
        // and 7 the progress bar; slots 9 and 11 are passed as the play icon and the heading.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[8], (TextView) bindings[6], (LinearLayout) bindings[10], (TextView) bindings[11], (RecyclerView) bindings[12], (ImageView) bindings[9], (TextView) bindings[3], (TextView) bindings[2], (ProgressBar) bindings[7]);
        this.mDirtyFlags = -1L;
        this.mHeroImage.setTag(null);
        this.mTitleView.setTag(null);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mScrollView = (NestedScrollView) bindings[1];
        this.mScrollView.setTag(null);
        this.mTitle = (TextView) bindings[5];
        this.mTitle.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mDetailView.setTag(null);
        this.mProgressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the full-refresh bit is set, so the first pass writes every view.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void setShowProgress(Boolean showProgress) {
        mShowProgress = showProgress;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setHeading(String Heading) {
        mHeading = Heading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void setIsHidden(Boolean IsHidden) {
        mIsHidden = IsHidden;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void setDescription(String Description) {
        mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public void setSessionTitle(String sessionTitle) {
        mSessionTitle = sessionTitle;
        synchronized (this) {
            mDirtyFlags |= 64L;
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
        Boolean isVisible = mIsVisible;
        String Heading = mHeading;
        String Subtitle = mSubtitle;
        String Description = mDescription;
        Boolean showProgress = mShowProgress;
        Boolean isHidden = mIsHidden;
        String sessionTitle = mSessionTitle;
        // Each dirty bit marks one changed variable; only the views depending on it are refreshed.
        long visibleDirty = dirtyFlags & 0x81L;
        int heroVisibility = 8;
        int detailVisibility;
        if (visibleDirty != 0L) {
            // safeUnbox treats a null flag as false.
            boolean visible = ViewDataBinding.safeUnbox(isVisible);
            if (visibleDirty != 0L) {
                dirtyFlags |= visible ? 8192L : 4096L;
            }
            // Visibility uses the View constants 0 VISIBLE and 8 GONE: a true isVisible hides the
            // subtitle and detail views, while false or null shows them.
            if (visible) {
                detailVisibility = 8;
            } else {
                detailVisibility = 0;
            }
        } else {
            detailVisibility = 0;
        }
        long progressDirty = dirtyFlags & 0x90L;
        int scrollVisibility;
        int progressVisibility;
        if (progressDirty != 0L) {
            boolean progress = ViewDataBinding.safeUnbox(showProgress);
            if (progressDirty != 0L) {
                if (progress) {
                    dirtyFlags = dirtyFlags | 0x200L | 2048L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 1024L;
                }
            }
            // Example: setShowProgress(true) sets bit 16, and 16 & 0x90 is nonzero, so the scroll
            // view goes GONE (8) and the progress bar VISIBLE (0); false reverses them.
            scrollVisibility = progress ? 8 : 0;
            progressVisibility = progress ? 0 : 8;
        } else {
            // These defaults are never applied, since the views are updated only under the same
            // mask, which is zero here.
            progressVisibility = 0;
            scrollVisibility = 0;
        }
        long hiddenDirty = dirtyFlags & 0xA0L;
        if (hiddenDirty != 0L) {
            boolean hidden = ViewDataBinding.safeUnbox(isHidden);
            if (hiddenDirty != 0L) {
                dirtyFlags |= hidden ? 32768L : 16384L;
            }
            // A true isHidden makes the hero image VISIBLE; false or null leaves the starting
            // value 8, GONE.
            if (hidden) {
                heroVisibility = 0;
            }
        } else {
            heroVisibility = 0;
        }
        long sessionTitleDirty = dirtyFlags & 0xC0L;
        if ((dirtyFlags & 0xA0L) != 0) {
            mHeroImage.setVisibility(heroVisibility);
        }
        // 132 is subtitle bit 4 plus 128; the subtitle value goes into mTitleView.
        if ((dirtyFlags & 132L) != 0) {
            TextViewBindingAdapter.setText(mTitleView, Subtitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            mScrollView.setVisibility(scrollVisibility);
            mProgressBar.setVisibility(progressVisibility);
        }
        // 130 pairs heading bit 2 with 128 and fills mTitle, the view from slot 5.
        if ((dirtyFlags & 130L) != 0) {
            TextViewBindingAdapter.setText(mTitle, Heading);
        }
        // 136 pairs description bit 8 with 128 and fills mSubtitleView.
        if ((dirtyFlags & 136L) != 0) {
            TextViewBindingAdapter.setText(mSubtitleView, Description);
        }
        // 129 pairs isVisible with 128, so both detail texts share one visibility.
        if ((dirtyFlags & 129L) != 0) {
            mSubtitleView.setVisibility(detailVisibility);
            mDetailView.setVisibility(detailVisibility);
        }
        // The session title, bit 64, goes into mDetailView.
        if (sessionTitleDirty != 0) {
            TextViewBindingAdapter.setText(mDetailView, sessionTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged; an unknown id returns
        // false and stores nothing.
        if (26 == variableId) {
            setShowProgress((Boolean) variable);
        }
        else if (43 == variableId) {
            setHeading((String) variable);
        }
        else if (57 == variableId) {
            setIsHidden((Boolean) variable);
        }
        else if (68 == variableId) {
            setDescription((String) variable);
        }
        else if (73 == variableId) {
            setSessionTitle((String) variable);
        }
        else if (10 == variableId) {
            setSubtitle((String) variable);
        }
        else if (23 == variableId) {
            setIsVisible((Boolean) variable);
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
    public void setSubtitle(String Subtitle) {
        mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setIsVisible(Boolean isVisible) {
        mIsVisible = isVisible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
