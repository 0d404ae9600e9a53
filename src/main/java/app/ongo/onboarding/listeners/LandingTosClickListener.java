/*
 * Records a landing-screen terms tap, then opens the terms of service page through the deep-link
 * helper from the held landing fragment.
 */
package app.ongo.onboarding.listeners;

import android.view.View;

import app.client.android.core.utils.DeepLinkKt;

import app.manager.AnalyticsTracker;
import life.ongo.android.app.fragments.onboarding.OnboardingLandingFragment;

/**
 * Opens the terms of service on tap.
 */
public final class LandingTosClickListener implements View.OnClickListener {

    public final OnboardingLandingFragment fragment;

    @Override
    public final void onClick(View view) {
        OnboardingLandingFragment fragment = this.fragment;
        // Sent before the open call, so the event survives a failure to open the page.
        AnalyticsTracker.INSTANCE.track("splash-pressed-tos", null);
        DeepLinkKt.openDeepLink(fragment, "https://api.service.example/tos");
    }

    public LandingTosClickListener(OnboardingLandingFragment fragment) {
        this.fragment = fragment;
    }
}
