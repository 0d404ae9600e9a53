/*
 * Builds the home card binding from an inflated view tree. A static table maps view ids to slots,
 * ViewDataBinding.mapBindings fills a slot array from the root, and the private constructor casts
 * each slot into the parent's fields. The layout binds no variables, so the dirty flags carry a
 * single bit meaning rebind everything. A binding pass does nothing but clear that bit.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class HomeCardBindingImpl extends HomeCardBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0, the root, is not listed and is
   * filled by mapBindings without an id lookup.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.homeCardHeader, 1);
    sViewsWithIds.put(R.id.homeCardContainer, 2);
    sViewsWithIds.put(R.id.homeCardViewContainer, 3);
    sViewsWithIds.put(R.id.homeCardContentContainer, 4);
    sViewsWithIds.put(R.id.homeCardMediaContainer, 5);
    sViewsWithIds.put(R.id.homeCardMedia, 6);
    sViewsWithIds.put(R.id.homeCardVideoPlay, 7);
    sViewsWithIds.put(R.id.homeCardCarousel, 8);
    sViewsWithIds.put(R.id.homeCardTitle, 9);
    sViewsWithIds.put(R.id.homeCardDescription, 10);
    sViewsWithIds.put(R.id.homeCardTagsRecyclerView, 11);
    sViewsWithIds.put(R.id.homeCardCTA, 12);
    sViewsWithIds.put(R.id.homeCardImageCardContainer, 13);
    sViewsWithIds.put(R.id.homeCardImageView, 14);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public HomeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 15 is one more than the largest slot in the table, 14, so slots 0 to 14 all
    // fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private HomeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must agree with sViewsWithIds. For example, the CTA button is slot 12 because
    // homeCardCTA was put at 12; changing one side without the other casts the wrong view or
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Storing this binding on the root under R.id.dataBinding lets the data binding library find
    // it again from the root view.
    root.setTag(R.id.dataBinding, this);
    // mark every binding dirty for the first pass
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned rather than ORed, because 0x1 alone already stands for every
        // binding in this layout.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id and stores nothing, since this class has no variable setters to
    // call.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means a rebind was requested and executeBindings has not yet cleared it.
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
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flags; no view is written because nothing in this layout depends on data.
      mDirtyFlags = 0;
    }
  }
}
