package app.ongo.onboarding.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import life.ongo.android.app.fragments.onboarding.OnboardingLoginFragment;

/**
 * Logs the user in on tap.
 */
public final class LoginSubmitClickListener implements View.OnClickListener {

    public final OnboardingLoginFragment fragment;

    @Override
    public final void onClick(View view) {
        OnboardingLoginFragment fragment = this.fragment;
        // Email and password are read as strings at tap time, so later edits don't change this
        // attempt. The login runs on the main dispatcher, as the fragment's own button does.
        String email = fragment.binding.emailField.getText().toString();
        String password = String.valueOf(fragment.binding.passwordField.getText());
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> fragment.onLoginSelected(email, password, continuation));
    }

    public LoginSubmitClickListener(OnboardingLoginFragment fragment) {
        this.fragment = fragment;
    }
}
