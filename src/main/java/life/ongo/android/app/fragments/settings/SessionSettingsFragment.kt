/*
 * Session settings screen: inflates prefs_session, opts out of syncing and logs a screen view to
 * analytics each time it resumes.
 */
package life.ongo.android.app.fragments.settings

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.manager.AnalyticsTracker

class SessionSettingsFragment : BaseSettingsFragment() {
    override fun getPreferencesXml(): Int = R.xml.prefs_session
    override fun shouldSync(): Boolean = false

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("session-settings", null)
    }

    override fun loadToggles() {
    }

    override fun saveToggle(key: String, value: Any) {
    }
}
