package app.ongo.onboarding.listeners;

import android.view.View;

import k.a.m0;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.onboarding.OnboardingLoginFragment;
import life.ongo.android.app.fragments.onboarding.OnboardingLoginFragment$setupButtons$2$1;

/**
 * Logs the user in on tap.
 */
public final class LoginSubmitClickListener implements View.OnClickListener {

    public final OnboardingLoginFragment fragment;

    @Override
    public final void onClick(View view) {
        OnboardingLoginFragment fragment = this.fragment;
        // Email and password are read as strings at tap time, so later edits don't change this
        // attempt. This passes m0.b where the other submit listeners pass m0.c.
        TypeUtilsKt.f1(TypeUtilsKt.c(m0.b), null, null, new OnboardingLoginFragment$setupButtons$2$1(fragment, fragment.binding.emailField.getText().toString(), String.valueOf(fragment.binding.passwordField.getText()), null), 3, null);
    }

    public LoginSubmitClickListener(OnboardingLoginFragment fragment) {
        this.fragment = fragment;
    }
}
