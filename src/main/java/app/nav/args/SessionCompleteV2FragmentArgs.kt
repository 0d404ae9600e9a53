/*
 * Rebuilds the V2 session-complete screen's arguments from a Bundle. Every key is required.
 * sessionCompleteId must also be non-null, while sessionId and sessionTitle may hold null.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class SessionCompleteV2FragmentArgs(
        val sessionCompleteId: String,
        val sessionId: String?,
        val sessionTitle: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionCompleteV2FragmentArgs {
            bundle.classLoader = SessionCompleteV2FragmentArgs::class.java.classLoader
            // Declared nullable so it can hold getString's result; the null check below narrows it
            // to the non-null String the constructor needs.
            val __sessionCompleteId : String?
            if (bundle.containsKey("sessionCompleteId")) {
                __sessionCompleteId = bundle.getString("sessionCompleteId")
                // A key that is present but holds a null value gets its own message, distinct from
                // the missing-key case. For example, a bundle with sessionCompleteId set to null
                // fails here, before sessionId is examined.
                if (__sessionCompleteId == null) {
                    throw IllegalArgumentException("Argument \"sessionCompleteId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionCompleteId\" is missing and does not have an android:defaultValue")
            }
            // Unlike sessionCompleteId, a null value is accepted here; only the key's absence is
            // rejected.
            val __sessionId : String?
            if (bundle.containsKey("sessionId")) {
                __sessionId = bundle.getString("sessionId")
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            val __sessionTitle : String?
            if (bundle.containsKey("sessionTitle")) {
                __sessionTitle = bundle.getString("sessionTitle")
            } else {
                throw IllegalArgumentException("Required argument \"sessionTitle\" is missing and does not have an android:defaultValue")
            }
            // Only reached after all three keys are found, so no partially built args object is
            // ever returned.
            return SessionCompleteV2FragmentArgs(__sessionCompleteId, __sessionId, __sessionTitle)
        }
    }
}
