/*
 * Routes a settings entry. Each listener is built with a preference key and a navigation
 * direction. A tap first reports an analytics event chosen from the key, then navigates along the
 * stored direction through navigateSafe. The key only selects the event; the destination comes
 * entirely from the direction.
 */
package app.ongo.ui.settings;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import app.manager.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.extensions.NavControllerKt;

import life.ongo.android.app.fragments.settings.OGSettingsFragment;

public final class SettingsNavigationListener implements Preference.OnPreferenceClickListener {
    public final NavDirections action;
    public final OGSettingsFragment fragment;
    public final String key;

    public SettingsNavigationListener(OGSettingsFragment oGSettingsFragment, String str, NavDirections navDirections) {
        this.fragment = oGSettingsFragment;
        this.key = str;
        this.action = navDirections;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        OGSettingsFragment fragment = this.fragment;
        String key = this.key;
        NavDirections action = this.action;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(action, "$action");
        String str = null;
        // Each known key maps to one event name; for example, "units" gives
        // "settings-select-units". The keys "notifications" and "switch_community" both give
        // "settings-select-notifications". An unlisted key leaves str null.
        switch (key) {
            case "activity_sharing":
                str = "settings-select-activitySharing";
                break;
            case "change_password":
                str = "settings-select-changePassword";
                break;
            case "data_usage":
                str = "settings-select-dataUsage";
                break;
            case "downloads":
                str = "settings-select-downloads";
                break;
            case "notifications":
            case "switch_community":
                str = "settings-select-notifications";
                break;
            case "profile":
                str = "settings-select-editUserProfile";
                break;
            case "run_tracker":
                str = "settings-select-runTrackerSettings";
                break;
            case "session":
                str = "settings-select-session";
                break;
            case "units":
                str = "settings-select-units";
                break;
        }
        // With a null event name tracking is skipped, but navigation below still happens, so an
        // unlisted key still works as a plain link.
        if (str != null) {
            AnalyticsTracker.INSTANCE.track(str, null);
        }
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // The controller is looked up on each tap rather than stored. findNavController throws
        // IllegalStateException if the fragment is not inside a NavHostFragment.
        NavController navHostController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navHostController, "NavHostFragment.findNavController(this)");
        NavControllerKt.navigateSafe(navHostController, action);
        return true;
    }
}
