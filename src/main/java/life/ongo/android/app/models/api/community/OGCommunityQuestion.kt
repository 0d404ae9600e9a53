/*
 * Moshi-serialized community question that also presents itself through the CommunityEntity
 * interface, so shared community code can read it like any other entity: the type is always
 * QUESTION, the reply count comes from answerCount, the like count from upvotes, and the resource
 * is the first attached file.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType
import app.community.entities.CommunityEntity

/**
 * Moshi generates the adapter for this class at build time.
 */
@JsonClass(generateAdapter = true)
class OGCommunityQuestion : OGObject(), CommunityEntity {
    var resourceFiles: List<OGResourceFile>? = null
    var description: String? = null
    var title: String? = null
    var owner: OGUser? = null
    /**
     * The reply count reads this field, not answers.size, so the two need not match.
     */
    var answerCount: Int = 0
    var answers: MutableList<OGCommunityAnswer>? = null
    var upvotes: Int? = null

    @Json(name = "community")
    var community: OGCommunity? = null
    var isPendingUpload: Boolean? = false
    var hasAcceptedAnswer: Boolean? = null
    var upvotedByUser: Boolean? = null


    override fun getCommunityEntityType(): CommunityEntityType {
        return CommunityEntityType.QUESTION
    }

    override fun getCommunityEntityOwner(): OGUser? {
        return owner
    }

    /**
     * The question is itself an OGObject, so it returns itself.
     */
    override fun getCommunityEntityObj(): OGObject {
        return this
    }

    override fun getCommunityEntityReplyCount(): Int {
        return answerCount
    }

    override fun getCommunityEntityLikeCount(): Int {
        // A null upvotes reports zero likes.
        return upvotes ?: 0
    }

    override fun getCommunityEntityResource(): OGResourceFile? {
        // Returns null when resourceFiles is null. An empty list also returns null.
        return resourceFiles?.firstOrNull()
    }
}
