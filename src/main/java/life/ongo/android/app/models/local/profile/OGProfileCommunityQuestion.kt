/*
 * Holds a profile community question with counts, votes, owner and files on top of OGObject; Moshi
 * maps it through an annotated adapter, every property nullable.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser

@JsonClass(generateAdapter = true)
class OGProfileCommunityQuestion : OGObject() {

    var answerCount: Int? = null

    /**
     * The JSON key "community" fills communityId.
     */
    @Json(name = "community")
    var communityId: String? = null

    var description: String? = null

    var hasAcceptedAnswer: Boolean? = null

    var owner: OGUser? = null

    var resourceFiles: List<OGResourceFile>? = null

    var title: String? = null

    var upvotedByUser: Boolean? = null

    var upvotes: Int? = null

}
