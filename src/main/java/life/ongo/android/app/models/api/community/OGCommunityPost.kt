/*
 * Defines the community post model that Moshi serializes with a generated adapter. The same class
 * also serves as a CommunityEntity, answering every entity query from its own fields: its type is
 * always POST, its resource is the first attached file and its reply count is commentCount.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import app.community.entities.CommunityEntity
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

@JsonClass(generateAdapter = true)
class OGCommunityPost : OGObject(), CommunityEntity {
    var commentCount:Int = 0
    var comments:MutableList<OGCommunityComment>? = null
    var community:OGCommunity? = null
    var likeCount:Int = 0
    var liked:Boolean = false
    var owner:OGUser? = null
    var resourceFiles:List<OGResourceFile>? = null
    var type:String? = null
    var text:String = ""
    /**
     * Media dimensions default to 1024 each unless set.
     */
    var mediaWidth:Int = 1024
    var mediaHeight:Int = 1024
    var isPendingUpload:Boolean? = false

    override fun getCommunityEntityType(): CommunityEntityType
        = CommunityEntityType.POST

    /**
     * Returns null when resourceFiles is null or empty; any further files are not exposed through
     * this method.
     */
    override fun getCommunityEntityResource(): OGResourceFile?
        = resourceFiles?.firstOrNull()

    override fun getCommunityEntityObj(): OGObject
        = this

    override fun getCommunityEntityOwner(): OGUser?
        = owner

    override fun getCommunityEntityLikeCount(): Int
        = likeCount

    /**
     * The reply count comes from commentCount, not from the size of comments, because the two
     * fields are tracked independently.
     */
    override fun getCommunityEntityReplyCount(): Int
        = commentCount
}
