/*
 * Describes a pack for both Moshi and kotlinx.serialization: an OGObject with a track id read from
 * "track", a title, a description, an ordering and sessions, all nullable.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
@Serializable
class OGPack : OGObject() {
    @Json(name = "track")
    var trackId: String? = null
    var title: String? = null
    var description: String? = null
    var ordering: Int? = null
    var sessions: List<OGSession>? = null
}
