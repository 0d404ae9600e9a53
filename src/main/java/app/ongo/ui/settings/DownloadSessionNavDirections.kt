/*
 * Offers eleven factory functions on the companion object. Each returns an ActionOnlyNavDirections
 * built from one fixed action resource id, ready for a navigation controller to follow. Because
 * each action is identified only by its id, adding a sub-screen means adding one function with a
 * matching action id.
 */
package app.ongo.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

/**
 * The settings screen's actions to its sub-screens; none of them carries arguments.
 */
class DownloadSessionNavDirections {
    companion object {
        /**
         * Each call makes a new object; its getArguments returns an empty Bundle and its action id
         * is fixed.
         */
        fun actionSettingsFragmentToProfileSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_profileSettingsFragment)

        fun actionSettingsFragmentToUnitSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_unitSettingsFragment)

        fun actionSettingsFragmentToNotificationSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationSettingsFragment)

        /**
         * The only action here that leads to the download settings screen; the others lead to
         * profile, units, notifications and further settings screens.
         */
        fun actionSettingsFragmentToDownloadSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_downloadSettingsFragment)

        fun actionSettingsFragmentToDeveloperSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_developerSettingsFragment)

        fun actionSettingsFragmentToCommunitySelectorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_communitySelectorFragment)

        /**
         * Like every function here, it takes no parameters, so any data the target screen needs
         * must come from elsewhere.
         */
        fun actionSettingsFragmentToChangePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_changePasswordFragment)

        fun actionSettingsFragmentToDataUsageSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_dataUsageSettingsFragment)

        fun actionSettingsFragmentToSessionSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_sessionSettingsFragment)

        fun actionSettingsFragmentToActivitySharingSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_activitySharingSettingsFragment)

        /**
         * Last of the eleven actions; all resolve their ids from the same generated R class.
         */
        fun actionSettingsFragmentToRunTrackerSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_runTrackerSettingsFragment)
    }
}
