/*
 * Shows a failure-styled snackbar with a fixed two-line test message when the developer preference
 * is tapped. It passes true where the feedback listener passes false.
 */
package app.ongo.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.extensions.SnackbarIcon;
import life.ongo.android.app.fragments.settings.DeveloperSettingsFragment;

public final class LongMessageSnackbarListener implements Preference.OnPreferenceClickListener {
    public final DeveloperSettingsFragment fragment;

    public LongMessageSnackbarListener(DeveloperSettingsFragment developerSettingsFragment) {
        this.fragment = developerSettingsFragment;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and any host that is not an
        // OGActivity also yields null. No snackbar is shown in either case.
        OGActivity oGActivity = activity instanceof OGActivity ? (OGActivity) activity : null;
        if (oGActivity != null) {
            // No action handler: the "Undo" button only closes the snackbar.
            oGActivity.showSnackbar("This is a long message that takes up two lines.", true, SnackbarIcon.FAILURE, "Undo", null);
        }
        // The tap is reported as handled even when nothing was shown.
        return true;
    }
}
