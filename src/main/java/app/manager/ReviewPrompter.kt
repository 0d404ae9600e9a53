/*
 * Decides whether to ask the user for an app review, using usage counters and the last request
 * time kept in the "appUsage" preferences, and if so opens a review dialog destination through the
 * given NavController. The constructor enables the Play Core dialog activity and creates a
 * ReviewManager. promptForReview reads all its inputs fresh on each call, records the new request
 * time before navigating, and picks the destination from the ReviewContext ordinal.
 */
package app.manager

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.navigation.NavController
import app.format.UnitFormatter
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.prefs.SecurePreferences
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import life.ongo.android.app.managers.ReviewContext
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class ReviewPrompter(context: Context) {
    val reviewManager: ReviewManager
    private val preferenceStore = SecurePreferences()

    init {
        // Set the state of the Play Core dialog activity component (1 = enabled)
        context.packageManager.setComponentEnabledSetting(
                ComponentName(context.packageName,
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                1, PackageManager.DONT_KILL_APP)

        // Falls back to the passed context when applicationContext is null.
        reviewManager = ReviewManagerFactory.create(context.applicationContext
                ?: context)
    }

    fun promptForReview(navController: NavController, context: ReviewContext, objectId: String?) {
        // A missing key reads as 0, so only a stored rating above 0 counts as already rated.
        val hasPreviouslyRated: Boolean = preferenceStore
                .openPrefs("appUsage")
                .getInt("userAppRating", 0) > 0
        val sessionsCompletedCount = preferenceStore
                .openPrefs("appUsage")
                .getInt("sessionsCompletedCount", 0)
        // Both counts must be under 3 to block the prompt, so 3 posts or 3 completed sessions is
        // enough; e.g. 1 post and 4 sessions gives false.
        val hasLessThanFewPosts: Boolean = preferenceStore
                .openPrefs("appUsage")
                .getInt("communityPostsCount", 0) < 3 && sessionsCompletedCount < 3
        val neverShowPrompt: Boolean = preferenceStore
                .openPrefs("appUsage")
                .getBoolean("neverShowRatingsPrompt", false)
        // The never-show flag does not block the prompt; it only widens the gap between prompts
        // from 1 to 3 months.
        val minMonthIntervalBetweenPrompts: Long = if (neverShowPrompt) 3 else 1

        val lastTimestamp: String = preferenceStore
                .openPrefs("appUsage")
                .getString("lastReviewRequestTimestamp", "")
                ?: ""
        // With no stored timestamp the last request counts as the epoch, so the interval check
        // always passes.
        val lastRequestDate = if (lastTimestamp == "") {
            ZonedDateTime.ofInstant(Instant.EPOCH, ZoneId.systemDefault())
        } else {
            UnitFormatter.instance.parseIso8601(lastTimestamp)
        }
        val currentDate = ZonedDateTime.now()
        // E.g. last request Jan 10 with a 1-month interval: eligible only once now is after Feb
        // 10.
        val greaterThanMinInterval = lastRequestDate.plusMonths(minMonthIntervalBetweenPrompts) < currentDate

        val canAskForReview = !hasPreviouslyRated && !hasLessThanFewPosts && greaterThanMinInterval
        // DEBUG skips every check but still records a new timestamp.
        if (canAskForReview || context == ReviewContext.DEBUG) {

            // Log the last request to avoid it showing too often to the user
            preferenceStore.saveReviewRequestTimestamp(ZonedDateTime.now())

            // Set up and proceed with the fragment prompt; destinations follow the declaration order of ReviewContext
            val destination: Int = when (context.ordinal) {
                0, 1 -> R.id.sessionReviewDialogFragment
                2, 3, 4, 5 -> R.id.communityReviewDialogFragment
                6 -> R.id.settingsReviewDialogFragment
                else -> throw NoWhenBranchMatchedException()
            }

            val bundle = Bundle().also {
                // A null objectId is passed as an empty string; the context enum goes in as
                // Serializable for the dialog to read.
                it.putString("objectId", objectId ?: "")
                it.putSerializable("context", context)
            }

            navController.navigate(destination, bundle, null)
        }
    }

    companion object
}
