/*
 * Binds one community answer into the shared response row layout: owner name, relative creation
 * time, upvote count, text with an edited marker, accepted-answer media and an upload-pending
 * state. bind resets the row's old listeners first, then sets the views from the new answer. Only
 * after that does it attach fresh listeners for the avatar, the upvote checkbox and the options
 * menu. The four getters give the base holder this layout's views for image and video handling.
 */
package life.ongo.android.app.adapters.community.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.exoplayer2.ui.PlayerView

import app.ui.lists.community.CommunityActionListener
import app.community.feed.AnswerOptionsClickListener
import app.community.feed.AnswerVoteListener
import app.community.feed.CommunityEntityViewHolder
import app.community.entities.CommunityEntity
import app.ongo.client.databinding.CommunityResponseBindingBase

import android.text.format.DateUtils
import app.client.mobile.core.extensions.loadAvatar
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import life.ongo.android.app.models.api.community.OGCommunityAnswer

class CommunityAnswerViewHolder(
    @JvmField val binding: CommunityResponseBindingBase,
    val limit: Int? = null,
    val adapterListener: CommunityActionListener? = null
) : CommunityEntityViewHolder(binding.root) {

    /**
     * Views are recycled, so every field and listener is set again on each bind. No state from the
     * previous answer may survive.
     */
    override fun bind(item: CommunityEntity, selected: Boolean) {
        super.bind(item, selected)
        // The item itself is cast, not a wrapped object. If it is not an answer, data is null and
        // the row binds with empty text, a count of "0" and an unchecked box.
        val data = item as? OGCommunityAnswer

        val title = data?.owner?.fullName
        val timestamp = data?.createdAt?.let {
            DateUtils.getRelativeTimeSpanString(it.toInstant().toEpochMilli()).toString()
        }
        // The upvote count is shown as the content text, so a missing count shows as "0".
        val content = (data?.upvotes ?: 0).toString()
        val text = data?.text
        val isAcceptedAnswer = data?.isAcceptedAnswer
        val isLiked = data?.upvotedByUser ?: false
        val isPendingUpload = data?.isPendingUpload == true

        binding.apply {
            communityResponseAvatar.setClipToOutline(true)
            setTitleText(title)
            setSubtitleText(timestamp)
            likeCheckBox.setOnCheckedChangeListener(null) // the previous answer's, set again below
            likeCheckBox.isChecked = isLiked
            setContentText(content)
            setProgressVisible(isPendingUpload)
            applyBackground(root, isPendingUpload)

            // An edited answer's text goes through the community_edited_text format string, which
            // takes the text as its argument. An unedited answer shows its text as is.
            if (data?.wasEdited() == true) {
                communityResponseContentText.text =
                    root.context.getString(R.string.community_edited_text, text)
            } else {
                communityResponseContentText.text = text
            }
            // The media area is shown only for an accepted answer. The null case is passed
            // straight through to setMediaVisible.
            setMediaVisible(isAcceptedAnswer)
        }

        binding.communityResponseAvatar.loadAvatar(data?.owner?.avatarUrlWithFallback)

        // Taps do nothing when the owner or its objectId is missing.
        binding.communityResponseAvatar.setOnClickListener {
            data?.owner?.objectId?.let { id -> listener?.onUserClick(id) }
        }
        // This is attached only after isChecked is set above, so setting the stored upvote state
        // does not count as a user vote.
        binding.likeCheckBox.setOnCheckedChangeListener(
            AnswerVoteListener(
                data,
                this
            )
        )
        binding.commentMenuButton.setOnClickListener(
            AnswerOptionsClickListener(
                data,
                this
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
}
