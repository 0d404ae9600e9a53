/*
 * Models one community answer as read by Moshi and lets it stand in as a CommunityEntity for
 * shared community code. The entity getters map its fields: likes come from upvotes, replies are
 * always zero, the owner and the first resource file pass through, and the answer returns itself
 * as the object. A DiffUtil callback in the companion compares answers for list updates.
 */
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

    /**
     * Maps the JSON key question onto questionId and fixes the JVM getter name to getQuestionId.
     */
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
     * A null upvotes count is reported as 0 likes.
     */
    override fun getCommunityEntityLikeCount(): Int {
        return upvotes ?: 0
    }

    override fun getCommunityEntityType(): CommunityEntityType
        = CommunityEntityType.ANSWER

    override fun getCommunityEntityReplyCount(): Int
        = 0

    override fun getCommunityEntityObj(): OGObject
        = this

    override fun getCommunityEntityOwner(): OGUser?
        = owner

    /**
     * Only the first resource file is exposed; a null or empty list gives null.
     */
    override fun getCommunityEntityResource(): OGResourceFile?
        = resourceFiles?.firstOrNull()

    companion object {
        val diff_callback: DiffUtil.ItemCallback<OGCommunityAnswer> =
            object : DiffUtil.ItemCallback<OGCommunityAnswer>() {
                override fun areItemsTheSame(
                    oldItem: OGCommunityAnswer, newItem: OGCommunityAnswer
                ): Boolean {
                    // Both callbacks use ==, so an answer counted as the same item is also treated
                    // as having unchanged contents.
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
