/*
 * Reacts to a change of the auto-play preference by passing the new value, unchanged in type, to
 * the fragment's saveToggle under the key "autoPlay". A null new value fails the not-null check
 * before anything is saved.
 */
package app.ongo.ui.settings;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.settings.DataUsageSettingsFragment;

public final class AutoPlayChangeListener implements Preference.OnPreferenceChangeListener {
    public final DataUsageSettingsFragment fragment;

    public AutoPlayChangeListener(DataUsageSettingsFragment dataUsageSettingsFragment) {
        this.fragment = dataUsageSettingsFragment;
    }

    @Override  // androidx.preference.Preference$OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        DataUsageSettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(obj, "newValue");
        fragment.saveToggle("autoPlay", obj);
        // Returning true accepts the change, so the Preference also updates its own stored and
        // shown value; returning false would reject it.
        return true;
    }
}
