package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.models.api.session.OGSessionComplete

/**
 * Represent a session complete item on timeline.
 */
@JsonClass(generateAdapter = true)
class OGProfileSessionCompleteItem : OGProfileTimelineItem() {

  /** Session complete object */
  @Json(name = "object")
  var sessionComplete: OGSessionComplete? = null
}
