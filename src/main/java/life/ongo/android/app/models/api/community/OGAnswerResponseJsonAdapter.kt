/*
 * Converts OGAnswerResponse to and from a JSON object with the keys pagination and results. The
 * constructor asks the given Moshi for one adapter per field and keeps it, so each read or write
 * passes the field's value to that nested adapter. Reading accepts the keys in any order, skips
 * unknown keys, and fails if either field is null or absent. Writing emits pagination first, then
 * results.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.pagination.model.Pagination as OGPagination

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION",
    "NO_REFLECTION_IN_CLASS_PATH")
class OGAnswerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGAnswerResponse>() {
  /**
   * selectName returns the index into this list, so 0 means pagination and 1 means results; any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")
  private val oGPaginationAdapter: JsonAdapter<OGPagination> = moshi.adapter(OGPagination::class.java,
      emptySet(), "pagination")
  private val listOfOGCommunityAnswerAdapter: JsonAdapter<List<OGCommunityAnswer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGCommunityAnswer::class.java),
      emptySet(), "results")

  override fun fromJson(reader: JsonReader): OGAnswerResponse {
    var pagination: OGPagination? = null
    var results: List<OGCommunityAnswer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"results":[...],"x":1,"pagination":{...}} the names select 1, -1, then 0, so key
      // order does not matter; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          pagination = oGPaginationAdapter.fromJson(reader)
          if (pagination == null) {
            throw Util.unexpectedNull("pagination", "pagination", reader)
          }
        }
        1 -> {
          results = listOfOGCommunityAnswerAdapter.fromJson(reader)
          if (results == null) {
            throw Util.unexpectedNull("results", "results", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, which throws here instead of building an
    // object with a missing field.
    return OGAnswerResponse(
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  /**
   * A null value is rejected; callers that need null output wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OGAnswerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagination")
    oGPaginationAdapter.toJson(writer, value_.pagination)
    writer.name("results")
    listOfOGCommunityAnswerAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OGAnswerResponse)"
}
