/*
 * Rebuilds the session-summary screen's single argument from a Bundle. The sessionCompleteId key
 * must be present and must hold a non-null string.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class SessionSummaryFragmentArgs(
        val sessionCompleteId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionSummaryFragmentArgs {
            bundle.classLoader = SessionSummaryFragmentArgs::class.java.classLoader
            val __sessionCompleteId : String?
            if (bundle.containsKey("sessionCompleteId")) {
                __sessionCompleteId = bundle.getString("sessionCompleteId")
                // Rejects a present-but-null value, because the property is a non-null String.
                // This is stricter than the nullable fields in the other args classes.
                if (__sessionCompleteId == null) {
                    throw IllegalArgumentException("Argument \"sessionCompleteId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionCompleteId\" is missing and does not have an android:defaultValue")
            }
            return SessionSummaryFragmentArgs(__sessionCompleteId)
        }
    }
}
