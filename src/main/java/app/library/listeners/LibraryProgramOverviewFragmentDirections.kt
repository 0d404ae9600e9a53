/*
 * Defines the actions that leave the program overview screen. One goes to the session overview
 * with a session id and two flags; the other goes to the payment destination with an optional
 * direction, a context label and a tab bar flag. Each data class turns its fields into an argument
 * bundle keyed by name, and the companion functions build them for callers.
 */
package app.library.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

class LibraryProgramOverviewFragmentDirections {
    /**
     * Parameters come in the order isSingle, sessionId, isDownloaded, unlike the library screen's
     * session action. Bundle keys are matched by name, so the resulting bundle holds the same
     * entries either way.
     */
    data class ActionLibraryProgramOverviewFragmentToLibrarySessionOverviewFragment(val isSingle: Boolean,
                                                                                    val sessionId: String,
                                                                                    val isDownloaded: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_libraryProgramOverviewFragment_to_librarySessionOverviewFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isSingle", this.isSingle)
                result.putString("sessionId", this.sessionId)
                result.putBoolean("isDownloaded", this.isDownloaded)
                return result
            }
    }

    data class ActionLibraryProgramOverviewFragmentToLibraryPaymentFragment(val direction: OGNavDirection? = null,
                                                                            val context: String? = "UNKNOWN",
                                                                            val overrideTabBar: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_libraryProgramOverviewFragment_to_libraryPaymentFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The stored form of "direction" follows what OGNavDirection implements. A null
                // direction is still written under that key, and if neither interface applies,
                // nothing is written.
                if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                    result.putParcelable("direction", this.direction as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                    result.putSerializable("direction", this.direction as Serializable?)
                }
                // With the default arguments, context is "UNKNOWN" and overrideTabBar is false, so
                // the destination always receives both keys.
                result.putString("context", this.context)
                result.putBoolean("overrideTabBar", this.overrideTabBar)
                return result
            }
    }

    companion object {
        fun actionLibraryProgramOverviewFragmentToLibrarySessionOverviewFragment(isSingle: Boolean, sessionId: String,
                                                                                 isDownloaded: Boolean): NavDirections =
            ActionLibraryProgramOverviewFragmentToLibrarySessionOverviewFragment(isSingle, sessionId, isDownloaded)

        /**
         * A call with no arguments gives direction null, context "UNKNOWN" and overrideTabBar
         * false, matching the data class defaults.
         */
        fun actionLibraryProgramOverviewFragmentToLibraryPaymentFragment(direction: OGNavDirection? = null,
                                                                         context: String? = "UNKNOWN",
                                                                         overrideTabBar: Boolean = false): NavDirections =
            ActionLibraryProgramOverviewFragmentToLibraryPaymentFragment(direction, context, overrideTabBar)
    }
}
