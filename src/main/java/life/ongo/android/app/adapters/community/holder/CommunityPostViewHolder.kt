package life.ongo.android.app.adapters.community.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.community.entities.CommunityEntity
import app.client.mobile.core.databinding.CommunityPostBinding
import app.ui.lists.community.CommunityActionListener
import app.ui.lists.community.CommunityCommentsAdapter
import app.community.feed.CommunityEntityViewHolder
import app.community.feed.PostLikeListener
import app.community.feed.PostOpenClickListener
import app.community.feed.PostOptionsClickListener
import com.google.android.exoplayer2.ui.PlayerView
import kotlin.reflect.jvm.internal.impl.types.typeUtil.B2
import kotlin.reflect.jvm.internal.impl.types.typeUtil.T1
import kotlin.reflect.jvm.internal.impl.types.typeUtil.U1
import kotlin.reflect.jvm.internal.impl.types.typeUtil.h1
import kotlin.reflect.jvm.internal.impl.types.typeUtil.q2
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityPost

/**
 * Binds a community post row. hideComments keeps the inline comment list hidden even when the post
 * has comments.
 */
class CommunityPostViewHolder constructor(
    private val binding: CommunityPostBinding,
    private val hideComments: Boolean = false,
) : CommunityEntityViewHolder(binding.root) {

    override val rootView: View
        get() = binding.root
    override val imageView: ImageView
        get() = binding.communityPostImageView
    override val mediaContainer: FrameLayout
        get() = binding.communityPostMediaContainer
    override val playerView: PlayerView
        get() = binding.communityPostVideoView

    var mediaListener: CommunityActionListener? = null

    override fun bind(item: CommunityEntity, isPreview: Boolean) {
        super.bind(item, isPreview)

        // Assumes every item bound here wraps an OGCommunityPost. Any other entity type makes this
        // cast throw.
        val post = item.communityEntityObj as OGCommunityPost

        // isPendingUpload is nullable, and null counts as not uploading.
        val isUploading = post.isPendingUpload == true
        binding.communityPostUserAvatar.clipToOutline = true
        binding.communityPostCommentAvatar.clipToOutline = true
        binding.isLoading = isUploading
        applyBackground(binding.root, isUploading)

        binding.userName = post.owner?.fullName
        binding.timestamp = q2(post.createdAt)
        if (post.wasEdited()) {
            binding.communityPostContentTextView.T1(post.text)
        } else {
            binding.communityPostContentTextView.text = post.text
        }

        binding.likesText = post.likeCount.B2()
        binding.commentsText = post.commentCount.B2()

        binding.likeButton.isChecked = post.liked

        if (isPreview) {
            binding.commentContainer.visibility = View.GONE
            binding.commentContainer.isEnabled = !isUploading
        }
        binding.communityPostUserAvatar.h1(post.owner?.avatarUrlWithFallback)
        binding.communityPostCommentAvatar.h1(OGUser.currentUser?.avatarUrlWithFallback)

        if (!isPreview) {
            binding.rootLayout.setOnClickListener(PostOpenClickListener(this, post))
        }

        // Taps do nothing when the owner or its objectId is null.
        binding.communityPostUserAvatar.U1 { listener?.onUserClick(post.owner?.objectId ?: return@U1) }
        binding.communityPostUserName.U1 { listener?.onUserClick(post.owner?.objectId ?: return@U1) }

        // Listeners are replaced on every bind, so a recycled holder acts on the post it currently
        // shows.
        binding.likeButton.setOnCheckedChangeListener(PostLikeListener(post, this))
        binding.menuButton.setOnClickListener(PostOptionsClickListener(post, this))

        binding.commentRecycler.apply {
            if (!post.comments.isNullOrEmpty() && !hideComments) {
                // The "all comments" label appears only when commentCount exceeds 3, for example 4
                // or more.
                if (post.commentCount > 3) {
                    binding.allCommentsText.visibility = View.VISIBLE
                }
                // Comments whose first attachment is a video are left out of the inline list
                val noVideoComments = post.comments?.filter { comment ->
                    comment.resourceFiles?.firstOrNull()?.type != "og.video"
                }
                // A new adapter is built on each bind. postPosition is captured at bind time and
                // does not follow later moves of this row.
                val adapter = CommunityCommentsAdapter(
                    src = noVideoComments,
                    mediaActionListener = mediaListener,
                    actionListener = listener,
                    postPosition = adapterPosition
                )
                visibility = View.VISIBLE
                // The list's own size does not change with its adapter contents.
                setHasFixedSize(true)
                this.adapter = adapter
            } else {
                // Hidden when comments are null or empty, or when hideComments is set.
                visibility = View.GONE
            }
        }
    }

}
