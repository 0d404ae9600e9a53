/*
 * Defines the navigation actions that leave the profile screen, each pairing a fixed action id
 * from R with a Bundle of its arguments. The three data classes store their string arguments under
 * keys that match their property names. The companion supplies the settings action, which takes no
 * arguments. The private constructor means the class is used only through its nested classes and
 * its companion.
 */
package app.profile.listeners

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class ProfileFragmentDirections private constructor() {
    data class ActionProfileFragmentToSessionSummaryFragment(
        public val sessionCompleteId: String
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_profileFragment_to_sessionSummaryFragment

        public override fun getArguments(): Bundle {
                // A new Bundle is built on every call, so a caller can change the returned bundle
                // without touching this object's fields.
                val result = Bundle()
                result.putString("sessionCompleteId", this.sessionCompleteId)
                return result
        }
    }

    data class ActionProfileFragmentToProfileRunSummaryFragment(
        public val workoutId: String
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_profileFragment_to_profileRunSummaryFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("workoutId", this.workoutId)
                return result
        }
    }

    data class ActionProfileFragmentToCommunityEntityDetailFragment(
        public val entityId: String,
        public val type: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profileFragment_to_communityEntityDetailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("entityId", this.entityId)
                // Both strings go into the same Bundle under separate keys. The receiver needs
                // both keys to match these names exactly.
                result.putString("type", this.type)
                return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and supplies an empty argument
         * bundle, which fits an action that passes nothing.
         */
        fun actionProfileFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment)
    }
}
