/*
 * Carries a head string and a nullable list of session graph nodes.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SessionCompleteGraph {
    var head: String? = null
    var nodes: List<OGSessionGraphNode>? = null
}
