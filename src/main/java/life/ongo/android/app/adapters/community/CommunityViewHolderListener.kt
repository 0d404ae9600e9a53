/*
 * Callback contract through which community list rows hand user actions back to their host: avatar
 * or name taps, like toggles, saved edits, reply taps, and entity actions from a row's menu.
 * Option names the choices such a menu can offer.
 */
package life.ongo.android.app.adapters.community

import android.os.Bundle

import app.ui.lists.community.CommunityActionListener
import app.community.entities.CommunityEntity

import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

interface CommunityViewHolderListener {
    enum class Option {
        EDIT,
        DELETE,
        REPORT,
        BLOCK
    }
    /**
     * The entity and its owner travel together, so the host can tell whether the current user owns
     * the item. The bundle, position, limit and adapterListener are all nullable because callers
     * may have none to pass.
     */
    fun onItemAction(id: String, type: CommunityEntityType, entityOwner: OGUser?, bundle: Bundle?, entity: CommunityEntity?, position: Int?, limit: Int?, adapterListener: CommunityActionListener?)
    fun onUserClick(userId: String)
    fun onLikeToggled(id: String, communityEntityType: CommunityEntityType, like: Boolean)
    fun onEditSaved(id: String?, text: String?)
    fun onReplyClicked(id: String, userName: String, position: Int?)
}
