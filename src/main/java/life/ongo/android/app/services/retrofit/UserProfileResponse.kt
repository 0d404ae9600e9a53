/*
 * Holds a user's profile reply and turns it into three strings chosen by the community type's
 * ordinal. Distance and pace are formatted through the shared UnitFormatter instance.
 */
package life.ongo.android.app.services.retrofit

import app.format.UnitFormatter
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityType
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
class UserProfileResponse(
        val user: OGUser,
        val community: OGCommunity?,
        val communityRole: String?,
        val goal: String,
        val memberSinceDate: ZonedDateTime?,
        val sessionCount: Int?,
        val trackCount: Int?,
        val postCount: Int?,
        val questionCount: Int?,
        val totalRunDistance: Double?,
        val recentRunDistance: Double?,
        val recentRunDuration: Double?) {

    fun getProfileStats(communityType: OGCommunityType): Triple<String, String, String> {
        val formatter = UnitFormatter.instance
        // A missing distance or duration falls back to 0.0, so both strings are always computed,
        // even when the chosen branch ignores them.
        val distance = formatter.formatDistance(totalRunDistance ?: 0.0, true)
        val pace = formatter.formatPace(recentRunDistance ?: 0.0, recentRunDuration ?: 0.0)

        // Second declared community type shows run stats, the others show activity counts.
        return when (communityType.ordinal) {
            1 -> {
                // For example, ordinal 1 with sessionCount 12 gives (distance, pace, "12"); a null
                // count shows "---".
                Triple(distance, pace, sessionCount?.toString() ?: "---")
            }
            0, 2 -> {
                // Each count falls back to "---" on its own: postCount 4, questionCount null and
                // sessionCount 9 give ("4", "---", "9").
                val first = postCount?.toString() ?: "---"
                val second = questionCount?.toString() ?: "---"
                val third = sessionCount?.toString() ?: "---"
                Triple(first, second, third)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
