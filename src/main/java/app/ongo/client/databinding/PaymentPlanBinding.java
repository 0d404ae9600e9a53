/*
 * Declares the payment plan item binding: final references to the plan title, price currency and
 * cost, savings text and three plan detail text views. An implementing class finds the views and
 * passes them in positionally. The constructor forwards the root to ViewDataBinding and keeps the
 * text views. Nothing here is bound to data.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemPaymentPlanPriceCost;

  @NonNull
  public final AppCompatTextView itemPaymentPlanPriceCurrency;

  @NonNull
  public final AppCompatTextView itemPaymentPlanSavings;

  @NonNull
  public final AppCompatTextView itemPaymentPlanTitle;

  @NonNull
  public final AppCompatTextView planDetail2;

  @NonNull
  public final AppCompatTextView planDetail3;

  @NonNull
  public final AppCompatTextView planDetail1;

  /**
   * Parameter order differs from field order, and every kept view is an AppCompatTextView, so a
   * swapped argument compiles silently. The subclass's casts from its bindings array must follow
   * this parameter list exactly.
   */
  public PaymentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemPaymentPlanContainer,
      LinearLayoutCompat itemPaymentPlanDetailsContainer,
      LinearLayoutCompat itemPaymentPlanPriceContainer, AppCompatTextView itemPaymentPlanPriceCost,
      AppCompatTextView itemPaymentPlanPriceCurrency, AppCompatTextView itemPaymentPlanSavings,
      AppCompatTextView itemPaymentPlanTitle, AppCompatTextView planDetail1,
      AppCompatTextView planDetail2, AppCompatTextView planDetail3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPaymentPlanPriceCost = itemPaymentPlanPriceCost;
    this.itemPaymentPlanPriceCurrency = itemPaymentPlanPriceCurrency;
    this.itemPaymentPlanSavings = itemPaymentPlanSavings;
    this.itemPaymentPlanTitle = itemPaymentPlanTitle;
    this.planDetail1 = planDetail1;
    this.planDetail2 = planDetail2;
    this.planDetail3 = planDetail3;
  }
}
