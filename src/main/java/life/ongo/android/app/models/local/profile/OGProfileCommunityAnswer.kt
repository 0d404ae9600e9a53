/*
 * Community answer built on OGObject, holding its owner, the question it answers (read from the
 * JSON key "question") and its text. Upvote and accepted-answer state default to false or zero.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser

@JsonClass(generateAdapter = true)
class OGProfileCommunityAnswer: OGObject() {
    var owner: OGUser? = null
    @Json(name = "question")
    var questionObj: OGProfileCommunityQuestion? = null

    var text: String? = null
    var upvotedByUser: Boolean? = false
    var upvotes: Int? = 0
    var isAcceptedAnswer: Boolean? = false
}
