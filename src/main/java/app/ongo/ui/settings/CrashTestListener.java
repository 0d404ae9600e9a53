/*
 * Makes a preference tap throw a RuntimeException with the message "Test Crash", and nothing here
 * catches it.
 */
package app.ongo.ui.settings;

import androidx.preference.Preference;


public final class CrashTestListener implements Preference.OnPreferenceClickListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final CrashTestListener instance = new CrashTestListener();

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        throw new RuntimeException("Test Crash");
    }
}
