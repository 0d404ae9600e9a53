package app.ongo.onboarding.listeners;

import android.view.View;

import life.ongo.android.app.fragments.onboarding.OnboardingCreateAccountFragment;

/**
 * Starts account creation on tap.
 */
public final class CreateAccountSubmitClickListener implements View.OnClickListener {

    public final OnboardingCreateAccountFragment fragment;

    @Override
    public final void onClick(View view) {
        OnboardingCreateAccountFragment fragment = this.fragment;
        // No form values are read here; the fragment reads them itself. Each tap starts a fresh
        // attempt, and nothing in this listener drops repeated taps.
        fragment.onCreateAccountSelected();
    }

    public CreateAccountSubmitClickListener(OnboardingCreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
