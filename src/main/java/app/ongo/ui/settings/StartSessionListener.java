/*
 * Starts a SessionActivity for a fixed debug session id when the developer preference is tapped.
 * The intent comes from SessionActivity's companion and is built with the fragment's context.
 */
package app.ongo.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.activities.SessionActivity;
import life.ongo.android.app.fragments.settings.DeveloperSettingsFragment;

public final class StartSessionListener implements Preference.OnPreferenceClickListener {
    public final DeveloperSettingsFragment fragment;

    public StartSessionListener(DeveloperSettingsFragment developerSettingsFragment) {
        this.fragment = developerSettingsFragment;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Calling startActivity on the fragment requires the fragment to be attached to a host at
        // tap time.
        fragment.startActivity(SessionActivity.Companion.createIntent(fragment.getContext(), "debug_b9088935-fb8b-4bbc-9210-ea5195ab75ac"));
        return true;
    }
}
