/*
 * Converts the JSON object holding pagination and results into a ProfileTimelineResponse and back,
 * using Moshi. Both keys are required and must not be null. The two delegate adapters are fetched
 * from the supplied Moshi once, at construction, and reused for every read and write. fromJson
 * collects values into locals in one pass over the object and checks that both are present only
 * after endObject. toJson writes the two keys in a fixed order.
 */
package life.ongo.android.app.services.retrofit

import app.pagination.model.Pagination as OGPagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

class ProfileTimelineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileTimelineResponse>() {

    /**
     * Key order fixes the indices that selectName returns: 0 for pagination, 1 for results, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pagination",
        "results")

    private val oGPaginationAdapter: JsonAdapter<OGPagination> = moshi.adapter(OGPagination::class.java, emptySet(), "pagination")

    /**
     * Types.newParameterizedType builds the List<OGProfileTimelineItem> type, so each element is
     * read through the adapter Moshi holds for OGProfileTimelineItem.
     */
    private val listOfOGProfileTimelineItemAdapter: JsonAdapter<List<OGProfileTimelineItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, OGProfileTimelineItem::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): ProfileTimelineResponse {
        var result: OGPagination? = null
        var result1: List<OGProfileTimelineItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    result = this.oGPaginationAdapter.fromJson(reader)
                    // A key that is present with a JSON null value is rejected here, while a
                    // missing key is caught after the loop. If a key appears twice, the later
                    // value overwrites the earlier one.
                    if (result == null) {
                        throw Util.unexpectedNull("pagination", "pagination", reader)
                    }
                }
                1 -> {
                    result1 = this.listOfOGProfileTimelineItemAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // whole value, nested or not, must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in declared order, so an object with neither key fails on
        // pagination.
        if (result == null) {
            throw Util.missingProperty("pagination", "pagination", reader)
        } else if (result1 == null) {
            throw Util.missingProperty("results", "results", reader)
        }
        return ProfileTimelineResponse(result, result1)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileTimelineResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        this.oGPaginationAdapter.toJson(writer, value_.pagination)
        writer.name("results")
        this.listOfOGProfileTimelineItemAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileTimelineResponse)"
    }
}
