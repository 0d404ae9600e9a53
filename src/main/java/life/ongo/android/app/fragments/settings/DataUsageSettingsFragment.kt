/*
 * Settings screen for data usage. It shows an auto-play switch backed by the "autoPlayVideos" flag
 * in the "community" preferences, writes changes to that flag back along with an analytics event,
 * and logs a screen view on each resume.
 */
package life.ongo.android.app.fragments.settings

import androidx.core.content.edit
import androidx.preference.SwitchPreferenceCompat

import app.manager.AnalyticsTracker
import app.ongo.ui.settings.AutoPlayChangeListener

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class DataUsageSettingsFragment : BaseSettingsFragment() {
    override fun getPreferencesXml() = R.xml.prefs_data_usage
    override fun shouldSync() = false

    override fun loadToggles() {
        findPreference<SwitchPreferenceCompat>("autoPlay")?.apply {
            // An unset flag reads as true, so auto-play starts on.
            isChecked = tracker.openPrefs("community").getBoolean("autoPlayVideos", true)
            setOnPreferenceChangeListener(AutoPlayChangeListener(this@DataUsageSettingsFragment))
        }
    }

    override fun saveToggle(key: String, newValue: Any) {
        when (key) {
            "autoPlay" -> {
                // A non-Boolean value returns early, leaving both the flag and analytics
                // untouched.
                val isChecked = newValue as? Boolean ?: return
                tracker.openPrefs("community").edit { putBoolean("autoPlayVideos", isChecked) }
                AnalyticsTracker.track("settings-data-usage-toggle-autoplay-videos", mapOf("value" to isChecked))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen("data-usage-settings", null)
    }
}
