/*
 * Handles the close button on the legacy paywall by logging a paywall-closed analytics event
 * tagged with the paywall's context string, then leaving the screen. Outside onboarding it pops
 * the navigation back stack. During onboarding it opens OGActivity and finishes the hosting
 * activity.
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
import life.ongo.android.app.fragments.payments.LegacyPaymentFragment;
import life.ongo.android.app.fragments.payments.PaywallContext;

public final class LegacyPaymentCloseListener implements View.OnClickListener {
    public final LegacyPaymentFragment fragment;

    @Override
    public final void onClick(View view) {
        LegacyPaymentFragment fragment = this.fragment;
        String context = fragment.getPaywallContext().getContext();
        Map map = MapsKt.mapOf(new Pair<>("context", context));
        AnalyticsTracker.INSTANCE.track("paywall-closed", map);
        // Only ONBOARDING takes the else branch; every other PaywallContext value pops the back
        // stack.
        if (fragment.getPaywallContext() != PaywallContext.ONBOARDING) {
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.popBackStack();
        } else {
            fragment.startActivity(new Intent(fragment.getContext(), OGActivity.class));
            // Finishing is skipped when the fragment has no host activity.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public LegacyPaymentCloseListener(LegacyPaymentFragment fragment) {
        this.fragment = fragment;
    }
}
