/*
 * Converts CommunitySearchResponse to and from a JSON object with the keys "pagination" and
 * "results". Reading walks the keys once and hands each recognised value to a nested adapter.
 * Unknown keys are skipped together with their values. The response is built only when both keys
 * were present with non-null values. Writing emits the two keys in a fixed order and refuses a
 * null response.
 */
package life.ongo.android.app.services.retrofit

import app.network.api.TypedObjectRef as CommunitySearchResultResponse
import app.pagination.model.Pagination as OGPagination
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunitySearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommunitySearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")
    private val oGPaginationAdapter: JsonAdapter<OGPagination> = moshi.adapter(OGPagination::class.java, emptySet(), "pagination")
    /**
     * The list adapter is requested for the parameterized type
     * List<CommunitySearchResultResponse>, so Moshi resolves the element adapter as well; an empty
     * JSON array yields an empty list, not an error.
     */
    private val listOfCommunitySearchResultResponseAdapter: JsonAdapter<List<CommunitySearchResultResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, CommunitySearchResultResponse::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): CommunitySearchResponse {
        var pagination: OGPagination? = null
        var results: List<CommunitySearchResultResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    /*
                      * Unknown name, skip it.
                      */
                    reader.skipName()
                    // skipValue also skips a nested object or array as a whole, so an unknown key
                    // never leaves the reader inside its value.
                    reader.skipValue()
                }
                0 -> {
                    pagination = oGPaginationAdapter.fromJson(reader)
                    if (pagination == null) {
                        throw Util.unexpectedNull("pagination", "pagination", reader)
                    }
                }
                1 -> {
                    // If "results" appears twice, the later array replaces the earlier one.
                    results = listOfCommunitySearchResultResponseAdapter.fromJson(reader)
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }

            }
        }
        reader.endObject()
        if (pagination == null) {
            throw Util.missingProperty("pagination", "pagination", reader)
        }
        if (results == null) {
            throw Util.missingProperty("results", "results", reader)
        }
        return CommunitySearchResponse(pagination = pagination, results = results)
    }

    override fun toJson(writer: JsonWriter, value_: CommunitySearchResponse?) {
        if (value_ == null) {
            // Nullable values must go through nullSafe(), which handles null before this method is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        oGPaginationAdapter.toJson(writer, value_.pagination)
        writer.name("results")
        listOfCommunitySearchResultResponseAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommunitySearchResponse)"
}
