/*
 * Holds the detail of a finished session, with v defaulting to 1, and rebuilds an OGSessionGraph
 * by keying the serialized graph's nodes by nodeId.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGSessionCompleteSummary {

    companion object {
        private const val SESSION_COMPLETE_SUMMARY_V = 1
    }

    var activityLogs: List<OGActivityLog>? = null

    var elements: List<OGElement>? = null

    @Json(name = "graph")
    var jsonGraph: SessionCompleteGraph? = null

    var sets: List<OGSessionSet>? = null

    var v: Int? = SESSION_COMPLETE_SUMMARY_V

    /** Helper function to build regular graph for app from the serialized graph **/
    fun getGraph(): OGSessionGraph {
        return OGSessionGraph().apply {
            // When two nodes share a nodeId, the last one is kept; a missing graph leaves both
            // nodes and head null.
            nodes = jsonGraph?.nodes?.map { it.nodeId to it }?.toMap()
            head = jsonGraph?.head
        }
    }
}
