/*
 * Handles the do-not-show-again button of the review dialog. It sets a never-show flag in the
 * appUsage preferences, stores the current time as the review request timestamp, logs an analytics
 * event and pops the navigation back stack to close the dialog.
 */
package app.review.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.manager.AnalyticsTracker;

import app.prefs.SecurePreferences;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.misc.ReviewDialogFragment;

import org.threeten.bp.ZonedDateTime;

public final class DoNotShowAgainListener implements View.OnClickListener {
    public final ReviewDialogFragment fragment;

    public DoNotShowAgainListener(ReviewDialogFragment reviewDialogFragment) {
        this.fragment = reviewDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ReviewDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SharedPreferences.Editor edit = fragment.getRatingTracker().openPrefs("appUsage").edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putBoolean("neverShowRatingsPrompt", true);
        // apply updates the in-memory preferences at once and queues the disk write
        // asynchronously, so the flag may not be persisted if the process ends immediately.
        edit.apply();
        SecurePreferences securePreferences = fragment.getRatingTracker();
        ZonedDateTime now = ZonedDateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now()");
        // The timestamp is saved exactly as in the ask-later path, on top of the flag set above.
        securePreferences.saveReviewRequestTimestamp(now);
        AnalyticsTracker.INSTANCE.track("ratings-input-do-not-show-again", null);
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController J = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(J, "NavHostFragment.findNavController(this)");
        J.popBackStack();
    }
}
