/*
 * Shows a warning snackbar with a fixed maintenance notice when the developer preference is
 * tapped. It has the same shape as the feedback and long-message listeners and differs only in
 * text, icon, label and the boolean flag.
 */
package app.ongo.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.extensions.SnackbarIcon;
import life.ongo.android.app.fragments.settings.DeveloperSettingsFragment;

public final class MaintenanceSnackbarListener implements Preference.OnPreferenceClickListener {
    public final DeveloperSettingsFragment fragment;

    public MaintenanceSnackbarListener(DeveloperSettingsFragment developerSettingsFragment) {
        this.fragment = developerSettingsFragment;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // Nothing is shown unless the fragment is attached to an OGActivity, because showSnackbar
        // is reached only through that class.
        OGActivity oGActivity = activity instanceof OGActivity ? (OGActivity) activity : null;
        if (oGActivity != null) {
            // No action handler: the "close" button only closes the snackbar.
            oGActivity.showSnackbar("Maintenance time reserved for next Friday from 10:00am to 12:00pm.", true, SnackbarIcon.WARNING, "close", null);
        }
        // Returning true tells the preference framework the tap is handled either way.
        return true;
    }
}
