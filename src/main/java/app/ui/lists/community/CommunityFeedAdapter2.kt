/*
 * A paged RecyclerView adapter for a community feed that puts a share header at adapter position 0
 * and shifts every feed result down by one. getItemViewType maps each result's type string to a
 * view type, onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder
 * hands the two listeners and the post or question to the holder. When an entity holder leaves the
 * window, an analytics event is sent with the entity's object id.
 */
package app.ui.lists.community

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import androidx.paging.PagedListAdapter

import app.client.mobile.core.extensions.loadAvatar

import app.community.feed.CameraClickListener
import app.community.feed.CommunityEntityViewHolder
import app.community.feed.CommunityFeedViewHolder
import app.community.feed.NewPostClickListener
import app.community.feed.QuestionViewHolder
import app.community.feed.SecondaryStubViewHolder
import app.ongo.client.databinding.CommunityPostBinding2
import app.ongo.client.databinding.CommunityQuestionBinding
import app.ongo.client.databinding.CommunityShareBinding2
import app.manager.AnalyticsTracker

import life.ongo.android.app.adapters.community.CommunityViewHolderListener
import life.ongo.android.app.adapters.community.holder.CommunityPostViewHolder
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.models.local.community.CommunityEntityType

/**
 * Both listeners are read only at bind time, so replacing them affects only holders bound
 * afterwards.
 */
class CommunityFeedAdapter2(
    var viewListener: CommunityViewHolderListener?,
    var menuListener: CommunityActionListener?
) : PagedListAdapter<OGCommunityFeedResult, CommunityFeedViewHolder>(CommunityFeedViewHolder.diffCallback) {
    /**
     * View type 0 is the fallback for results whose type string is not recognised or whose item is
     * null.
     */
    companion object {
        private const val VIEW_TYPE_SECONDARY = 3
        private const val VIEW_TYPE_ENTITY_UNKNOWN = 0
        private const val VIEW_TYPE_ENTITY_POST = 1
        private const val VIEW_TYPE_ENTITY_QUESTION = 2
    }

    /**
     * Any position other than 0 reads item position - 1; for example, adapter position 3 binds
     * item 2.
     */
    override fun onBindViewHolder(holder: CommunityFeedViewHolder, position: Int) {
        if (position == 0) {
            // If the holder at position 0 is not the header holder, binding stops without error.
            val viewHolder = holder as? SecondaryStubViewHolder ?: return
            viewHolder.binding.apply {
                avatar.clipToOutline = true
                avatar.loadAvatar(OGUser.currentUser?.avatarUrlWithFallback)
                shareButton.setOnClickListener(NewPostClickListener(viewHolder))
                cameraButton.setOnClickListener(CameraClickListener(viewHolder))
            }
        } else {
            // The view type is worked out again below from the same item; if the holder or item
            // cast fails, that row is left unbound.
            val entity = getItem(position - 1)

            when (getItemViewType(position)) {
                // Unknown results get the generic holder and nothing is bound to it.
                VIEW_TYPE_ENTITY_UNKNOWN -> {
                }
                VIEW_TYPE_ENTITY_POST -> {
                    val viewModel = holder as? CommunityPostViewHolder ?: return
                    val postResult = entity as? OGCommunityFeedPostResult ?: return

                    // Listeners are set before bind; menuListener becomes mediaListener on posts
                    // but mItemOptions on questions.
                    viewModel.listener = viewListener
                    viewModel.mediaListener = menuListener
                    viewModel.bind(postResult.post, false)
                }
                VIEW_TYPE_ENTITY_QUESTION -> {
                    val viewModel = holder as? QuestionViewHolder ?: return
                    val questionResult = entity as? OGCommunityFeedQuestionResult ?: return

                    viewModel.listener = viewListener
                    viewModel.mItemOptions = menuListener
                    viewModel.bind(questionResult.question, false)
                }
            }
        }
    }

    /**
     * Each layout is inflated without attaching to the parent, because RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityFeedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ENTITY_POST -> {
                val binding: CommunityPostBinding2 =
                    DataBindingUtil.inflate(inflater, R.layout.view_community_post, parent, false)
                CommunityPostViewHolder(binding)
            }
            VIEW_TYPE_ENTITY_QUESTION -> {
                val binding: CommunityQuestionBinding = DataBindingUtil
                    .inflate(inflater, R.layout.view_community_question, parent, false)
                QuestionViewHolder(binding)
            }
            VIEW_TYPE_SECONDARY -> {
                val binding: CommunityShareBinding2 =
                    DataBindingUtil.inflate(inflater, R.layout.view_community_share, parent, false)
                SecondaryStubViewHolder(binding)
            }
            else -> CommunityFeedViewHolder.of(parent)
        }
    }

    /**
     * Only entity holders count, and each maps to an event name and a property key. For example, a
     * POST with objectId "x" sends "community-feed-view-post" with {"newsfeed_story": "x"}.
     */
    override fun onViewDetachedFromWindow(holder: CommunityFeedViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder !is CommunityEntityViewHolder) return

        val pair: Pair<String, String> =
            when (holder.mItem?.communityEntityType) {
                CommunityEntityType.POST -> "community-feed-view-post" to "newsfeed_story"
                CommunityEntityType.QUESTION -> "community-feed-view-question" to "question"
                else -> return
            }
        // If the object id is null, no event is sent.
        holder.mItem?.communityEntityObj?.objectId?.let { entityId ->
            AnalyticsTracker.track(
                pair.first, mapOf(pair.second to entityId)
            )
        }
    }

    /** The share header comes before the feed items. */
    override fun getItemCount(): Int = super.getItemCount() + 1

    /** Public, so the feed observers can read the item they update. */
    public override fun getItem(position: Int): OGCommunityFeedResult? = super.getItem(position)

    /**
     * Examples: position 0 gives 3; position 1 whose item has type "question" gives 2;
     * "newsfeed-story" (hyphen, unlike the analytics key) gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        if (position == 0) {
            return VIEW_TYPE_SECONDARY
        }
        // A null item, such as a paging placeholder that has not loaded yet, falls through to the
        // unknown view type.
        val entity = getItem(position - 1)
        return when (entity?.type) {
            "question" -> VIEW_TYPE_ENTITY_QUESTION
            "newsfeed-story" -> VIEW_TYPE_ENTITY_POST
            else -> VIEW_TYPE_ENTITY_UNKNOWN
        }
    }
}
