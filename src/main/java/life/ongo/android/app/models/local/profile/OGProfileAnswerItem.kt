/*
 * Timeline item that adds an optional community answer, read from and written to the JSON key
 * "object"; every other field is inherited.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

@JsonClass(generateAdapter = true)
class OGProfileAnswerItem: OGProfileTimelineItem() {
    @Json(name = "object")
    var answer: OGProfileCommunityAnswer? = null
}
