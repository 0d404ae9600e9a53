package app.ongo.ui.settings;

import androidx.preference.Preference;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.settings.OGSettingsFragment;

import app.manager.AnalyticsTracker;

/**
 * Records the terms-of-use selection, then hands the terms URL to a helper along with the
 * fragment.
 */
public final class TermsOfUseClickListener implements Preference.OnPreferenceClickListener {
    public final OGSettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference it) {
        OGSettingsFragment fragment = this.fragment;
        AnalyticsTracker.INSTANCE.trackEvent("settings-select-termsOfUse", null);
        TypeUtilsKt.o1(fragment, "https://api.legal.example/tos");
        // Returning true consumes the click.
        return true;
    }

    public TermsOfUseClickListener(OGSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
