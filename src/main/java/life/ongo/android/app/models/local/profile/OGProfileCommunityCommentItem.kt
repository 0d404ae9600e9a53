/*
 * A timeline item whose JSON "object" value carries a community comment, mapped by the matching
 * adapter.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

@JsonClass(generateAdapter = true)
class OGProfileCommunityCommentItem : OGProfileTimelineItem() {
    @Json(name = "object")
    var comment: OGProfileCommunityComment? = null
}
