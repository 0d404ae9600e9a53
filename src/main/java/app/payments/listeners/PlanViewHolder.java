/*
 * Holds one payment plan row: its data binding, whose root becomes the item view, and the paywall
 * view model that the row's click listener uses to select a plan.
 */
package app.payments.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.community.search.PaywallViewModel;

import app.ongo.client.databinding.PaymentPlanBinding;

public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final PaymentPlanBinding binding;
    public final PaywallViewModel viewModel;

    public PlanViewHolder(PaymentPlanBinding binding, PaywallViewModel viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
    }
}
