/*
 * Triggers the review prompt from the developer settings. Each tap takes the fragment's
 * reviewPrompter and calls promptForReview with the fragment's NavController, the DEBUG review
 * context and an empty string. The prompter is read at tap time, not when the listener is built.
 */
package app.ongo.ui.settings;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import app.manager.ReviewPrompter;

import life.ongo.android.app.fragments.settings.DeveloperSettingsFragment;
import life.ongo.android.app.managers.ReviewContext;

public final class ReviewPromptListener implements Preference.OnPreferenceClickListener {
    public final DeveloperSettingsFragment fragment;

    public ReviewPromptListener(DeveloperSettingsFragment developerSettingsFragment) {
        this.fragment = developerSettingsFragment;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        DeveloperSettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ReviewPrompter reviewPrompter = fragment.reviewPrompter;
        // If reviewPrompter was never assigned, an UninitializedPropertyAccessException naming it
        // is thrown, and no NavController lookup or prompt happens.
        if (reviewPrompter != null) {
            Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
            NavController navHostController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkExpressionValueIsNotNull(navHostController, "NavHostFragment.findNavController(this)");
            reviewPrompter.promptForReview(navHostController, ReviewContext.DEBUG, "");
            // True is returned only after promptForReview has returned.
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reviewPrompter");
        throw null;
    }
}
