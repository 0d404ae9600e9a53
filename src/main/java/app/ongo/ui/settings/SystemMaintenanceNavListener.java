/*
 * Moves from the developer settings screen to the system maintenance screen by its action id when
 * the preference is tapped. The NavController is found from the fragment on every tap, and no
 * arguments or navigation options are supplied.
 */
package app.ongo.ui.settings;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.settings.DeveloperSettingsFragment;

public final class SystemMaintenanceNavListener implements Preference.OnPreferenceClickListener {
    public final DeveloperSettingsFragment fragment;

    public SystemMaintenanceNavListener(DeveloperSettingsFragment developerSettingsFragment) {
        this.fragment = developerSettingsFragment;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        DeveloperSettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // findNavController searches the fragment's parents for a NavHostFragment and throws
        // IllegalStateException if none is found, so the tap fails loudly rather than doing
        // nothing.
        NavController navHostController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navHostController, "NavHostFragment.findNavController(this)");
        // Unlike PaymentNavigationListener, this hands navigate the raw action id with two null arguments
        // instead of a NavDirections object. The click is reported as handled either way.
        navHostController.navigate(R.id.action_developerSettingsFragment_to_systemMaintenanceFragment, null, null);
        return true;
    }
}
