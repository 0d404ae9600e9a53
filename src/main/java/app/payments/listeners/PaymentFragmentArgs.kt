/*
 * Reads the payment screen's navigation arguments from a Bundle. All three are optional: direction
 * defaults to null, context to "UNKNOWN" and overrideTabBar to false. Only direction needs type
 * checks, because it is an OGNavDirection object and not a primitive or a string.
 */
package app.payments.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import life.ongo.android.app.models.local.OGNavDirection
import java.io.Serializable

data class PaymentFragmentArgs(
    val direction : OGNavDirection? = null,
    val context: String? = "UNKNOWN",
    val overrideTabBar : Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : PaymentFragmentArgs {
            bundle.classLoader = PaymentFragmentArgs::class.java.classLoader
            val __direction : OGNavDirection?
            if (bundle.containsKey("direction")) {
                // The check looks at the OGNavDirection class, not at the stored value. If that
                // class were neither Parcelable nor Serializable, any bundle containing the key
                // would throw, even when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java) ||
                    Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                    __direction = bundle.get("direction") as OGNavDirection?
                } else {
                    throw UnsupportedOperationException(OGNavDirection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __direction = null
            }
            // A present key holding null gives a null context, not "UNKNOWN". The default applies
            // only when the key is missing.
            val __context : String? = if (bundle.containsKey("context")) bundle.getString("context") else "UNKNOWN"
            val __overrideTab : Boolean
            if (bundle.containsKey("overrideTabBar")) {
                __overrideTab  = bundle.getBoolean("overrideTabBar")
            } else {
                __overrideTab = false
            }
            return PaymentFragmentArgs(direction = __direction, context = __context,
                overrideTabBar = __overrideTab)
        }
    }
}
