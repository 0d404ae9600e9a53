/*
 * Rebuilds the session preview screen's arguments from a bundle. The session id is required and
 * must be non-null, while both flags fall back to defaults when their keys are absent.
 */
package app.library.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class SessionPreviewFragmentArgs(val sessionId: String, val isSingle: Boolean, val isDownloaded: Boolean) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionPreviewFragmentArgs {
            bundle.classLoader = SessionPreviewFragmentArgs::class.java.classLoader
            val __sessionId: String?
            if (bundle.containsKey("sessionId")) {
                __sessionId = bundle.getString("sessionId")
                // A key that is present but holds a null value fails here instead of taking a
                // default.
                if (__sessionId == null) {
                    throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            val __isSingle: Boolean
            // The containsKey check is needed because getBoolean alone gives false for a missing
            // key. For example, a bundle holding only "sessionId" = "s1" yields ("s1", true,
            // false).
            __isSingle = if (bundle.containsKey("isSingle")) {
                bundle.getBoolean("isSingle")
            } else {
                true
            }
            val __isDownloaded: Boolean
            __isDownloaded = if (bundle.containsKey("isDownloaded")) {
                bundle.getBoolean("isDownloaded")
            } else {
                false
            }
            return SessionPreviewFragmentArgs(__sessionId, __isSingle, __isDownloaded)
        }
    }
}
