package app.ongo.onboarding.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ongo.client.databinding.OnboardingLoginBindingBase;

/**
 * Clicks the CTA button when the keyboard's go action is used.
 */
public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final OnboardingLoginBindingBase binding;

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        OnboardingLoginBindingBase binding = this.binding;
        // 2 is the IME "go" action
        if (i == 2) {
            // Going through performClick runs the button's own listener, so the keyboard and a tap
            // follow one path.
            binding.ctaButton.performClick();
            return true;
        }
        // Returning false leaves every other action to the default handling.
        return false;
    }

    public LoginEditorActionListener(OnboardingLoginBindingBase binding) {
        this.binding = binding;
    }
}
