package app.ongo.onboarding.listeners;

import android.view.View;

import k.a.m0;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.onboarding.OnboardingForgotPasswordFragment;
import life.ongo.android.app.fragments.onboarding.OnboardingForgotPasswordFragment$onSubmitSelected$1;

/**
 * Submits the forgot password form on tap.
 */
public final class ForgotPasswordSubmitClickListener implements View.OnClickListener {

  public final OnboardingForgotPasswordFragment fragment;

  @Override public final void onClick(View view) {
      OnboardingForgotPasswordFragment fragment = this.fragment;
      // No form values are read here; the fragment itself is handed over. Each tap builds a fresh
      // block, and nothing in this listener drops repeated taps.
      TypeUtilsKt.f1(TypeUtilsKt.c(m0.c), null, null, new OnboardingForgotPasswordFragment$onSubmitSelected$1(fragment, null), 3, null);
  }

  public ForgotPasswordSubmitClickListener(OnboardingForgotPasswordFragment fragment) {
      this.fragment = fragment;
  }
}
