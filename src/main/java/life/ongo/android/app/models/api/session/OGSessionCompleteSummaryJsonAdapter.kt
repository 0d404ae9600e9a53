/*
 * Converts OGSessionCompleteSummary to and from a JSON object with the keys activityLogs,
 * elements, graph, sets and v. Each value is handed to a nested adapter that is obtained from the
 * Moshi instance when the adapter is constructed. Reading walks the object once and records each
 * known key's value together with a flag saying the key was seen. It then copies only the seen
 * values onto a freshly constructed summary. Writing emits the same five keys in a fixed order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OGSessionCompleteSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGSessionCompleteSummary>() {
    /**
     * The key order fixes the index that selectName returns, so the when branches in fromJson must
     * stay aligned with it; the JSON key graph, at index 2, fills the jsonGraph property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activityLogs",
        "elements",
        "graph",
        "sets",
        "v"
    )

    private val nullableListOfOGActivityLogAdapter: JsonAdapter<List<OGActivityLog>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OGActivityLog::class.java), emptySet(), "activityLogs")
    private val nullableListOfOGElementAdapter: JsonAdapter<List<OGElement>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OGElement::class.java), emptySet(), "elements")
    private val nullableSessionCompleteGraphAdapter: JsonAdapter<SessionCompleteGraph?> =
        moshi.adapter(SessionCompleteGraph::class.java, emptySet(), "jsonGraph")
    private val nullableListOfOGSessionSetAdapter: JsonAdapter<List<OGSessionSet>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OGSessionSet::class.java), emptySet(), "sets")
    /**
     * The boxed Int type is requested so that a JSON null for v can be read as a null version.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "v")

    override fun fromJson(reader: JsonReader): OGSessionCompleteSummary {
        var activityLogs: List<OGActivityLog>? = null
        var elements: List<OGElement>? = null
        var jsonGraph: SessionCompleteGraph? = null
        var sets: List<OGSessionSet>? = null
        var version: Int? = null

        // The flags tell an absent key from one present with an explicit null: {"v": null} sets
        // versionSet, so v becomes null, while {} leaves v at the summary's own default.
        var activityLogsSet = false
        var elementsSet = false
        var jsonGraphSet = false
        var setsSet = false
        var versionSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // activityLogs
                    activityLogs = nullableListOfOGActivityLogAdapter.fromJson(reader)
                    activityLogsSet = true
                }
                1 -> {
                    // elements
                    elements = nullableListOfOGElementAdapter.fromJson(reader)
                    elementsSet = true
                }
                2 -> {
                    // jsonGraph
                    jsonGraph = nullableSessionCompleteGraphAdapter.fromJson(reader)
                    jsonGraphSet = true
                }
                3 -> {
                    // sets
                    sets = nullableListOfOGSessionSetAdapter.fromJson(reader)
                    setsSet = true
                }
                4 -> {
                    // v
                    version = nullableIntAdapter.fromJson(reader)
                    versionSet = true
                }
                -1 -> {
                    // Unknown field, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Create a summary with default values, for any that are not set.
        val result = OGSessionCompleteSummary()
        result.activityLogs = if (activityLogsSet) activityLogs else result.activityLogs
        result.elements = if (elementsSet) elements else result.elements
        result.jsonGraph = if (jsonGraphSet) jsonGraph else result.jsonGraph
        result.sets = if (setsSet) sets else result.sets
        result.v = if (versionSet) version else result.v

        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGSessionCompleteSummary?) {
        if (value_ == null) {
            // The adapter throws here instead of writing null; wrapping it with nullSafe() lets a
            // null summary be written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activityLogs")
        nullableListOfOGActivityLogAdapter.toJson(writer, value_.activityLogs)
        writer.name("elements")
        nullableListOfOGElementAdapter.toJson(writer, value_.elements)
        // The jsonGraph property is written under the key graph, which matches index 2 in options,
        // so a written summary reads back into the same fields.
        writer.name("graph")
        nullableSessionCompleteGraphAdapter.toJson(writer, value_.jsonGraph)
        writer.name("sets")
        nullableListOfOGSessionSetAdapter.toJson(writer, value_.sets)
        writer.name("v")
        nullableIntAdapter.toJson(writer, value_.v)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(OGSessionCompleteSummary)"
}
