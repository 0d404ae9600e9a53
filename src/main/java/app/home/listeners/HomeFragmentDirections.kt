/*
 * Defines the navigation actions that leave the home screen. One goes to a session overview and
 * carries a session id and two flags; the other goes to notifications and carries no arguments.
 */
package app.home.listeners

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class HomeFragmentDirections {
    data class ActionHomeFragmentToLibrarySessionOverviewFragment2(val sessionId: String,
                                                                   val isSingle: Boolean,
                                                                   val isDownloaded: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_librarySessionOverviewFragment2

        /**
         * These keys must match the argument names the destination reads back: "sessionId",
         * "isSingle" and "isDownloaded".
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("sessionId", this.sessionId)
                result.putBoolean("isSingle", this.isSingle)
                result.putBoolean("isDownloaded", this.isDownloaded)
                return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections pairs this action id with an empty argument bundle.
         */
        fun actionHomeFragmentToHomeNotificationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_homeNotificationsFragment)
    }
}
