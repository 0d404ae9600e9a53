/*
 * Converts OGSessionGraph to and from a JSON object with the keys head and nodes. It uses a
 * nullable string adapter for head and a map adapter whose values are decoded as
 * OGSessionGraphNode. fromJson accepts the keys in any order, skips unknown keys, and copies only
 * the keys that were present onto a new graph. toJson writes both keys in a fixed order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OGSessionGraphJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGSessionGraph>() {

    /**
     * Index 0 is head and index 1 is nodes; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "head",
        "nodes"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "head")
    private val nullableMapOfStringOGSessionGraphNodeAdapter: JsonAdapter<Map<String, OGSessionGraphNode>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, OGSessionGraphNode::class.java),
        emptySet(),
        "nodes")

    override fun fromJson(reader: JsonReader): OGSessionGraph {
        var head: String? = null
        var nodes: Map<String, OGSessionGraphNode>? = null

        // A key present with null, such as {"nodes": null}, still sets its flag and assigns null;
        // an absent key leaves the graph's default in place.
        var headSet = false
        var nodesSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // head
                    head = nullableStringAdapter.fromJson(reader)
                    headSet = true
                }
                1 -> {
                    // nodes
                    nodes = nullableMapOfStringOGSessionGraphNodeAdapter.fromJson(reader)
                    nodesSet = true
                }
                -1 -> {
                    // Unknown field, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Create a graph with default values, for any that are not set.
        val result = OGSessionGraph()
        result.head = if (headSet) head else result.head
        result.nodes = if (nodesSet) nodes else result.nodes


        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGSessionGraph?) {
        if (value_ == null) {
            // A null graph raises NullPointerException here; callers that need null output wrap
            // the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("head")
        nullableStringAdapter.toJson(writer, value_.head)
        writer.name("nodes")
        nullableMapOfStringOGSessionGraphNodeAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(OGSessionGraph)"

}
