/*
 * Nullable string fields that Moshi maps to JSON; the four ID properties use keys without the Id
 * suffix, such as "community" for communityId, while the other fields keep their own names.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGTrackComplete : OGObject() {

    @Json(name = "community")
    var communityId: String? = null

    var category: String? = null
    var mood: String? = null
    var trackTitle: String? = null
    var imageUrl: String? = null

    @Json(name = "resourceFile")
    var resourceFileId: String? = null

    @Json(name = "track")
    var trackId: String? = null

    @Json(name = "user")
    var userId: String? = null
}
