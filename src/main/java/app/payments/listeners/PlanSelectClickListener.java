/*
 * Handles a tap on one plan row by marking that SKU as selected in the shared paywall view model
 * and logging a paywall-selected-plan event.
 */
package app.payments.listeners;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import java.util.Map;

import app.manager.AnalyticsTracker;

public final class PlanSelectClickListener implements View.OnClickListener {
    public final PlanViewHolder holder;
    public final SkuDetails sku;

    @Override
    public final void onClick(View view) {
        PlanViewHolder holder = this.holder;
        SkuDetails sku = this.sku;
        // The plan is selected before the analytics parameters are built from the same view model
        // and SKU.
        holder.viewModel.selectPlan(sku);
        Map<String, Object> map = holder.viewModel.buildAnalyticsParams(sku);
        AnalyticsTracker.INSTANCE.track("paywall-selected-plan", map);
    }

    public PlanSelectClickListener(PlanViewHolder holder, SkuDetails sku) {
        this.holder = holder;
        this.sku = sku;
    }
}
