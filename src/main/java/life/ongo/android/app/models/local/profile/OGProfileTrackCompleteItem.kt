/*
 * Profile timeline item carrying an optional track-completion payload, which Moshi maps to the
 * JSON key "object" and which starts as null.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.models.api.session.OGTrackComplete

@JsonClass(generateAdapter = true)
class OGProfileTrackCompleteItem : OGProfileTimelineItem() {

    @Json(name = "object")
    var trackComplete: OGTrackComplete? = null

}
