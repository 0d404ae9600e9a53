/*
 * Moves from the login screen to the forgot-password screen along the navigation graph's action,
 * using the held login fragment's NavController and the navigateSafe helper.
 */
package app.ongo.onboarding.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import life.ongo.android.app.extensions.NavControllerKt;
import life.ongo.android.app.fragments.onboarding.OnboardingLoginFragment;

/**
 * Sends user to the forgot password page.
 */
public final class LoginForgotPasswordClickListener implements View.OnClickListener {

  public final OnboardingLoginFragment fragment;

  @Override public final void onClick(View view) {
      // No analytics event is recorded for this tap; control goes straight to navigation.
      OnboardingLoginFragment fragment = this.fragment;
      // The directions carry only the action id, so no typed email is passed on as an argument.
      ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_onboardingLoginFragment_to_onboardingForgotPasswordFragment);
      NavController controller = NavHostFragment.findNavController(fragment);
      NavControllerKt.navigateSafe(controller, directions);
  }

  public LoginForgotPasswordClickListener(OnboardingLoginFragment fragment) {
      this.fragment = fragment;
  }
}
