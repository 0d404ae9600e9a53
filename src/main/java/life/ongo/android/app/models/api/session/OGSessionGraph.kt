/*
 * Holds a session graph as an optional head string and an optional map of nodes keyed by string.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class OGSessionGraph {
    var head: String? = null
    var nodes: Map<String, OGSessionGraphNode>? = null
}
