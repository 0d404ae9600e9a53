/*
 * Hosts the account setup navigation graph and, on each start, decides from OGCommunityManager's
 * companion whether to move from the graph's start destination to the goal setup screen.
 */
package life.ongo.android.app.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.managers.OGCommunityManager

class AccountSetupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_setup)
        supportActionBar?.setTitle(R.string.account_setup)
    }

    override fun onStart() {
        super.onStart()

        val communityManagerCompanion = OGCommunityManager.Companion
        val communityMember = communityManagerCompanion.communityMember

        // Goal setup is due for a legacy community, or when the member has an exp value but no
        // goal; a null member fails the second test.
        val shouldShowGoalSetup = communityManagerCompanion.isLegacyCommunity() || (communityMember?.exp != null && communityMember?.goal == null)

        val navController = findNavController(R.id.accountSetupNavGraphContainer)
        // Navigating only from the start destination keeps later starts from pushing the goal
        // screen again.
        if (shouldShowGoalSetup && navController.currentDestination?.id == navController.graph.startDestination) {
            navController.navigate(R.id.accountSetupGoalFragment)
        }
    }
}
