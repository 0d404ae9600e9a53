/*
 * Shows a success snackbar thanking the user for feedback when the developer preference is tapped.
 * It uses a "Close" action label and a null final argument.
 */
package app.ongo.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.extensions.SnackbarIcon;
import life.ongo.android.app.fragments.settings.DeveloperSettingsFragment;

public final class FeedbackSnackbarListener implements Preference.OnPreferenceClickListener {
    public final DeveloperSettingsFragment fragment;

    public FeedbackSnackbarListener(DeveloperSettingsFragment developerSettingsFragment) {
        this.fragment = developerSettingsFragment;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // The snackbar needs the host to be an OGActivity. When the fragment is detached, or
        // hosted by another activity type, the cast yields null and nothing is shown.
        OGActivity oGActivity = activity instanceof OGActivity ? (OGActivity) activity : null;
        if (oGActivity != null) {
            // No action is required, and the action label and handler are the defaults.
            oGActivity.showSnackbar("Thank you for your feedback!", false, SnackbarIcon.SUCCESS, "Close", null);
        }
        // True is returned in both cases, so the tap is always reported as handled.
        return true;
    }
}
