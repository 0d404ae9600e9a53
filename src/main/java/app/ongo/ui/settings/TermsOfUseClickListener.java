/*
 * The terms address is a fixed string in this class, so moving the terms page means editing it
 * here. Analytics is recorded before navigation starts.
 */
package app.ongo.ui.settings;

import androidx.preference.Preference;

import app.client.android.core.utils.DeepLinkKt;

import life.ongo.android.app.fragments.settings.OGSettingsFragment;

import app.manager.AnalyticsTracker;

/**
 * Records the terms-of-use selection, then hands the terms URL to openDeepLink along with the
 * fragment.
 */
public final class TermsOfUseClickListener implements Preference.OnPreferenceClickListener {
    public final OGSettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference it) {
        OGSettingsFragment fragment = this.fragment;
        AnalyticsTracker.track("settings-select-termsOfUse", null);
        DeepLinkKt.openDeepLink(fragment, "https://api.legal.example/tos");
        // Returning true consumes the click, so the preference does not apply any default handling
        // of its own.
        return true;
    }

    public TermsOfUseClickListener(OGSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
