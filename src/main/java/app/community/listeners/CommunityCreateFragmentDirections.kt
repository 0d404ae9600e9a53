/*
 * Describes one navigation action from the community create screen toward the community payment
 * destination. A navigation controller reads its action id and then the bundle built from the
 * optional direction, context label and tab bar flag.
 */
package app.community.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

class CommunityCreateFragmentDirections {
    companion object {
    }

    data class ActionCommunityCreateFragmentToCommunityPaymentFragment(val direction: OGNavDirection? = null,
                                                                       val context: String? = "UNKNOWN",
                                                                       val overrideTabBar: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_communityCreateFragment_to_communityPaymentFragment

            override fun getArguments(): Bundle {
                val result = Bundle()
                // The check looks at the class, not the value, so a null direction is still
                // written under the key. If OGNavDirection implements neither interface, no
                // "direction" key is written at all.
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
