package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.models.api.session.OGRunWorkoutData

/**
 * Represent a run workout data item on timeline.
 */
@JsonClass(generateAdapter = true)
class OGProfileRunWorkoutDataItem : OGProfileTimelineItem() {

  /** RunWorkout data */
  @Json(name = "object")
  var runWorkoutData: OGRunWorkoutData? = null
}
