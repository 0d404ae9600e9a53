/*
 * Holds the navigation action from the session-complete screen to the progress-media screen. The
 * action carries the action id and packs its two nullable strings into a Bundle.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class SessionCompleteFragmentDirections private constructor() {
    data class ActionSessionCompleteFragmentToSessionSummaryProgressMediaFragment(val sourceUrl: String?, val sourceType: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_sessionCompleteFragment_to_sessionSummaryProgressMediaFragment

        override fun getArguments(): Bundle {
            val __result = Bundle()
            // Null values are still stored under their keys. As a result, the progress-media
            // fromBundle finds both keys present and accepts them.
            __result.putString("sourceUrl", this.sourceUrl)
            __result.putString("sourceType", this.sourceType)
            return __result
        }
    }

    companion object
}
