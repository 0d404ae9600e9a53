package app.ongo.onboarding.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.onboarding.OnboardingLoginFragment;

/**
 * Sends user to the forgot password page.
 */
public final class LoginForgotPasswordClickListener implements View.OnClickListener {

  public final OnboardingLoginFragment fragment;

  @Override public final void onClick(View view) {
      // Unlike the other login-screen buttons, this one sends no analytics event.
      OnboardingLoginFragment fragment = this.fragment;
      // The action id is defined from the login destination and only fits while the login fragment
      // is current.
      d.u.a directions = new d.u.a(R.id.action_onboardingLoginFragment_to_onboardingForgotPasswordFragment);
      // Throws IllegalStateException if this fragment is not inside a NavHostFragment.
      NavController controller = NavHostFragment.findNavController(fragment);
      TypeUtilsKt.C1(controller, directions);
  }

  public LoginForgotPasswordClickListener(OnboardingLoginFragment fragment) {
      this.fragment = fragment;
  }
}
