/*
 * Holds paywall state: the plans flow from OGPaymentManager, plus the chosen SkuDetails and a
 * disclaimer built from it, both exposed as LiveData. selectPlan sets the selection, composes the
 * disclaimer from the plan's subscription and trial periods and string resources, then logs an
 * analytics event with parameters from buildAnalyticsParams. paywallContext is read when that
 * event is built, so it must be set before selectPlan or UNKNOWN is recorded.
 */
package app.community.search;

import android.content.Context;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.manager.AnalyticsTracker;

import com.android.billingclient.api.SkuDetails;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.fragments.payments.PaywallContext;
import life.ongo.android.app.managers.OGPaymentManager;
import life.ongo.android.app.services.retrofit.OGSubscriptionPlan;

import org.threeten.bp.Period;

public final class PaywallViewModel extends ViewModel {
   public final Flow<List<Pair<OGSubscriptionPlan, SkuDetails>>> plansFlow;
   public final OGPaymentManager paymentManager;
   public final MutableLiveData<SkuDetails> selectedPlanState;
   public final MutableLiveData<String> disclaimerState;
   public SkuDetails selectedPlan;
   public PaywallContext paywallContext;
   public boolean firstLaunch;

   public PaywallViewModel(OGPaymentManager paymentManager) {
      super();
      this.paymentManager = paymentManager;
      // Shares the payment manager's own product flow instead of keeping a separate list.
      this.plansFlow = this.paymentManager.getAvailableProducts();
      // Initial state matches what selectPlan(null) leaves: no plan and an empty disclaimer.
      this.selectedPlanState = new MutableLiveData<>(null);
      this.disclaimerState = new MutableLiveData<>("");
      this.firstLaunch = true;
      this.paywallContext = PaywallContext.UNKNOWN;
   }

   public final void selectPlan(SkuDetails plan) {
      this.selectedPlan = plan;
      // LiveData.setValue must run on the main thread, so selectPlan must too.
      this.selectedPlanState.setValue(plan);
      if (plan != null) {
         String text;
         Context context = OGApplication.Companion.getAppContext();
         String disclaimerEnd = context.getString(R.string.payments_disclaimer_end);
         Period period = Period.parse(plan.getSubscriptionPeriod());
         String trialPeriod = plan.getFreeTrialPeriod();
         int trialDays;
         // A blank trial string means zero trial days; otherwise only the days field counts, e.g.
         // P7D gives 7, as does P1W, since parsing folds weeks into days.
         if (StringsKt.isBlank(trialPeriod) ^ true) {
            trialDays = Period.parse(plan.getFreeTrialPeriod()).getDays();
         } else {
            trialDays = 0;
         }

         text = plan.getFreeTrialPeriod();
         if (StringsKt.isBlank(text) ^ true) {
            String trialSuffix = context.getString(R.string.payments_trial_disclaimer_suffix);
            String renewalText = "After the " + trialDays + "-day free trial, this subscription automatically renews for";
            // Years are checked first: P1Y gives per year, P1M per month, P6M per 6 months, and
            // anything else, such as P2Y, an empty phrase.
            if (period.getYears() == 1) {
               text = "per year";
            } else if (period.getMonths() == 1) {
               text = "per month";
            } else if (period.getMonths() > 1) {
               StringBuilder periodBuilder = new StringBuilder("per ");
               periodBuilder.append(period.getMonths());
               periodBuilder.append(" months");
               text = periodBuilder.toString();
            } else {
               text = "";
            }

            // For example, a 7-day trial on a P1Y plan priced $9.99 yields After the 7-day free
            // trial, this subscription automatically renews for $9.99 per year, followed by the
            // suffix and ending strings.
            text = renewalText + " " + plan.getPrice() + " " + text + " " + trialSuffix + " " + disclaimerEnd;
         } else {
            String noTrialDisclaimer = context.getString(R.string.payments_no_trial_disclaimer);
            text = noTrialDisclaimer + " " + disclaimerEnd;
         }

         this.disclaimerState.setValue(text);
         Map<String, Object> params = this.buildAnalyticsParams(plan);
         AnalyticsTracker.INSTANCE.track("paywall-selected-plan", params);
      } else {
         // Clearing the selection empties the disclaimer and sends no event.
         this.disclaimerState.setValue("");
      }

   }

   public final Map<String, Object> buildAnalyticsParams(SkuDetails plan) {
      boolean isFreeTrial;
      // Only the exact empty string counts as no trial here.
      if (Intrinsics.areEqual(plan.getFreeTrialPeriod(), "") ^ true) {
         isFreeTrial = true;
      } else {
         isFreeTrial = false;
      }

      long durationInMonths;
      try {
         // toTotalMonths folds years into months and ignores days, so P1Y gives 12, P3M gives 3
         // and P7D gives 0.
         durationInMonths = Period.parse(plan.getSubscriptionPeriod()).toTotalMonths();
      } catch (Exception e) {
         timber.log.Timber.e(e);
         // An unparsable period is logged and reported as -1 rather than failing the call.
         durationInMonths = -1L;
      }

      Pair[] pairs = new Pair[5];
      pairs[0] = new Pair("context", this.paywallContext.getContext());
      pairs[1] = new Pair("planIdentifier", plan.getSku());
      pairs[2] = new Pair("plan", plan.getTitle());
      pairs[3] = new Pair("durationInMonths", durationInMonths);
      pairs[4] = new Pair("isFreeTrial", isFreeTrial);
      return MapsKt.mapOf(pairs);
   }
}
