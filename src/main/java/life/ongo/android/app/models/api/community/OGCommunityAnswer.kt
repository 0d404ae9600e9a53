package life.ongo.android.app.models.api.community

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.community.entities.CommunityEntity
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

@JsonClass(generateAdapter = true) class OGCommunityAnswer : OGObject(), CommunityEntity {
    var owner: OGUser? = null

    @get:JvmName("getQuestionId")
    @Json(name = "question")
    var questionId: String? = null
    var resourceFiles: List<OGResourceFile>? = null
    var text: String? = null
    var upvotedByUser: Boolean? = false

    var upvotes: Int? = 0
    var isAcceptedAnswer: Boolean? = false

    var isPendingUpload: Boolean? = false
    /**
     * A null upvote count is reported as 0 likes.
     */
    override fun getCommunityEntityLikeCount(): Int {
        return upvotes ?: 0
    }

    override val communityEntityType: CommunityEntityType
        get() = CommunityEntityType.ANSWER

    /**
     * An answer always reports 0 replies.
     */
    override val communityEntityReplyCount: Int
        get() = 0

    override val communityEntityObj: OGObject
        get() = this

    override val communityEntityOwner: OGUser?
        get() = owner

    /**
     * Only the first attached file is exposed. This is null when the list is null or empty.
     */
    override val communityEntityResource: OGResourceFile?
        get() = resourceFiles?.firstOrNull()

    companion object {
        // Both checks compare with equals, so DiffUtil treats two items as the same only when
        // equals holds.
        val diff_callback: DiffUtil.ItemCallback<OGCommunityAnswer> =
            object : DiffUtil.ItemCallback<OGCommunityAnswer>() {
                override fun areItemsTheSame(
                    oldItem: OGCommunityAnswer, newItem: OGCommunityAnswer
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: OGCommunityAnswer, newItem: OGCommunityAnswer
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
