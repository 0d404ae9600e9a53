package app.ongo.ui.settings;

import androidx.preference.Preference;

import app.manager.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.settings.OGSettingsFragment;

/**
 * Settings entry for the privacy policy. It records an analytics event, then passes the policy URL
 * to o1.
 */
public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    public final OGSettingsFragment fragment;

    public PrivacyPolicyClickListener(OGSettingsFragment oGSettingsFragment) {
        this.fragment = oGSettingsFragment;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        OGSettingsFragment fragment = this.fragment;
        OGSettingsFragment.Companion companion = OGSettingsFragment.Companion;
        Intrinsics.e(fragment, "this$0");
        // Tracking runs first, so the event is recorded even if the step after it fails.
        AnalyticsTracker.INSTANCE.track("settings-select-privacyPolicy", null);
        TypeUtilsKt.o1(fragment, "https://api.brandapp.example/privacy");
        return true;
    }
}
