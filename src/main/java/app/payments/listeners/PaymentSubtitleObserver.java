/*
 * Shows the paywall disclaimer: each String the observed LiveData emits is written into the
 * disclaimer view of the fragment's binding.
 */
package app.payments.listeners;

import androidx.lifecycle.Observer;

import app.ongo.client.databinding.PaymentsFragmentBinding;

import life.ongo.android.app.fragments.payments.PaymentFragment;

public final class PaymentSubtitleObserver implements Observer {
    public final PaymentFragment fragment;

    @Override
    public final void onChanged(Object o) {
        PaymentFragment fragment = this.fragment;
        // The cast requires the source to emit Strings; a null value shows as empty text in the
        // TextView.
        String subtitle = (String) o;
        PaymentsFragmentBinding binding = fragment.binding;
        binding.paymentsFragmentPaymentDisclaimer.setText(subtitle);
    }

    public PaymentSubtitleObserver(PaymentFragment fragment) {
        this.fragment = fragment;
    }
}
