/*
 * Records a login-screen Facebook tap, then starts the Facebook SDK login from the held login
 * fragment with the shared read-permission list.
 */
package app.ongo.onboarding.listeners;

import android.view.View;

import com.facebook.login.LoginManager;

import app.auth.config.LoginPermissions;
import app.manager.AnalyticsTracker;
import life.ongo.android.app.fragments.onboarding.OnboardingLoginFragment;

/**
 * Launches the Facebook login on tap.
 */
public final class LoginFacebookClickListener implements View.OnClickListener {

    public final OnboardingLoginFragment fragment;

    @Override
    public final void onClick(View view) {
        OnboardingLoginFragment fragment = this.fragment;
        AnalyticsTracker.INSTANCE.track("login-pressed-facebook", null);
        // Handing over the fragment lets the SDK return the login result through that fragment;
        // this listener never sees the outcome.
        LoginManager.getInstance().logInWithReadPermissions(fragment, LoginPermissions.READ_PERMISSIONS);
    }

    public LoginFacebookClickListener(OnboardingLoginFragment fragment) {
        this.fragment = fragment;
    }
}
