package app.ongo.onboarding.listeners;

import android.content.Context;

import androidx.palette.graphics.Palette;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import life.ongo.android.app.fragments.onboarding.OnboardingLandingFragment;

/**
 * Holds the context and the landing fragment.
 */
public final class LandingFragmentDependencies implements Palette.PaletteAsyncListener {

  public final Context context;
  public final OnboardingLandingFragment fragment;

  /**
   * Both references are stored exactly as given, with no null check.
   */
  public LandingFragmentDependencies(Context context, OnboardingLandingFragment fragment) {
      this.context = context;
      this.fragment = fragment;
  }

  /**
   * The splash image is the landing background, so its dominant colour picks the powered-by logo
   * variant with the better contrast.
   */
  @Override public final void onGenerated(Palette palette) {
      int fallback = context.getColor(R.color.onboardingBackground);
      int backgroundColor = palette == null ? fallback : palette.getDominantColor(fallback);
      fragment.setLogoImage(fragment.binding.poweredByImage, backgroundColor);
  }
}
