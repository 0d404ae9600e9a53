/*
 * Wires the payment plan binding to an inflated layout. Every non-root view is located through the
 * sViewsWithIds table, the private constructor casts the resulting slots into the parent's fields,
 * and the root is a FrameLayout kept locally. There are no variables, so the only dirty bit is
 * 0x1, meaning rebind all, and executeBindings simply clears it.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class PaymentPlanBindingImpl extends PaymentPlanBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 10 are the id-based views; slot 0 is the root and is not listed.
    sViewsWithIds.put(R.id.itemPaymentPlanContainer, 1);
    sViewsWithIds.put(R.id.itemPaymentPlanTitle, 2);
    sViewsWithIds.put(R.id.itemPaymentPlanPriceContainer, 3);
    sViewsWithIds.put(R.id.itemPaymentPlanPriceCurrency, 4);
    sViewsWithIds.put(R.id.itemPaymentPlanPriceCost, 5);
    sViewsWithIds.put(R.id.itemPaymentPlanDetailsContainer, 6);
    sViewsWithIds.put(R.id.planDetail1, 7);
    sViewsWithIds.put(R.id.planDetail2, 8);
    sViewsWithIds.put(R.id.planDetail3, 9);
    sViewsWithIds.put(R.id.itemPaymentPlanSavings, 10);
  }

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public PaymentPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 11 covers slots 0 to 10, the highest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private PaymentPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: the fourth view argument, itemPaymentPlanPriceCost, is cast from slot 5 because
    // that id was put at 5. The table and these indices must change together.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on its root so the data binding library can retrieve it from that
    // view.
    root.setTag(R.id.dataBinding, this);
    // mark every binding dirty for the first pass
    synchronized(this) {
        // Bit 0x1 makes hasPendingBindings report true until the first pass clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // With no declared variables, this accepts every id and returns true without storing anything.
    boolean variableSet = true;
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
  public void executeBindings() {
    synchronized(this) {
      // A pass has no views to update, so it only resets the pending state.
      mDirtyFlags = 0;
    }
  }
}
