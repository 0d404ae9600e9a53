/*
 * Records a signup privacy-tap event, then opens the privacy page through the deep-link helper
 * from the held create-account fragment.
 */
package app.ongo.onboarding.listeners;

import android.view.View;

import app.client.android.core.utils.DeepLinkKt;

import app.manager.AnalyticsTracker;
import life.ongo.android.app.fragments.onboarding.OnboardingCreateAccountFragment;

/**
 * Opens privacy page when clicked
 */
public final class CreateAccountPrivacyClickListener implements View.OnClickListener {

    public final OnboardingCreateAccountFragment fragment;

    @Override
    public final void onClick(View view) {
        OnboardingCreateAccountFragment fragment = this.fragment;
        // Tracking comes first, so the event is already logged even if opening the page then
        // fails.
        AnalyticsTracker.INSTANCE.track("signup-pressed-privacy", null);
        DeepLinkKt.openDeepLink(fragment, "https://api.service.example/privacy");
    }

    public CreateAccountPrivacyClickListener(OnboardingCreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
