/*
 * Rebuilds the measurements-input screen's three arguments from a navigation Bundle and stores
 * them in a value class. Each key must be present, but its value may be null.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class MeasurementsInputFragmentArgs(
        val measurementId: String?,
        val healthDataId: String?,
        val mode: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeasurementsInputFragmentArgs {
            // Sets the bundle's class loader before any value is read, so that unparceling uses
            // this class's loader.
            bundle.classLoader = MeasurementsInputFragmentArgs::class.java.classLoader
            val __measurementId : String?
            if (bundle.containsKey("measurementId")) {
                // A key stored with a null value passes the check and yields a null field; only an
                // absent key throws.
                __measurementId = bundle.getString("measurementId")
            } else {
                throw IllegalArgumentException("Required argument \"measurementId\" is missing and does not have an android:defaultValue")
            }
            val __healthDataId : String?
            if (bundle.containsKey("healthDataId")) {
                __healthDataId = bundle.getString("healthDataId")
            } else {
                throw IllegalArgumentException("Required argument \"healthDataId\" is missing and does not have an android:defaultValue")
            }
            val __mode : String?
            if (bundle.containsKey("mode")) {
                __mode = bundle.getString("mode")
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in constructor order, which also drives the data class's equals
            // and componentN functions.
            return MeasurementsInputFragmentArgs(__measurementId, __healthDataId, __mode)
        }
    }
}
