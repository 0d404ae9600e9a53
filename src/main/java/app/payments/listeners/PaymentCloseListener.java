/*
 * Gives PaymentFragment the same close behaviour as the legacy paywall. The tap records a
 * paywall-closed event carrying the context string. It then either pops the navigation back stack
 * or, for the onboarding paywall, launches OGActivity and finishes the current activity.
 */
package app.payments.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.manager.AnalyticsTracker;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.fragments.payments.PaymentFragment;
import life.ongo.android.app.fragments.payments.PaywallContext;

public final class PaymentCloseListener implements View.OnClickListener {
    public final PaymentFragment fragment;

    @Override
    public final void onClick(View view) {
        PaymentFragment fragment = this.fragment;
        String context = fragment.getPaywallContext().getContext();
        Map map = MapsKt.mapOf(new Pair<>("context", context));
        // The event is sent before any navigation, so both branches log it.
        AnalyticsTracker.INSTANCE.track("paywall-closed", map);
        if (fragment.getPaywallContext() != PaywallContext.ONBOARDING) {
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.popBackStack();
        } else {
            // The new activity is started from the fragment first, while it still has a host, and
            // the host is finished afterwards.
            fragment.startActivity(new Intent(fragment.getContext(), OGActivity.class));
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public PaymentCloseListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }
}
