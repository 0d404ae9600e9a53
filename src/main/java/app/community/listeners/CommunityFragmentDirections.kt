/*
 * Builds the NavDirections for the three navigations that start at the community screen. Each data
 * class pairs a fixed action id with the Bundle of arguments it writes. The companion factories
 * are how callers get instances, since the outer class has a private constructor and holds nothing
 * itself.
 */
package app.community.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

class CommunityFragmentDirections private constructor() {
    data class ActionCommunityFragmentToCommunityEntityFragment(
        val entityId: String,
        val type: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_communityFragment_to_communityEntityFragment

            /**
             * Both values are written as plain strings under the keys "entityId" and "type".
             */
            override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("entityId", this.entityId)
                result.putString("type", this.type)
                return result
            }
    }

    data class ActionCommunityFragmentToCommunityPaymentFragment(
        val direction: OGNavDirection? = null,
        val context: String? = "UNKNOWN",
        val overrideTabBar: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_communityFragment_to_communityPaymentFragment

            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // The storage method is chosen by checking OGNavDirection's type at runtime. If it
                // is Parcelable, the value goes in with putParcelable. Otherwise, if it is
                // Serializable, it goes in with putSerializable. If it is neither, no "direction"
                // entry is written. A null direction is still stored as null under the chosen key.
                if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                    result.putParcelable("direction", this.direction as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                    result.putSerializable("direction", this.direction as Serializable?)
                }
                // context defaults to "UNKNOWN" but accepts null, which is stored as a null
                // string.
                result.putString("context", this.context)
                result.putBoolean("overrideTabBar", this.overrideTabBar)
                return result
            }

    }

    companion object {
        fun actionToCommunityPaymentFragment(
            direction: OGNavDirection? = null,
            context: String? = "UNKNOWN",
            overrideTabBar: Boolean = false
        ): NavDirections = ActionCommunityFragmentToCommunityPaymentFragment(
            direction = direction,
            context = context,
            overrideTabBar = overrideTabBar
        )

        fun actionToCommunityEntityFragment(entityId: String, type: String): NavDirections =
                ActionCommunityFragmentToCommunityEntityFragment(entityId, type)

        /**
         * The search navigation carries no arguments, so only the action id is needed.
         */
        fun actionToCommunitySearchFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_communityFragment_to_communitySearchFragment)
    }
}
