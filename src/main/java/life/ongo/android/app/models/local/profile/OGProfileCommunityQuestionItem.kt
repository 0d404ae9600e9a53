/*
 * Wraps a community question as a profile timeline item, reading and writing it under the JSON key
 * "object".
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

@JsonClass(generateAdapter = true)
class OGProfileCommunityQuestionItem : OGProfileTimelineItem() {

    @Json(name = "object")
    var question: OGProfileCommunityQuestion? = null

}
