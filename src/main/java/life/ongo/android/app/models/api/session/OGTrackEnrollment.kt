/*
 * Pairs a track ID and a user ID, both nullable, stored under the JSON keys "track" and "user".
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGTrackEnrollment : OGObject() {

    @Json(name = "track")
    var trackId: String? = null

    @Json(name = "user")
    var userId: String? = null
}
