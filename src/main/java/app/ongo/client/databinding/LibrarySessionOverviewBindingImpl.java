/*
 * Binds six values to a library session overview layout. Each setter, or setVariable by numeric
 * id, stores its value, ORs one bit into mDirtyFlags, notifies listeners under the same id and
 * calls requestRebind. executeBindings later takes and clears the flags under the instance lock
 * and updates only the views whose mask (the variable's bit plus the full-rebind bit) matches. The
 * enabled, downloading and finished values set the visibility of the subtitle, scroll content,
 * loading bar and overview image. Title, description and heroImageUrl are written as text.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class LibrarySessionOverviewBindingImpl extends LibrarySessionOverviewBinding {

    /**
     * Views found by resource id map to slots 7 to 14. Slots 0 to 6 (root, scroll view, subtitle,
     * overview image, description, title, loading bar) are found through layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.librarySessionOverviewImage, 8);
        sViewsWithIds.put(R.id.librarySessionOverviewHeroContainer, 9);
        sViewsWithIds.put(R.id.librarySessionOverviewStartButton, 10);
        sViewsWithIds.put(R.id.librarySessionOverviewDownloadButton, 11);
        sViewsWithIds.put(R.id.librarySessionOverviewDownloadIcon, 12);
        sViewsWithIds.put(R.id.librarySessionOverviewDownloadProgress, 13);
        sViewsWithIds.put(R.id.librarySessionOverviewRecyclerView, 14);
    }

    // views
    public final android.widget.FrameLayout rootLayout;
    // 0x40 marks the initial full rebind; bits 0x1 to 0x20 mark the changed variables
    public long mDirtyFlags = -1;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final TextView descriptionView;

    public LibrarySessionOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots in all, numbered 0 to 14.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private LibrarySessionOverviewBindingImpl(DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (android.widget.TextView) bindings[5],
                (android.widget.Button) bindings[11],
                (android.widget.ImageView) bindings[12],
                (android.widget.ProgressBar) bindings[13],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.ImageView) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[14],
                (android.widget.FrameLayout) bindings[10],
                (android.widget.TextView) bindings[2],
                (android.widget.ProgressBar) bindings[6]);
        // These tags are cleared on the views that were located through them.
        this.overviewImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[4];
        this.descriptionView.setTag(null);

        this.loadingBar.setTag(null);

        // Lets DataBindingUtil.getBinding return this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A new binding starts with only the full-rebind bit set, so the first pass applies
            // every value, including the initial nulls.
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids map to setters as follows: 23 enabled, 10 title, 26 downloading, 57 finished, 14
        // description, 73 heroImageUrl. A value of the wrong type fails the cast with
        // ClassCastException. Unknown ids store nothing and return false.
        if (23 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (10 == variableId) {
            setTitle((String) variable);
        }
        else if (26 == variableId) {
            setDownloading((Boolean) variable);
        }
        else if (57 == variableId) {
            setFinished((Boolean) variable);
        }
        else if (14 == variableId) {
            setDescription((String) variable);
        }
        else if (73 == variableId) {
            setHeroImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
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
    public void setEnabled(Boolean enabled) {
        // The field is written before the bit is set under the lock, so a pass that takes the bit
        // under the same lock also sees the new value.
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        // The id sent to notifyPropertyChanged matches the one setVariable accepts for this value;
        // each setter below pairs its bit with its id the same way.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setDownloading(Boolean downloading) {
        this.downloading = downloading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setFinished(Boolean finished) {
        this.finished = finished;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setHeroImageUrl(String heroImageUrl) {
        this.heroImageUrl = heroImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The values are read into locals once, after the flags are taken. A setter running
        // meanwhile sets a new bit and is handled by its own later pass.
        Boolean enabled = this.enabled;
        String title = this.title;
        Boolean downloading = this.downloading;
        Boolean finished = this.finished;
        String description = this.description;
        String heroImageUrl = this.heroImageUrl;

        // These defaults only reach a view inside a block whose mask also computed them, so a
        // view's visibility changes only when its own variable or a full rebind is dirty.
        int overviewImageVisibility = View.VISIBLE;
        int subtitleTextVisibility = View.VISIBLE;
        int scrollViewVisibility = View.VISIBLE;
        int loadingBarVisibility = View.VISIBLE;

        // Mask 0x41 means enabled changed or a full rebind. safeUnbox turns null into false, so a
        // null enabled keeps the subtitle VISIBLE, while true hides it with GONE.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x41L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            subtitleTextVisibility = enabledValue ? View.GONE : View.VISIBLE;
        }
        // Example: after only setDownloading(true), the flags are 0x4. Since 0x4 & 0x44 is
        // nonzero, this block runs, but 0x4 & 0x41, 0x48, 0x42, 0x60 and 0x50 are all zero, so
        // those views stay untouched.
        if ((dirtyFlags & 0x44L) != 0) {
            boolean downloadingValue = ViewDataBinding.safeUnbox(downloading);
            if ((dirtyFlags & 0x44L) != 0) {
                if (downloadingValue) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            // the content is hidden while a download runs and the loading bar shown instead
            scrollViewVisibility = downloadingValue ? View.GONE : View.VISIBLE;
            loadingBarVisibility = downloadingValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A null finished counts as false, so the overview image stays GONE until finished is
            // true.
            boolean finishedValue = ViewDataBinding.safeUnbox(finished);
            if ((dirtyFlags & 0x48L) != 0) {
                if (finishedValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            overviewImageVisibility = finishedValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.overviewImage.setVisibility(overviewImageVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The subtitle's text comes from heroImageUrl (bit 0x20), while description goes to
            // descriptionView under bit 0x10.
            TextViewBindingAdapter.setText(this.subtitleText, heroImageUrl);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.subtitleText.setVisibility(subtitleTextVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }
}
