/*
 * Handles a tap on a community in the selector list. Tapping the active community only shows a
 * toast. Tapping any other one makes it active, resets the home, library and profile view models,
 * invalidates the community data source, and then restarts the app.
 */
package life.ongo.android.app.fragments.community

import android.content.Intent
import android.widget.Toast
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.community.OGCommunity

class CommunityItemClickListener(val fragment: CommunitySelectorFragment) : (OGCommunity) -> Unit {
    override fun invoke(community: OGCommunity) {
        if (community.identifier.equals(OGCommunityManager.community?.identifier)) {
            Toast.makeText(fragment.context, "Current Community", Toast.LENGTH_SHORT)
                .show()
        } else {
            OGCommunityManager.setCommunity(community)
            fragment.authUtil.apply {
                homeViewModel.reset()
                communityDataSourceFactory.getDataSource()?.invalidate()
                libraryViewModel.reset()
                profileViewModel.reset(true)
            }
            // The app is reopened through its own package's launch intent with clear-top, and the
            // current activity is then finished so it does not stay behind the restarted one.
            val launchIntent =
                fragment.requireContext().packageManager.getLaunchIntentForPackage(
                    fragment.requireContext().packageName
                );
            launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.startActivity(launchIntent)
            fragment.activity?.finish()
        }
    }
}
