/*
 * Reacts to a blocked user by showing a success snackbar naming the user and the lowercased entity
 * type, with an undo action, then has the owning fragment select that entity type.
 */
package app.community.listeners

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import androidx.lifecycle.Observer
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

class CommunityBlockObserver(val owner: BaseCommunityFragment): Observer<Pair<OGUser, CommunityEntityType>> {

    override fun onChanged(pair: Pair<OGUser, CommunityEntityType>) {
        (owner.activity as? OGActivity)?.showSnackbar(
            message = owner.getString(
                R.string.community_block_success,
                pair.first.fullName,
                pair.second.name.lowercase()
            ),
            requiresAction = true,
            icon = SnackbarIcon.SUCCESS,
            actionText = owner.getString(R.string.undo)
        )
        // Runs even when the activity is not an OGActivity and no snackbar appeared.
        owner.onEntityTypeSelected(pair.second)
    }

}
