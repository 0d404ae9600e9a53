/*
 * Holds the action from the session-summary screen to the progress-media screen, plus a companion
 * helper that builds it. The action's Bundle uses the same keys that
 * SessionSummaryProgressMediaFragmentArgs.fromBundle reads.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class SessionSummaryFragmentDirections private constructor() {
    data class ActionSessionSummaryFragmentToSessionSummaryProgressMediaFragment(val sourceUrl: String?, val sourceType: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_sessionSummaryFragment_to_sessionSummaryProgressMediaFragment

        override fun getArguments(): Bundle {
            val __result = Bundle()
            __result.putString("sourceUrl", this.sourceUrl)
            __result.putString("sourceType", this.sourceType)
            return __result
        }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections. Callers therefore pass it straight to
         * navigation without naming the nested class.
         */
        fun actionSessionSummaryToProgressMedia(url: String?, type: String?): NavDirections =
            ActionSessionSummaryFragmentToSessionSummaryProgressMediaFragment(url, type)
    }
}
