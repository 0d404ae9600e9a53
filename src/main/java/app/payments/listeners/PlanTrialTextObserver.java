/*
 * Keeps the plan list and the subscribe button in step with the selected plan SKU. The adapter's
 * pairs are mapped to their SKUs, and the selected SKU's index becomes the adapter's selected
 * position. The SKU's free-trial period then sets the button label.
 */
package app.payments.listeners;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import kotlin.Pair;

import app.ongo.client.databinding.PaymentsFragmentBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import life.ongo.android.app.fragments.payments.PaymentFragment;
import life.ongo.android.app.fragments.payments.PaymentPlanAdapter;

import org.threeten.bp.Period;

public final class PlanTrialTextObserver implements Observer {
    public final PaymentFragment fragment;

    @Override
    public final void onChanged(Object o) {
        PaymentFragment fragment = this.fragment;
        SkuDetails details = (SkuDetails) o;
        PaymentPlanAdapter planAdapter = fragment.getPlanAdapter();
        Iterable plans;
        ArrayList list;
        // With no adapter or no dataset the list stays null and the position becomes -1; indexOf
        // also gives -1 when the SKU is not in the list.
        if (planAdapter != null && (plans = planAdapter.getDataset()) != null) {
            list = new ArrayList<>();
            for (Pair pair : (Iterable<Pair>) plans) {
                list.add((SkuDetails) pair.getSecond());
            }
        } else {
            list = null;
        }
        int i;
        if (list == null) {
            i = -1;
        } else {
            i = list.indexOf(details);
        }
        PaymentPlanAdapter adapter = fragment.getPlanAdapter();
        if (adapter != null) {
            adapter.setSelectedPosition(i);
            // Rebinds every row, so both the old and the new selected row redraw.
            adapter.notifyDataSetChanged();
        }

        // set the subscribe button text correctly
        if (details != null) {
            String periodText = details.getFreeTrialPeriod();
            // A SKU without a trial period leaves the button text unchanged.
            if (periodText != null) {
                Period period;
                try {
                    period = Period.parse(periodText);
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                    period = null;
                }
                // Period.parse reads ISO-8601 text, so P3D gives 3 days and P1W gives 7. P1M has 0
                // days and falls back to the plain subscribe label, as does text that fails to
                // parse.
                if (period != null && period.getDays() > 0) {
                    String freeTrialText = "Start your " + period.getDays() + "-day free trial";
                    PaymentsFragmentBinding binding = fragment.binding;
                    binding.paymentsFragmentSubscribeButton.setText(freeTrialText);
                } else {
                    PaymentsFragmentBinding binding = fragment.binding;
                    binding.paymentsFragmentSubscribeButton.setText(R.string.payments_screen_subscribe);
                }
            }
        }
    }

    public PlanTrialTextObserver(PaymentFragment fragment) {
        this.fragment = fragment;
    }
}
