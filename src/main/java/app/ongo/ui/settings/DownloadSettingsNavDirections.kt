/*
 * Builds the navigation action from download settings to a session overview, carrying a session id
 * and two flags as its arguments.
 */
package app.ongo.ui.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class DownloadSettingsNavDirections {
    /**
     * As a data class, two directions with the same id and flags compare equal.
     */
    data class ActionDownloadSettingsFragmentToDownloadSessionOverviewFragment(val sessionId: String, val isSingle: Boolean, val isDownloaded: Boolean) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_downloadSettingsFragment_to_downloadSessionOverviewFragment
        }

        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Keys are the property names, so the receiving screen must read sessionId, isSingle
            // and isDownloaded under these exact strings.
            result.putString("sessionId", this.sessionId)
            result.putBoolean("isSingle", this.isSingle)
            result.putBoolean("isDownloaded", this.isDownloaded)
            return result
        }
    }

    companion object {
        /**
         * Returns the data class typed as NavDirections.
         */
        fun actionToDownloadSessionOverview(sessionId: String, isSingle: Boolean, isDownloaded: Boolean): NavDirections =
            ActionDownloadSettingsFragmentToDownloadSessionOverviewFragment(sessionId, isSingle, isDownloaded)
    }
}
