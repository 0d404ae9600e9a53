/*
 * Backs the activity sharing settings screen by mapping five switch keys onto the user's sharing
 * flags. loadToggles reads the flags from OGUser.currentUser into the switches. saveToggle writes
 * a changed value onto AuthUtil.currentUser and then sends one analytics event for that key. The
 * string keys must match the preference XML and be spelled the same in every when block.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.SwitchPreferenceCompat
import app.manager.AnalyticsTracker
import app.ongo.client.android.R
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.utils.AuthUtil

class ActivitySharingSettingsFragment : BaseSettingsFragment() {

    override fun getPreferencesXml(): Int {
        return R.xml.prefs_activity_sharing
    }

    override fun shouldSync(): Boolean {
        return true
    }

    override fun loadToggles() {
        val user = OGUser.currentUser
        for (preferenceKey in shareKeys) {

            // A key missing from the XML is skipped instead of failing, and each switch that is
            // found sends its changes back to this fragment.
            val switch = findPreference<SwitchPreferenceCompat>(preferenceKey) ?: continue
            switch.onPreferenceChangeListener = this

            val value = when (preferenceKey) {
                "goal" -> user?.prefShareGoal
                "communityStats" -> user?.prefShareCommunityStats
                "communityActivity" -> user?.prefShareCommunityActivity
                "programSessionActivity" -> user?.prefShareSessionActivity
                "workoutActivityKey" -> user?.prefShareWorkoutActivity
                else -> true
            }
            // A missing user or an unset flag shows as on, so with no signed-in user every switch
            // is checked.
            switch.isChecked = value ?: true
        }
    }

    override fun saveToggle(preferenceKey: String, newValue: Any) {

        // Values that are not Boolean are ignored. With no current user the write is skipped, but
        // the event below is still tracked.
        val value = newValue as? Boolean ?: return

        val user = AuthUtil.currentUser
        when (preferenceKey) {
            "goal" -> user?.prefShareGoal = value
            "communityStats" -> user?.prefShareCommunityStats = value
            "communityActivity" -> user?.prefShareCommunityActivity = value
            "programSessionActivity" -> user?.prefShareSessionActivity = value
            "workoutActivityKey" -> user?.prefShareWorkoutActivity = value
        }

        // An unknown key returns here, so no event is sent for it.
        val eventIdentifier = when (preferenceKey) {
            "goal" -> "settings-activity-sharing-toggle-my-goal"
            "communityStats" -> "settings-activity-sharing-toggle-community-stats"
            "communityActivity" -> "settings-activity-sharing-toggle-community-activity"
            "programSessionActivity" -> "settings-activity-sharing-toggle-session-activity"
            "workoutActivityKey" -> "settings-activity-sharing-toggle-workout-activity"
            else -> return
        }

        AnalyticsTracker.track(
            eventIdentifier,
            mapOf("value" to value)
        )
    }

    companion object {
        private val shareKeys = listOf(
            "goal",
            "communityStats",
            "communityActivity",
            "programSessionActivity",
            "workoutActivityKey"
        )
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen("activity-sharing-settings")
    }
}
