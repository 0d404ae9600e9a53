/*
 * Defines the three navigation actions that leave the library screen, toward a program overview, a
 * session overview and a payment destination. Each is a data class holding its arguments. Callers
 * build one through the companion's factory functions, which pass their parameters through
 * unchanged and return the result typed as NavDirections. A navigation controller then takes the
 * action id and the bundle from getArguments, and the destination reads that bundle back by key
 * name.
 */
package app.library.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

class LibraryFragmentDirections {
    /**
     * trackId is non-null here, so the bundle always carries a string that
     * LibraryProgramOverviewFragmentArgs.fromBundle accepts.
     */
    data class ActionLibraryFragmentToLibraryProgramOverviewFragment(val trackId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_libraryFragment_to_libraryProgramOverviewFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("trackId", this.trackId)
                return result
            }
    }

    data class ActionLibraryFragmentToLibrarySessionOverviewFragment(val sessionId: String,
                                                                     val isSingle: Boolean,
                                                                     val isDownloaded: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_libraryFragment_to_librarySessionOverviewFragment

        /**
         * All three values are always written, so the receiving side never falls back to a default
         * for isSingle or isDownloaded.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("sessionId", this.sessionId)
                result.putBoolean("isSingle", this.isSingle)
                result.putBoolean("isDownloaded", this.isDownloaded)
                return result
            }
    }

    data class ActionLibraryFragmentToLibraryPaymentFragment(val direction: OGNavDirection? = null,
                                                             val context: String? = "UNKNOWN",
                                                             val overrideTabBar: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_libraryFragment_to_libraryPaymentFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Whether "direction" is stored as Parcelable or Serializable depends only on what
                // OGNavDirection implements. A null direction is still written under that key, and
                // if the type implements neither interface, the key is left out.
                if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                    result.putParcelable("direction", this.direction as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                    result.putSerializable("direction", this.direction as Serializable?)
                }
                // An explicit null context is stored as null; "UNKNOWN" is used only when the
                // caller omits the argument.
                result.putString("context", this.context)
                result.putBoolean("overrideTabBar", this.overrideTabBar)
                return result
            }
    }

    companion object {
        fun actionLibraryFragmentToLibraryProgramOverviewFragment(trackId: String): NavDirections =
            ActionLibraryFragmentToLibraryProgramOverviewFragment(trackId)

        fun actionLibraryFragmentToLibrarySessionOverviewFragment(sessionId: String, isSingle: Boolean,
                                                                  isDownloaded: Boolean): NavDirections =
            ActionLibraryFragmentToLibrarySessionOverviewFragment(sessionId, isSingle, isDownloaded)

        /**
         * These defaults match the data class, so a call with no arguments yields direction null,
         * context "UNKNOWN" and overrideTabBar false.
         */
        fun actionLibraryFragmentToLibraryPaymentFragment(direction: OGNavDirection? = null,
                                                          context: String? = "UNKNOWN",
                                                          overrideTabBar: Boolean = false): NavDirections =
            ActionLibraryFragmentToLibraryPaymentFragment(direction, context, overrideTabBar)
    }
}
