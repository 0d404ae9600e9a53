/*
 * Rebuilds the program overview screen's track id from a navigation argument bundle. The key must
 * be present and its value must be non-null.
 */
package app.library.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class LibraryProgramOverviewFragmentArgs(val trackId: String) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryProgramOverviewFragmentArgs {
            bundle.classLoader = LibraryProgramOverviewFragmentArgs::class.java.classLoader
            val __trackId: String?
            if (bundle.containsKey("trackId")) {
                __trackId = bundle.getString("trackId")
                // getString returns null both for a stored null and for a value that is not a
                // String. Either case is rejected here, which keeps trackId non-null.
                if (__trackId == null) {
                    throw IllegalArgumentException("Argument \"trackId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackId\" is missing and does not have an android:defaultValue")
            }
            return LibraryProgramOverviewFragmentArgs(__trackId)
        }
    }
}
