/*
 * Records a login-screen signup tap, then follows the login-to-create-account action of the
 * navigation graph. The NavController is looked up from the held fragment, and the directions go
 * to the navigateSafe helper.
 */
package app.ongo.onboarding.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.manager.AnalyticsTracker;
import life.ongo.android.app.extensions.NavControllerKt;
import life.ongo.android.app.fragments.onboarding.OnboardingLoginFragment;

/**
 * Sends user to the signup page.
 */
public final class LoginSignupClickListener implements View.OnClickListener {

    public final OnboardingLoginFragment fragment;

    @Override
    public final void onClick(View view) {
        OnboardingLoginFragment fragment = this.fragment;
        AnalyticsTracker.INSTANCE.track("login-pressed-signup", null);
        // ActionOnlyNavDirections holds just the action id with an empty arguments bundle, so
        // anything typed on the login screen is not carried over.
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_onboardingLoginFragment_to_onboardingCreateAccountFragment);
        // findNavController searches up from this fragment for its NavHostFragment and throws if
        // none is found.
        NavController controller = NavHostFragment.findNavController(fragment);
        NavControllerKt.navigateSafe(controller, directions);
    }

    public LoginSignupClickListener(OnboardingLoginFragment fragment) {
        this.fragment = fragment;
    }
}
