package app.ongo.onboarding.listeners;

import android.view.View;

import life.ongo.android.app.fragments.onboarding.OnboardingForgotPasswordFragment;

/**
 * Submits the forgot password form on tap.
 */
public final class ForgotPasswordSubmitClickListener implements View.OnClickListener {

  public final OnboardingForgotPasswordFragment fragment;

  @Override public final void onClick(View view) {
      OnboardingForgotPasswordFragment fragment = this.fragment;
      // No form values are read here; the fragment reads them itself. Each tap starts a fresh
      // attempt, and nothing in this listener drops repeated taps.
      fragment.onSubmitSelected();
  }

  public ForgotPasswordSubmitClickListener(OnboardingForgotPasswordFragment fragment) {
      this.fragment = fragment;
  }
}
