/*
 * Shows and edits three notification switches for the signed-in user. loadToggles reads each
 * switch's state from OGUser.currentUser and registers this fragment as its change listener.
 * saveToggle writes a Boolean change onto the user from AuthUtil.getCurrentUser() and then sends
 * an analytics event named after the key. The keys in toggleKeys, the preference keys in
 * prefs_notifications and both when blocks in saveToggle have to agree for a switch to load and
 * save.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.SwitchPreferenceCompat
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.manager.AnalyticsTracker
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.utils.AuthUtil

class NotificationSettingsFragment : BaseSettingsFragment() {

    companion object {
        /**
         * Only keys listed here get a listener and an initial state; a key with no matching switch
         * in the XML is skipped without error.
         */
        val toggleKeys = listOf(
            "likes",
            "responses",
            "mutual_responses"
        )
    }

    override fun loadToggles() {
        val user = OGUser.currentUser
        for (type in toggleKeys) {
            val switch = findPreference<SwitchPreferenceCompat>(type)
            if (switch != null) {
                switch.setOnPreferenceChangeListener(this)
                // Null comes from a missing user or an unset field, and the fallback below turns
                // it into checked, so with no current user all three switches show on.
                val on: Boolean? = when (type) {
                    "likes" -> user?.prefNotificationCommunityLike
                    "responses" -> user?.prefNotificationCommunityResponse
                    "mutual_responses" -> user?.prefNotificationCommunityMutualResponse
                    else -> true
                }
                switch.isChecked = on ?: true
            }
        }
    }

    override fun saveToggle(key: String, value: Any) {
        // Non-Boolean values return here, so neither the user nor analytics sees them.
        if (value !is Boolean) {
            return
        }
        val user = AuthUtil.getCurrentUser()
        if (user != null) {
            when (key) {
                "likes" -> {
                    user.prefNotificationCommunityLike = value
                }
                "responses" -> {
                    user.prefNotificationCommunityResponse = value
                }
                "mutual_responses" -> {
                    user.prefNotificationCommunityMutualResponse = value
                }
            }
        }

        // An unknown key leaves here without an event, but a known key is tracked even when no
        // user is signed in and nothing was saved.
        val event = when(key) {
            "likes" -> "settings-notifications-toggle-likes"
            "responses" -> "settings-notifications-toggle-responses"
            "mutual_responses" -> "settings-notifications-toggle-mutial-responses"
            else -> return
        }
        AnalyticsTracker.track(event, mapOf("value" to value))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("notification-settings", null)
    }

    override fun getPreferencesXml() = R.xml.prefs_notifications

    override fun shouldSync() = true
}
