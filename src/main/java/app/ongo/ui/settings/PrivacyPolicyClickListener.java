/*
 * Links the privacy-policy preference to the settings fragment. The listener keeps only the
 * fragment and sends a fixed event name with a null second argument to the tracker.
 */
package app.ongo.ui.settings;

import androidx.preference.Preference;

import app.manager.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import app.client.android.core.utils.DeepLinkKt;

import life.ongo.android.app.fragments.settings.OGSettingsFragment;

/**
 * Settings entry for the privacy policy. It records an analytics event, then passes the policy URL
 * to openDeepLink.
 */
public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    public final OGSettingsFragment fragment;

    public PrivacyPolicyClickListener(OGSettingsFragment oGSettingsFragment) {
        this.fragment = oGSettingsFragment;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        OGSettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Tracking happens before the link is opened, so the event is already recorded if
        // openDeepLink later fails.
        AnalyticsTracker.INSTANCE.track("settings-select-privacyPolicy", null);
        DeepLinkKt.openDeepLink(fragment, "https://api.brandapp.example/privacy");
        // Returning true marks the preference click as consumed.
        return true;
    }
}
