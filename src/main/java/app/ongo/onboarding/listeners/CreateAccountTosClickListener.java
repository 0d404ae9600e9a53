/*
 * Records a signup terms-tap event, then opens the terms of service page through the deep-link
 * helper from the held create-account fragment.
 */
package app.ongo.onboarding.listeners;

import android.view.View;

import app.client.android.core.utils.DeepLinkKt;

import app.manager.AnalyticsTracker;
import life.ongo.android.app.fragments.onboarding.OnboardingCreateAccountFragment;

/**
 * Opens terms of service on tap.
 */
public final class CreateAccountTosClickListener implements View.OnClickListener {

    public final OnboardingCreateAccountFragment fragment;

    @Override
    public final void onClick(View view) {
        OnboardingCreateAccountFragment fragment = this.fragment;
        // Tracked before the page opens, so a failure in the open call doesn't lose the event.
        AnalyticsTracker.INSTANCE.track("signup-pressed-tos", null);
        DeepLinkKt.openDeepLink(fragment, "https://api.service.example/tos");
    }

    public CreateAccountTosClickListener(OnboardingCreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
