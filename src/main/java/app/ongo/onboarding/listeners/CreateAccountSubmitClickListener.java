package app.ongo.onboarding.listeners;

import android.view.View;

import k.a.m0;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.onboarding.OnboardingCreateAccountFragment;
import life.ongo.android.app.fragments.onboarding.OnboardingCreateAccountFragment$onCreateAccountSelected$1;

/**
 * Starts account creation on tap.
 */
public final class CreateAccountSubmitClickListener implements View.OnClickListener {

    public final OnboardingCreateAccountFragment fragment;

    @Override
    public final void onClick(View view) {
        OnboardingCreateAccountFragment fragment = this.fragment;
        // No form values are read here; the fragment itself is handed over. Each tap builds a
        // fresh block, and nothing in this listener drops repeated taps.
        TypeUtilsKt.f1(TypeUtilsKt.c(m0.c), null, null, new OnboardingCreateAccountFragment$onCreateAccountSelected$1(fragment, null), 3, null);
    }

    public CreateAccountSubmitClickListener(OnboardingCreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
