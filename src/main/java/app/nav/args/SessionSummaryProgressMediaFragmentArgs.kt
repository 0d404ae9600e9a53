/*
 * Reads the progress-media screen's source URL and source type from a Bundle. This Bundle is the
 * one built by both session screens' actions. Each key must exist, but either value may be null.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class SessionSummaryProgressMediaFragmentArgs(
        val sourceUrl: String?,
        val sourceType: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionSummaryProgressMediaFragmentArgs {
            bundle.classLoader = SessionSummaryProgressMediaFragmentArgs::class.java.classLoader
            // Both directions classes always put this key, even when its value is null, so bundles
            // from those actions pass the check.
            val __sourceUrl : String?
            if (bundle.containsKey("sourceUrl")) {
                __sourceUrl = bundle.getString("sourceUrl")
            } else {
                throw IllegalArgumentException("Required argument \"sourceUrl\" is missing and does not have an android:defaultValue")
            }
            val __sourceType : String?
            if (bundle.containsKey("sourceType")) {
                __sourceType = bundle.getString("sourceType")
            } else {
                throw IllegalArgumentException("Required argument \"sourceType\" is missing and does not have an android:defaultValue")
            }
            // Either field may come back null, so consumers must handle a null URL or type
            // themselves.
            return SessionSummaryProgressMediaFragmentArgs(__sourceUrl, __sourceType)
        }
    }
}
