/*
 * Describes one graph node, which is read from JSON with its identifier under the key _id and has
 * an optional next reference.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class OGSessionGraphNode(
    @Json(name = "_id")
    val nodeId: String,
    val type: String,
    val next: String? = null,
)
