/*
 * Edits two run tracker audio settings kept in the "appPrefs" preferences opened through tracker:
 * a start, pause and resume voice switch and an audio cue interval. loadToggles reads the stored
 * float and Boolean, maps the float to one of three localized labels and installs listener classes
 * from app.ongo.ui.settings on both entries. saveToggle works by value type: a Boolean is stored
 * under "audioTtsStartPauseResume", and a String label is mapped back to 1, 0.5 or 0 and stored
 * under "audioCueInterval".
 */
package life.ongo.android.app.fragments.settings

import androidx.core.text.HtmlCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.manager.AnalyticsTracker
import app.ongo.ui.settings.AudioCueIntervalChangeListener
import app.ongo.ui.settings.RunTrackerStartPauseChangeListener

class RunTrackerSettingsFragment : BaseSettingsFragment() {

    companion object {}

    override fun getPreferencesXml() = R.xml.prefs_run_tracker
    override fun shouldSync() = false

    override fun loadToggles() {
        // Resolve saved value for audio interval
        val savedInterval = tracker.openPrefs("appPrefs").getFloat("audioCueInterval", 0f).toDouble()
        // Exact comparison works because 1 and 0.5 are stored exactly as floats; any other value,
        // including the default 0, shows the off label.
        val listValue = when (savedInterval) {
            1.0 -> getString(R.string.settings_run_tracker_cue_interval_full)
            0.5 -> getString(R.string.settings_run_tracker_cue_interval_half)
            else -> getString(R.string.settings_run_tracker_cue_interval_off)

        }

        findPreference<SwitchPreferenceCompat>("startPauseResume")?.apply {
            // Load initial value from encrypted prefs
            val initialChecked = tracker.openPrefs("appPrefs").getBoolean("audioTtsStartPauseResume", true)
            isChecked = initialChecked
            onPreferenceChangeListener = RunTrackerStartPauseChangeListener(this@RunTrackerSettingsFragment)
        }

        findPreference<ListPreference>("audioCueInterval")?.apply {
            // Entries are ordered off, half, full, and only the half label is parsed as HTML.
            entries = arrayOf(getString(R.string.settings_run_tracker_cue_interval_off), {
                HtmlCompat.fromHtml(getString(R.string.settings_run_tracker_cue_interval_half), HtmlCompat.FROM_HTML_MODE_LEGACY)}.invoke(), getString(R.string.settings_run_tracker_cue_interval_full))
            summary = HtmlCompat.fromHtml(listValue, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The selected value is the raw label string, the same string saveToggle compares
            // against.
            value = listValue
            onPreferenceChangeListener = AudioCueIntervalChangeListener(this@RunTrackerSettingsFragment)
        }
    }

    override fun saveToggle(key: String, value: Any) {
        // Any Boolean is taken as the start, pause and resume switch, whatever the key.
        if (value is Boolean) {
            // Persist boolean value
            val existingValue = tracker.openPrefs("appPrefs").edit()
            existingValue.putBoolean("audioTtsStartPauseResume", value)
            // apply writes the change in the background instead of blocking the UI thread.
            existingValue.apply()
            return
        }

        if (value is String) {
            // Update summary and persist float value
            findPreference<Preference>("audioCueInterval")?.summary = HtmlCompat.fromHtml(value,HtmlCompat.FROM_HTML_MODE_LEGACY)
            // For example the half label stores 0.5f, which loadToggles turns back into the half
            // label; any unknown string stores 0 and shows as off.
            val floatValue = when (value) {
                getString(R.string.settings_run_tracker_cue_interval_full) -> 1f
                getString(R.string.settings_run_tracker_cue_interval_half) -> .5f
                else -> 0f
            }
            val editor = tracker.openPrefs("appPrefs").edit()
            editor.putFloat("audioCueInterval", floatValue)
            editor.apply()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("run-tracker-settings", null)
    }

}
