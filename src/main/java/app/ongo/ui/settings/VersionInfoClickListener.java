/*
 * Shows a version text in a toast when the version preference is tapped, after logging a
 * version-info analytics event. The text is fixed when the listener is built and is kept in
 * result.
 */
package app.ongo.ui.settings;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.manager.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.settings.OGSettingsFragment;

public final class VersionInfoClickListener implements Preference.OnPreferenceClickListener {
    public final OGSettingsFragment fragment;
    public final String result;

    public VersionInfoClickListener(OGSettingsFragment oGSettingsFragment, String str) {
        this.fragment = oGSettingsFragment;
        this.result = str;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        Fragment fragment = this.fragment;
        String str = this.result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$result");
        AnalyticsTracker.INSTANCE.track("settings-select-versionInfo", null);
        // A duration of 1 equals Toast.LENGTH_LONG, so the text stays up for the long display
        // time.
        Toast.makeText(fragment.getContext(), str, 1).show();
        // The click is reported as handled once the toast has been shown.
        return true;
    }
}
