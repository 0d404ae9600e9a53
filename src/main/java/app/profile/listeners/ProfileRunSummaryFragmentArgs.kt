/*
 * Restores the run summary screen's single required argument, workoutId, from a Bundle. It throws
 * IllegalArgumentException when the key is missing or holds null, so a returned object always has
 * a non-null id.
 */
package app.profile.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileRunSummaryFragmentArgs(
    val workoutId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileRunSummaryFragmentArgs {
            bundle.classLoader = ProfileRunSummaryFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("workoutId")) {
                __id = bundle.getString("workoutId")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // workoutId has no default, so a missing key is an error and never a fallback
                // value.
                throw IllegalArgumentException("Required argument \"workoutId\" " +
                        "is missing and does not have an android:defaultValue")
            }
            return ProfileRunSummaryFragmentArgs(workoutId = __id)
        }
    }
}
