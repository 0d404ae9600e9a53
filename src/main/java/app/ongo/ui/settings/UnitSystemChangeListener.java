/*
 * Saves the chosen unit system by passing the new value to UnitSettingsFragment.saveToggle under
 * the key "unitSystem".
 */
package app.ongo.ui.settings;

import androidx.preference.Preference;

import life.ongo.android.app.fragments.settings.UnitSettingsFragment;

public final class UnitSystemChangeListener implements Preference.OnPreferenceChangeListener {
    public final UnitSettingsFragment fragment;

    @Override
    public final boolean onPreferenceChange(Preference it, Object obj) {
        UnitSettingsFragment fragment = this.fragment;
        fragment.saveToggle("unitSystem", obj);
        // Returning true accepts the change, so the Preference framework stores it and refreshes
        // its UI.
        return true;
    }

    public UnitSystemChangeListener(UnitSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
