/*
 * Shows a title and a progress text in two text views that have no ids and are reached only
 * through the bindings array. setTitleText sets bit 0x1 and setProgressText sets bit 0x2, each
 * after storing its value and before requesting a rebind; 0x4 means rebind all. executeBindings
 * copies and clears the flags under the lock. It then sets each text view whose own bit, or 0x4,
 * is set.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class SessionDownloadBindingImpl extends SessionDownloadBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2, the two text views, are absent here. mapBindings fills them and the root
    // without an id lookup.
    sViewsWithIds.put(R.id.sessionDownloadThumbnail, 3);
    sViewsWithIds.put(R.id.sessionDownloadProgressBar, 4);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @NonNull
  public final android.widget.TextView mboundView1;

  @NonNull
  public final android.widget.TextView mboundView2;

  public long mDirtyFlags = -1L;

  public SessionDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private SessionDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // mboundView1 receives the title and mboundView2 the progress text in executeBindings.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark every binding dirty for the first pass
    synchronized(this) {
        // 0x4 sits above both variable bits, so the first pass writes both texts even if neither
        // setter has been called.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // These ids must match those the setters pass to notifyPropertyChanged. Any other id returns
    // false and changes nothing.
    if (68 == variableId) {
      setProgressText((String) variable);
    }
    else if (73 == variableId) {
      setTitleText((String) variable);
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setProgressText(@Nullable String progressText) {
    this.mProgressText = progressText;
    synchronized(this) {
      // Only bit 0x2 is set, so the next pass rewrites the progress view and leaves the title
      // alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }
  @Override
  public void setTitleText(@Nullable String titleText) {
    this.mTitleText = titleText;
    synchronized(this) {
      // The bit is set under the lock before requestRebind(), so a pass already in progress leaves it for the
      // next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String progressText = mProgressText;
    java.lang.String titleText = mTitleText;

    // Example: setProgressText("50%") alone gives a snapshot of 0x2. 0x5 & 0x2 is 0, so the title
    // is untouched, while 0x6 & 0x2 is nonzero and the progress view gets "50%".
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, titleText);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView2, progressText);
    }
  }
}
