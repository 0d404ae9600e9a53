/*
 * Converts SessionCompleteGraph to and from a JSON object with two keys, head and nodes. A String
 * adapter and a List<OGSessionGraphNode> adapter are obtained from the supplied Moshi at
 * construction. The list adapter passes each element to whatever adapter Moshi has for
 * OGSessionGraphNode. fromJson reads the keys in any order, ignores unknown ones and fills a new
 * instance; toJson writes head, then nodes.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SessionCompleteGraphJsonAdapter(moshi: Moshi) : JsonAdapter<SessionCompleteGraph>() {
    private val options: JsonReader.Options = JsonReader.Options.of("head", "nodes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "head")

    /**
     * Types.newParameterizedType keeps the element type, which the raw List class would lose, so
     * nodes decode as OGSessionGraphNode rather than as generic maps.
     */
    private val nullableListOfOGSessionGraphNodeAdapter: JsonAdapter<List<OGSessionGraphNode>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OGSessionGraphNode::class.java), emptySet(), "nodes")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SessionCompleteGraph)"
    }

    /**
     * Returns a new instance or throws. Both keys are optional, and a null in either causes no
     * error. For example, {"head":"a"} yields head "a" and leaves nodes at its default.
     */
    override fun fromJson(reader: JsonReader): SessionCompleteGraph? {
        reader.beginObject()
        var head: String? = null
        var nodes: List<OGSessionGraphNode>? = null
        // The flags let an explicit null override the default while an absent key keeps it. Unlike
        // the adapters above, this one has no required field.
        var nodesSet = false
        var headSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    head = nullableStringAdapter.fromJson(reader)
                    headSet = true
                }
                1 -> {
                    nodes = nullableListOfOGSessionGraphNodeAdapter.fromJson(reader)
                    nodesSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SessionCompleteGraph().apply {
            this.head = if (headSet) head else this.head
            this.nodes = if (nodesSet) nodes else this.nodes
        }
    }

    /**
     * A null head or nodes is written or omitted according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SessionCompleteGraph?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("head")
        nullableStringAdapter.toJson(writer, value_.head)

        writer.name("nodes")
        nullableListOfOGSessionGraphNodeAdapter.toJson(writer, value_.nodes)

        writer.endObject()
    }
}
