/*
 * Unit settings screen built around one list preference keyed "unitSystem". loadToggles shows the
 * current UnitFormatter system in that list and attaches a UnitSystemChangeListener. saveToggle
 * puts the chosen name in the summary, hands the matching UnitMeasurementSystem to the tracker and
 * logs an analytics event.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.ListPreference
import androidx.preference.Preference
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.manager.AnalyticsTracker
import app.ongo.ui.settings.UnitSystemChangeListener
import app.format.UnitFormatter
import life.ongo.android.app.utils.UnitMeasurementSystem

class UnitSettingsFragment : BaseSettingsFragment() {
    override fun getPreferencesXml(): Int = R.xml.prefs_units
    override fun shouldSync(): Boolean = false

    override fun loadToggles() {
        // The enum constant's name is both the displayed summary and the selected entry value.
        val unitSystem = UnitFormatter.unitSystem.name
        val unitSystemPreference: ListPreference? = findPreference("unitSystem")
        unitSystemPreference?.summary = unitSystem
        unitSystemPreference?.value = unitSystem
        unitSystemPreference?.onPreferenceChangeListener =
            UnitSystemChangeListener(this)
    }

    override fun saveToggle(
        key: String,
        value: Any
    ) {
        // Non-string values return here, so nothing below runs for them.
        val unitSystem = value as? String ?: return
        val unitSystemPreference: Preference? = findPreference("unitSystem")
        unitSystemPreference?.summary = unitSystem
        // valueOf throws IllegalArgumentException unless the string exactly matches a constant
        // name. The summary above has already changed by then.
        val measurementSystem = UnitMeasurementSystem.valueOf(unitSystem)
        tracker.setMeasurementSystem(measurementSystem)
        val trackingMap = mapOf("value" to unitSystem)
        AnalyticsTracker.track("settings-units-change-system", trackingMap)
    }

    companion object {}

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("unit-settings", null)
    }
}
