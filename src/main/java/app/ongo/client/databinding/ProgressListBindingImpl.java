/*
 * Binds one nullable loading flag to the progress bar's visibility. setLoading stores the value,
 * sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags under the
 * same lock, then shows the bar when the flag unboxes to true and hides it otherwise. Bit 0x2
 * means rebind all; the constructor and invalidateAll set it.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class ProgressListBindingImpl extends ProgressListBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only the list is found by id. Slot 0, the root, and slot 1, the progress bar, are filled by
    // mapBindings without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvMyCommunities, 2);
  }

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ProgressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ProgressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Like the root, the bar receives a value in executeBindings and has its tag reset here. The
    // list, which only has an id, is left alone.
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark every binding dirty for the first pass
    synchronized(this) {
        // Bit 0x2 makes the first pass apply a visibility even if setLoading has never been
        // called.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // This id must match the one setLoading passes to notifyPropertyChanged. Any other id returns
    // false, so a caller can tell the variable is not part of this layout.
    if (26 == variableId) {
      setLoading((Boolean) variable);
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
  public void setLoading(@Nullable Boolean loading) {
    this.mLoading = loading;
    synchronized(this) {
      // The bit is set under the lock before requestRebind(). A pass that has already taken its snapshot
      // therefore leaves this bit in place for the next one.
      mDirtyFlags |= 0x1L;
    }
    // The field is already assigned, so observers notified here read the new value.
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once after the snapshot, so the branch and the visibility below come from the same
    // value.
    Boolean loading = mLoading;
    int androidxDatabindingViewDataBindingSafeUnboxLoading = 0;
    boolean loadingGetValue = false;

    // Mask 0x3 is nonzero when loading changed (0x1) or everything is invalid (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

              // read ViewDataBinding.safeUnbox(loading)
              loadingGetValue = ViewDataBinding.safeUnbox(loading);
            // Bits 0x8 and 0x4 record which branch was taken, but only in the local copy, so they
            // never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
              if(loadingGetValue) {
                      dirtyFlags |= 0x8L;
              }
              else {
                      dirtyFlags |= 0x4L;
              }
            }

              // read ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
              androidxDatabindingViewDataBindingSafeUnboxLoading = loadingGetValue ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: setLoading(null) sets 0x1, and safeUnbox(null) gives false, so the bar becomes
      // View.GONE; setLoading(true) makes it View.VISIBLE.
      this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoading);
    }
  }
}
