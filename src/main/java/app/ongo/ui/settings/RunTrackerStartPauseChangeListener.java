/*
 * Persists the run tracker's start/pause/resume toggle by passing the new value to
 * RunTrackerSettingsFragment.saveToggle under the key "startPauseResume".
 */
package app.ongo.ui.settings;

import androidx.preference.Preference;

import life.ongo.android.app.fragments.settings.RunTrackerSettingsFragment;

public final class RunTrackerStartPauseChangeListener implements Preference.OnPreferenceChangeListener {
    public final RunTrackerSettingsFragment fragment;

    @Override
    public final boolean onPreferenceChange(Preference it, Object obj) {
        RunTrackerSettingsFragment fragment = this.fragment;
        fragment.saveToggle("startPauseResume", obj);
        // Returning true lets the Preference framework store and display the new value.
        return true;
    }

    public RunTrackerStartPauseChangeListener(RunTrackerSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
