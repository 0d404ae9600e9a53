/*
 * Holds one run's fields for JSON mapping. The JsonClass annotation asks Moshi's code generator
 * for an adapter, and each Json annotation maps a JSON key onto a differently named property, such
 * as "session" to sessionId.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Represents a run's data and its associated json representation.
 */
@JsonClass(generateAdapter = true)
class OGRunWorkoutData : OGObject() {
  companion object {
    const val outdoorType = "og.outdoor"
    const val indoorType = "og.indoor"
  }

  @Json(name = "community")
  var communityId: String? = null
  var locationIds: List<String>? = null
  var locations: List<OGLocationDataPoint>? = null
  var mood: String? = null
  var owner: String? = null
  var runDistance: Double? = null
  var runDuration: Double? = null
  @Json(name = "sessionElement")
  var sessionElementId: String? = null
  @Json(name = "session")
  var sessionId: String? = null
  var sessionTitle: String? = null
  var source: String? = null
  var sourceId: String? = null
  var sourceName: String? = null
  var startDate: ZonedDateTime? = null
  @Json(name = "startLocation")
  var startLatLng: OGCoordinate? = null
  @Json(name = "stopLocation")
  var stopLatLng: OGCoordinate? = null
  var tags: List<String>? = null
  @Json(name = "track")
  var trackId: String? = null
  var trackTitle: String? = null
  var type: String? = null
  /**
   * Evaluated per instance at construction, so an object whose JSON has no timezone takes the
   * device's default zone id at the time it is created.
   */
  var timezone: String = ZoneId.systemDefault().id
}
