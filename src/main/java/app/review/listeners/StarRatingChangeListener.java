/*
 * Reacts to star ratings chosen in the review dialog. A rating made by the user is clamped and
 * floored to a whole value from 1 to 5, saved to the appUsage preferences and reported to
 * analytics with the user, time, context and object id. A five-star rating closes the dialog and
 * starts the in-app review flow through the fragment's review prompter. Lower ratings navigate to
 * a feedback dialog chosen by the review context. Ratings not made by the user, or a context that
 * cannot be mapped, end by dismissing the dialog.
 */
package app.review.listeners;

import android.content.SharedPreferences;
import android.widget.RatingBar;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.format.UnitFormatter;

import app.manager.AnalyticsTracker;
import app.manager.ReviewPrompter;
import app.manager.ReviewResultListener;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import life.ongo.android.app.fragments.misc.ReviewDialogFragment;
import life.ongo.android.app.managers.ReviewContext;
import life.ongo.android.app.models.api.common.OGUser;

import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

public final class StarRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ReviewDialogFragment fragment;

    public StarRatingChangeListener(ReviewDialogFragment reviewDialogFragment) {
        this.fragment = reviewDialogFragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        ReviewDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only user-made changes are handled. Programmatic changes, with fromUser false, skip
        // straight to the dismiss call at the end.
        if (z) {
            // Clamping keeps the value between 1 and 5 before flooring, so 0.5 becomes 1 and 4.5
            // becomes 4; a half star below five never counts as five.
            if (f < 1.0f) {
                f = 1.0f;
            } else if (f > 5.0f) {
                f = 5.0f;
            }
            int floor = (int) ((float) Math.floor((double) f));
            // apply writes asynchronously.
            SharedPreferences.Editor edit = fragment.getRatingTracker().openPrefs("appUsage").edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putInt("userAppRating", floor);
            edit.apply();
            // A missing user id is sent as an empty string.
            String currentUserId = OGUser.Companion.getCurrentUserId();
            if (currentUserId == null) {
                currentUserId = "";
            }
            UnitFormatter unitFormatter = UnitFormatter.instance;
            ZonedDateTime now = ZonedDateTime.now();
            Intrinsics.checkNotNullExpressionValue(now, "now()");
            String formatIso8601 = unitFormatter.formatIso8601(now);
            String str = "";
            // Failures reading the navigation arguments are logged and leave the empty default, so
            // the rating is still saved and tracked.
            try {
                str = fragment.getArgs().getContext().getValue();
            } catch (Exception e) {
                Timber.e(e);
            }
            String objectId = "";
            try {
                objectId = fragment.getArgs().getObjectId();
            } catch (Exception e2) {
                Timber.e(e2);
            }
            Pair[] pairArr = new Pair[5];
            pairArr[0] = new Pair("value", Integer.valueOf(floor));
            pairArr[1] = new Pair("user_id", currentUserId);
            pairArr[2] = new Pair("timestamp", formatIso8601);
            pairArr[3] = new Pair("context", str);
            pairArr[4] = new Pair("object_id", objectId);
            Map N = MapsKt.mapOf(pairArr);
            // Ratings given in the debug context are stored but not reported.
            if (!Intrinsics.areEqual(str, ReviewContext.DEBUG.getValue())) {
                AnalyticsTracker.track("ratings-input-star-value", N);
            }
            // After clamping, floor is at most 5, so this branch is taken only for exactly five
            // stars.
            if (floor >= 5) {
                Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                NavController J = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(J, "NavHostFragment.findNavController(this)");
                // The dialog is popped first; the review request below uses the activity, not the
                // fragment.
                J.popBackStack();
                ReviewPrompter reviewPrompter = fragment.ratingViewModel;
                if (reviewPrompter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                    throw null;
                }
                // With no activity, the dialog is already popped and no review is requested.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Ask Play Core for the in-app review flow and hand the result to the prompter
                    // The request fails when the Play Store is missing, and then no dialog is shown.
                    ReviewResultListener resultListener = new ReviewResultListener(reviewPrompter, activity);
                    reviewPrompter.getReviewManager().requestReviewFlow().addOnCompleteListener(resultListener);
                    return;
                }
                return;
            }
            // Lower ratings open the feedback dialog that matches the review context
            Integer destinationId;
            try {
                int id;
                // Ordinals 0 and 1 lead to the session feedback dialog, 2 to 5 to the community
                // one, and 6 to the settings one; for example, a rating of 3 with context ordinal
                // 4 navigates to communityReviewFeedbackDialogFragment.
                switch (fragment.getArgs().getContext().ordinal()) {
                    case 0:
                    case 1:
                        id = R.id.sessionReviewFeedbackDialogFragment;
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        id = R.id.communityReviewFeedbackDialogFragment;
                        break;
                    case 6:
                        id = R.id.settingsReviewFeedbackDialogFragment;
                        break;
                    // Any other ordinal throws, and the catch below turns that into a null
                    // destination.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                destinationId = Integer.valueOf(id);
            } catch (Exception e3) {
                Timber.e(e3);
                destinationId = null;
            }
            // With no destination, execution falls through to the dismiss call below.
            if (destinationId != null) {
                int intValue = destinationId.intValue();
                Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                NavController J2 = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(J2, "NavHostFragment.findNavController(this)");
                J2.navigate(intValue, null, null);
                return;
            }
        }
        // Reached only for programmatic rating changes or when no feedback destination could be
        // chosen.
        fragment.dismiss();
    }
}
