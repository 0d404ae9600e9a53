/*
 * Handles the ask-later button of the review dialog. It records the current time as the review
 * request timestamp in the fragment's rating tracker, logs an analytics event, and closes the
 * dialog by popping its navigation back stack.
 */
package app.review.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.manager.AnalyticsTracker;

import app.prefs.SecurePreferences;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.misc.ReviewDialogFragment;

import org.threeten.bp.ZonedDateTime;

public final class AskLaterListener implements View.OnClickListener {
    public final ReviewDialogFragment fragment;

    public AskLaterListener(ReviewDialogFragment reviewDialogFragment) {
        this.fragment = reviewDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ReviewDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SecurePreferences securePreferences = fragment.getRatingTracker();
        ZonedDateTime now = ZonedDateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now()");
        // Only the timestamp is written here; unlike the do-not-show-again path, no never-show
        // flag is set.
        securePreferences.saveReviewRequestTimestamp(now);
        AnalyticsTracker.INSTANCE.track("ratings-input-ask-later", null);
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // The controller is looked up from the fragment itself, so the fragment must still be
        // inside a navigation host or this lookup throws.
        NavController J = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(J, "NavHostFragment.findNavController(this)");
        J.popBackStack();
    }
}
