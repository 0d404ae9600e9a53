/*
 * Holds a community comment decoded by a Moshi adapter generated for this class. It exposes the
 * comment through CommunityEntity, so shared community code can read the owner, first attachment
 * and like count without knowing the concrete type. The companion's diff callback lets a list
 * adapter compare comments.
 */
package life.ongo.android.app.models.api.community

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType
import app.community.entities.CommunityEntity

@JsonClass(generateAdapter = true)
class OGCommunityComment : OGObject(), CommunityEntity {

    var comment: OGLegacyComment? = null
    var community: String? = null
    var owner: OGUser? = null
    var resourceFiles: List<OGResourceFile>? = null
    var story: String? = null
    /**
     * Nullable but starts as false, so a comment built in code is not pending until it is set.
     */
    var isPendingUpload: Boolean? = false

    companion object {
        /**
         * Both checks use ==, so the equals this class gets from its supertypes decides both
         * whether two items are the same item and whether their contents match.
         */
        val diff_callback = object : DiffUtil.ItemCallback<OGCommunityComment>() {
            override fun areItemsTheSame(oldItem: OGCommunityComment, newItem: OGCommunityComment): Boolean
                    = (oldItem == newItem)

            override fun areContentsTheSame(oldItem: OGCommunityComment, newItem: OGCommunityComment) =
                (oldItem == newItem)
        }

        const val TEXT_TYPE = "og.comment.text"
    }


    override fun getCommunityEntityObj(): OGObject = this
    /**
     * The like count comes from the nested comment and is 0 when there is none; the reply count is
     * always 0.
     */
    override fun getCommunityEntityLikeCount(): Int  = comment?.likeCount ?: 0
    override fun getCommunityEntityReplyCount(): Int = 0
    /**
     * Only the first attachment is exposed; a null or empty list gives null.
     */
    override fun getCommunityEntityResource(): OGResourceFile? = resourceFiles?.firstOrNull()
    override fun getCommunityEntityOwner(): OGUser? = owner

    override fun getCommunityEntityType(): CommunityEntityType = CommunityEntityType.COMMENT
}
