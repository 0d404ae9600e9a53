/*
 * Fills one community post row from a CommunityEntity whose payload must be an OGCommunityPost. It
 * sets the author, relative time, text, counts and like state, and shows the first comments in a
 * nested list. Taps on the author, the menu, the like button and the row are sent to the inherited
 * listener or to the listener classes built with this holder. The overridden getters pass this
 * layout's image, video and container views to CommunityEntityViewHolder. Set mediaListener before
 * bind so the comment adapter receives it.
 */
package life.ongo.android.app.adapters.community.holder

import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.community.entities.CommunityEntity
import app.client.mobile.core.extensions.loadAvatar
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.CommunityPostBinding2
import app.ongo.client.databinding.CommunityPostBindingImpl
import app.ui.lists.community.CommunityActionListener
import app.ui.lists.community.CommunityCommentsAdapter
import app.community.feed.CommunityEntityViewHolder
import app.community.feed.PostLikeListener
import app.community.feed.PostOpenClickListener
import app.community.feed.PostOptionsClickListener
import com.google.android.exoplayer2.ui.PlayerView
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityPost

/**
 * When hideComments is true, the comment list stays hidden even if the post carries comments.
 */
class CommunityPostViewHolder constructor(
    @JvmField val binding: CommunityPostBinding2,
    private val hideComments: Boolean = false,
) : CommunityEntityViewHolder(binding.root) {

    override fun getRootView(): View =
        binding.root
    override fun getImageView(): ImageView =
        binding.communityPostImageView
    override fun getMediaContainer(): FrameLayout =
        binding.communityPostMediaContainer
    override fun getPlayerView(): PlayerView =
        binding.communityPostVideoView

    /**
     * Read only when bind builds a new CommunityCommentsAdapter, so a change made later reaches a
     * row only at its next bind.
     */
    var mediaListener: CommunityActionListener? = null

    override fun bind(item: CommunityEntity, isPreview: Boolean) {
        super.bind(item, isPreview)

        // Throws ClassCastException if the entity wraps anything other than an OGCommunityPost.
        val post = item.communityEntityObj as OGCommunityPost

        // isPendingUpload is nullable, and null counts as not uploading.
        val isUploading = post.isPendingUpload == true
        binding.communityPostUserAvatar.clipToOutline = true
        binding.communityPostCommentAvatar.clipToOutline = true
        binding.isLoading = isUploading
        applyBackground(binding.root, isUploading)

        binding.userName = post.owner?.fullName
        // The time is given relative to now, for example a post made five minutes ago reads as "5
        // minutes ago".
        binding.timestamp =
            DateUtils.getRelativeTimeSpanString(post.createdAt.toInstant().toEpochMilli()).toString()
        // An edited post's text is passed as the argument of the community_edited_text string, so
        // the edited marker and the text appear together.
        if (post.wasEdited()) {
            binding.communityPostContentTextView.text =
                rootView.context.getString(R.string.community_edited_text, post.text)
        } else {
            binding.communityPostContentTextView.text = post.text
        }

        binding.likesText = post.likeCount.toString()
        binding.contentText = post.commentCount.toString()

        binding.likeButton.setOnCheckedChangeListener(null) // the previous post's, set again below
        // Because the listener was cleared first, this programmatic check doesn't fire the
        // previous post's PostLikeListener.
        binding.likeButton.isChecked = post.liked

        if (isPreview) {
            binding.commentContainer.visibility = View.GONE
            binding.commentContainer.isEnabled = !isUploading
        }
        binding.communityPostUserAvatar.loadAvatar(post.owner?.avatarUrlWithFallback)
        binding.communityPostCommentAvatar.loadAvatar(OGUser.currentUser?.avatarUrlWithFallback)

        // Rows shown as a preview don't open the post when tapped.
        if (!isPreview) {
            binding.rootLayout.setOnClickListener(PostOpenClickListener(this, post))
        }

        // If the owner or its objectId is null, the click returns early and nothing is reported.
        binding.communityPostUserAvatar.setOnClickListener { listener?.onUserClick(post.owner?.objectId ?: return@setOnClickListener) }
        (binding as? CommunityPostBindingImpl)?.userNameText?.setOnClickListener { listener?.onUserClick(post.owner?.objectId ?: return@setOnClickListener) }

        binding.likeButton.setOnCheckedChangeListener(PostLikeListener(post, this))
        binding.menuButton.setOnClickListener(PostOptionsClickListener(post, this))

        // Reset on every bind so a recycled row doesn't keep the previous post's "all comments"
        // link.
        binding.allCommentsText.visibility = View.GONE
        binding.commentRecycler.apply {
            if (!post.comments.isNullOrEmpty() && !hideComments) {
                // Uses the server commentCount rather than the size of the loaded list, so a count
                // of 4 shows the link and a count of 3 does not.
                if (post.commentCount > 3) {
                    binding.allCommentsText.visibility = View.VISIBLE
                }
                // Comments whose first attachment is a video are left out of the inline list
                val noVideoComments = post.comments?.filter { comment ->
                    comment.resourceFiles?.firstOrNull()?.type != "og.video"
                }
                // A new adapter is built on each bind, and it captures the row's adapterPosition
                // at that moment.
                val adapter = CommunityCommentsAdapter(
                    noVideoComments,
                    mediaListener,
                    listener,
                    adapterPosition
                )
                visibility = View.VISIBLE
                setHasFixedSize(true)
                this.adapter = adapter
            } else {
                visibility = View.GONE
            }
        }
    }

}
