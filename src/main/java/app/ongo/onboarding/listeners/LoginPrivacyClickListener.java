/*
 * Records a login-screen privacy tap, then opens the privacy page through the deep-link helper
 * from the held login fragment.
 */
package app.ongo.onboarding.listeners;

import android.view.View;

import app.client.android.core.utils.DeepLinkKt;

import app.manager.AnalyticsTracker;
import life.ongo.android.app.fragments.onboarding.OnboardingLoginFragment;

/**
 * Opens the privacy policy on tap.
 */
public final class LoginPrivacyClickListener implements View.OnClickListener {

    public final OnboardingLoginFragment fragment;

    @Override
    public final void onClick(View view) {
        OnboardingLoginFragment fragment = this.fragment;
        // The event is sent first, so it is logged whether or not the page opens.
        AnalyticsTracker.INSTANCE.track("login-pressed-privacy", null);
        DeepLinkKt.openDeepLink(fragment, "https://api.service.example/privacy");
    }

    public LoginPrivacyClickListener(OnboardingLoginFragment fragment) {
        this.fragment = fragment;
    }
}
