/*
 * Converts a JSON object holding pagination and results to and from OGCommunityFeedResponse,
 * handing each value to the adapter Moshi supplies for its type. Reading collects both values in
 * any key order and builds the response once the object closes; writing emits both keys in a fixed
 * order.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.pagination.model.Pagination as OGPagination

class OGCommunityFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OGCommunityFeedResponse>() {
    /**
     * Index order here sets the branch numbers in fromJson: 0 is pagination and 1 is results.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")
    private val oGPaginationAdapter: JsonAdapter<OGPagination> = moshi.adapter(OGPagination::class.java, emptySet(), "pagination")
    private val listOfOGCommunityFeedResultAdapter: JsonAdapter<List<OGCommunityFeedResult>> = moshi.adapter(Types.newParameterizedType(List::class.java, OGCommunityFeedResult::class.java), emptySet(), "results")
    override fun fromJson(reader: JsonReader): OGCommunityFeedResponse? {
        var pagination: OGPagination? = null
        var results: List<OGCommunityFeedResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value together, so extra fields in the
                    // JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either key fails at once; an absent key is caught only
                // after the loop.
                0 -> pagination = oGPaginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                1 -> results = listOfOGCommunityFeedResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
            }
        }
        reader.endObject()
        // Pagination is checked first, so a body lacking both keys reports only pagination as
        // missing.
        return OGCommunityFeedResponse(pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader), results = results ?: throw Util.missingProperty("results", "results", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OGCommunityFeedResponse?) {
        // Null input is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() covers that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        oGPaginationAdapter.toJson(writer, value_.pagination)
        writer.name("results")
        listOfOGCommunityFeedResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OGCommunityFeedResponse").append(')')
    }
}
