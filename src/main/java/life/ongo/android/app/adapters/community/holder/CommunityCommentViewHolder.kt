/*
 * Binds one community comment into the shared response row layout. The row's data lives on a
 * nested comment inside the entity's wrapped object. bind clears the old like listener, then fills
 * the name, relative time, like count, text with an edited marker and the upload-pending state,
 * and then wires the avatar, name, like box and two menu buttons. openCommentOptions turns a menu
 * request into an entity click. It attaches post and text data only when the current user owns the
 * comment.
 */
package life.ongo.android.app.adapters.community.holder

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.exoplayer2.ui.PlayerView

import app.ui.lists.community.CommunityActionListener
import app.community.feed.CommentActionAltListener
import app.community.feed.CommentActionListener
import app.community.feed.CommentLikeListener
import app.community.feed.CommunityEntityViewHolder
import app.community.entities.CommunityEntity
import app.ongo.client.databinding.CommunityResponseBindingBase

import android.text.format.DateUtils
import app.client.mobile.core.extensions.loadAvatar
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityComment
import life.ongo.android.app.models.local.community.CommunityEntityType

class CommunityCommentViewHolder(
    @JvmField val binding: CommunityResponseBindingBase,
    private val limit: Int? = null,
    private val adapterListener: CommunityActionListener? = null
) : CommunityEntityViewHolder(binding.root) {

    override fun bind(item: CommunityEntity, selected: Boolean) {
        super.bind(item, selected)
        // Unlike the answer holder, this unwraps communityEntityObj. A wrapped object of another
        // type leaves data null and the row blank.
        val data = item.communityEntityObj as? OGCommunityComment

        val title = data?.owner?.fullName
        val timestamp = data?.createdAt?.let {
            DateUtils.getRelativeTimeSpanString(it.toInstant().toEpochMilli()).toString()
        }
        val text = data?.comment?.text  // get the text from the nested comment
        // The like count and liked state come from the nested comment, not the wrapper. A missing
        // count shows as "0" and a missing flag as unliked.
        val content = (data?.comment?.likeCount ?: 0).toString()
        val isLiked = data?.comment?.liked ?: false
        val isPendingUpload = data?.isPendingUpload == true

        binding.apply {
            communityResponseAvatar.setClipToOutline(true)

            setTitleText(title)
            setSubtitleText(timestamp)
            likeCheckBox.setOnCheckedChangeListener(null) // the previous comment's, set again below
            likeCheckBox.isChecked = isLiked
            setContentText(content)
            setProgressVisible(isPendingUpload)
            // Row actions are shown only when the holder was built without an adapterListener.
            setActionsVisible(adapterListener == null)
            applyBackground(root, isPendingUpload)

            // Show edited indicator
            if (data?.wasEdited() == true) {
                communityResponseContentText.text =
                    root.context.getString(R.string.community_edited_text, text)
            } else {
                communityResponseContentText.text = text
            }
        }

        binding.communityResponseAvatar.loadAvatar(data?.owner?.avatarUrlWithFallback)

        binding.communityResponseAvatar.setOnClickListener {
            data?.owner?.objectId?.let { id -> listener?.onUserClick(id) }
        }

        // The name responds to taps just like the avatar, and it is ignored when the owner id is
        // missing.
        binding.communityResponseName.setOnClickListener {
            data?.owner?.objectId?.let { id -> listener?.onUserClick(id) }
        }

        // This is attached after isChecked is set, so restoring the stored like state does not
        // trigger a like.
        binding.likeCheckBox.setOnCheckedChangeListener(
            CommentLikeListener(
                data,
                this
            )
        )

        // Both menu buttons get a listener built from this holder and the same comment, so either
        // can lead to the comment's actions.
        binding.commentMenuButton.setOnClickListener(
            CommentActionListener(
                this,
                data
            )
        )
        binding.responseMenuButton.setOnClickListener(
            CommentActionAltListener(
                this,
                data
            )
        )
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getImageView(): ImageView {
        return binding.communityResponseImageView
    }

    override fun getMediaContainer(): FrameLayout {
        return binding.communityResponseMediaContainer
    }

    override fun getPlayerView(): PlayerView {
        return binding.communityResponseVideoView
    }

    /**
     * The nested comment's objectId is required. Without it the method returns and nothing is
     * dispatched. When the owner's objectId equals OGUser.currentUserId, the bundle carries the
     * story as "postId" and the text as "textDescription". Anyone else's comment gets a null
     * bundle. For example, the current user's own comment on story "s1" yields a bundle with
     * postId "s1".
     */
    fun openCommentOptions(comment: OGCommunityComment?) {
        val id = comment?.comment?.objectId ?: return
        val bundle = if (comment.owner?.objectId == OGUser.currentUserId) {
            Bundle().apply {
                putString("postId", comment.story)
                putString("textDescription", comment.comment?.text)
            }
        } else {
            null
        }
        // adapterPosition is read at tap time. It can be RecyclerView.NO_POSITION (-1) while the
        // row is being removed or rebound.
        dispatchEntityClick(
            id,
            CommunityEntityType.COMMENT,
            comment.owner,
            bundle,
            comment,
            this.adapterPosition,
            this.limit,
            adapterListener
        )
    }
}
