/*
 * Persists changes to the run tracker's audio cue interval by passing the new value to
 * RunTrackerSettingsFragment.saveToggle under the key "audioCueInterval".
 */
package app.ongo.ui.settings;

import androidx.preference.Preference;

import life.ongo.android.app.fragments.settings.RunTrackerSettingsFragment;

public final class AudioCueIntervalChangeListener implements Preference.OnPreferenceChangeListener {
    public final RunTrackerSettingsFragment fragment;

    @Override
    public final boolean onPreferenceChange(Preference it, Object obj) {
        RunTrackerSettingsFragment fragment = this.fragment;
        fragment.saveToggle("audioCueInterval", obj);
        // Returning true tells the Preference framework to accept the new value and update its UI.
        // Returning false would reject it.
        return true;
    }

    public AudioCueIntervalChangeListener(RunTrackerSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
