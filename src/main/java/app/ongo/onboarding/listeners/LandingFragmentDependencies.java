package app.ongo.onboarding.listeners;

import android.content.Context;

import life.ongo.android.app.fragments.onboarding.OnboardingLandingFragment;

/**
 * Holds the context and the landing fragment.
 */
public final class LandingFragmentDependencies implements d.w.a.b_2.d_2 {

  public final Context context;
  public final OnboardingLandingFragment fragment;

  /**
   * Both references are stored exactly as given, with no null check.
   */
  public LandingFragmentDependencies(Context context, OnboardingLandingFragment fragment) {
      this.context = context;
      this.fragment = fragment;
  }
}
