/*
 * Rebuilds this screen's navigation arguments from a Bundle. sessionId is required and must be
 * non-null, while isSingle and isDownloaded fall back to true and false when their keys are
 * absent. fromBundle is the only way in, and it throws IllegalArgumentException instead of
 * returning a partial object.
 */
package app.library.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class LibrarySessionOverviewFragmentArgs(
    val sessionId: String,
    val isSingle: Boolean = true,
    val isDownloaded: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibrarySessionOverviewFragmentArgs {
            // Sets the bundle's class loader before any value is read, so parcelled entries are
            // unpacked with this class's loader.
            bundle.classLoader = LibrarySessionOverviewFragmentArgs::class.java.classLoader
            val __sessionId : String?
            if (bundle.containsKey("sessionId")) {
                __sessionId = bundle.getString("sessionId")
                if (__sessionId == null) {
                    // A key that is present but holds null is rejected here, with a different
                    // message from the missing-key case below.
                    throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            val __isSingle : Boolean
            if (bundle.containsKey("isSingle")) {
                __isSingle = bundle.getBoolean("isSingle")
            } else {
                // Only a missing key triggers the default. A bundle that holds isSingle=false
                // still yields false.
                __isSingle = true
            }
            val __isDownloaded : Boolean
            if (bundle.containsKey("isDownloaded")) {
                __isDownloaded = bundle.getBoolean("isDownloaded")
            } else {
                __isDownloaded = false
            }
            return LibrarySessionOverviewFragmentArgs(sessionId = __sessionId, isSingle =
                    __isSingle, isDownloaded = __isDownloaded)
        }
    }
}
