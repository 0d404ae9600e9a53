/*
 * Records a landing-screen Facebook tap, then starts the Facebook SDK login from the held landing
 * fragment with the shared read-permission list.
 */
package app.ongo.onboarding.listeners;

import android.view.View;

import com.facebook.login.LoginManager;

import app.auth.config.LoginPermissions;
import app.manager.AnalyticsTracker;
import life.ongo.android.app.fragments.onboarding.OnboardingLandingFragment;

/**
 * Launches the Facebook login on tap.
 */
public final class LandingFacebookLoginClickListener implements View.OnClickListener {

  public final OnboardingLandingFragment fragment;

  @Override public final void onClick(View view) {
      OnboardingLandingFragment fragment = this.fragment;
      AnalyticsTracker.INSTANCE.track("splash-pressed-facebook", null);
      // Passing the fragment lets the SDK deliver the login result back through that fragment;
      // this listener never sees the outcome.
      LoginManager.getInstance().logInWithReadPermissions(fragment, LoginPermissions.READ_PERMISSIONS);
  }

  public LandingFacebookLoginClickListener(OnboardingLandingFragment fragment) {
      this.fragment = fragment;
  }
}
