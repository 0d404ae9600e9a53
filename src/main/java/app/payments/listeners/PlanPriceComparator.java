/*
 * Orders subscription SKUs by price per month, using the adapter's month-count function to turn
 * each subscription period into a number of months.
 */
package app.payments.listeners;

import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;

import life.ongo.android.app.fragments.payments.PaymentPlanAdapter;

public final class PlanPriceComparator implements Comparator {
    public final PaymentPlanAdapter adapter;

    @Override
    public final int compare(Object o, Object o1) {
        PaymentPlanAdapter adapter = this.adapter;
        SkuDetails left = (SkuDetails) o;
        SkuDetails right = (SkuDetails) o1;
        // reduce to lowest common denominator
        double leftMonths = ((Number) adapter.getSkuMonths().invoke(left.getSubscriptionPeriod())).doubleValue();
        double rightMonths = ((Number) adapter.getSkuMonths().invoke(right.getSubscriptionPeriod())).doubleValue();
        // Example: 59,990,000 micros over 12 months is about 4,999,167 per month, which is below
        // 9,990,000 over 1 month, so in this ascending order the yearly plan sorts first.
        return Double.compare(left.getPriceAmountMicros() / leftMonths, right.getPriceAmountMicros() / rightMonths);
    }

    public PlanPriceComparator(PaymentPlanAdapter adapter) {
        this.adapter = adapter;
    }
}
