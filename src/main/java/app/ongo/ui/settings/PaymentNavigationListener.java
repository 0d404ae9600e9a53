/*
 * Handles a developer preference tap by building an action-only navigation direction and handing
 * it, with the fragment's NavController, to navigateSafe. The listener holds only the fragment and
 * looks up the controller on each tap.
 */
package app.ongo.ui.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import life.ongo.android.app.extensions.NavControllerKt;

import life.ongo.android.app.fragments.settings.DeveloperSettingsFragment;

/**
 * Developer setting that moves to the payment screen through a NavDirections object handed to navigateSafe.
 */
public final class PaymentNavigationListener implements Preference.OnPreferenceClickListener {
    public final DeveloperSettingsFragment fragment;

    public PaymentNavigationListener(DeveloperSettingsFragment developerSettingsFragment) {
        this.fragment = developerSettingsFragment;
    }

    @Override  // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        DeveloperSettingsFragment fragment = this.fragment;
        DeveloperSettingsFragment.Companion companion = DeveloperSettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Objects.requireNonNull(DownloadNavDirections.Companion);
        // ActionOnlyNavDirections carries just the action id and an empty argument bundle, so no
        // arguments are passed to the target screen.
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_developerSettingsFragment_to_paymentFragment2);
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // findNavController walks up from the fragment to its NavHostFragment and throws
        // IllegalStateException if there is none.
        NavController navHostController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navHostController, "NavHostFragment.findNavController(this)");
        // Navigation goes through navigateSafe rather than a direct navigate call, which is the
        // same path SettingsNavigationListener uses.
        NavControllerKt.navigateSafe(navHostController, action);
        return true;
    }
}
