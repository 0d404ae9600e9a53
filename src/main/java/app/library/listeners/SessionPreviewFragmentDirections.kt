/*
 * Defines the single action from the session preview screen to the payment destination. The
 * direction, context and tab bar flag travel to it in the argument bundle.
 */
package app.library.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

class SessionPreviewFragmentDirections {
    companion object {
    }

    /**
     * The defaults let callers construct it with no arguments, which gives direction null, context
     * "UNKNOWN" and overrideTabBar false.
     */
    data class ActionSessionPreviewFragmentToPaymentFragment(val direction: OGNavDirection? = null,
                                                             val context: String? = "UNKNOWN",
                                                             val overrideTabBar: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_SessionPreviewFragment_to_PaymentFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The stored form of "direction" follows what OGNavDirection implements. A null
                // direction is still written, and if neither interface applies, the key is left
                // out.
                if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                    result.putParcelable("direction", this.direction as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                    result.putSerializable("direction", this.direction as Serializable?)
                }
                result.putString("context", this.context)
                result.putBoolean("overrideTabBar", this.overrideTabBar)
                return result
            }
    }
}
