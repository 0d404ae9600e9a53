/*
 * Reads and writes OGCommentResponse as a JSON object with the keys pagination and results. Moshi
 * supplies the nested adapters once, at construction, for the pagination object and the list of
 * OGCommunityComment, and both methods reuse them. fromJson collects each field as its key turns
 * up, then builds the response only when both were present and non-null. toJson writes the two
 * fields in a fixed order and refuses a null response.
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
class OGCommentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGCommentResponse>() {
  /**
   * The position of each name here is what selectName returns: 0 for pagination, 1 for results, -1
   * for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")
  private val oGPaginationAdapter: JsonAdapter<OGPagination> = moshi.adapter(OGPagination::class.java,
      emptySet(), "pagination")
  private val listOfOGCommunityCommentAdapter: JsonAdapter<List<OGCommunityComment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGCommunityComment::class.java),
      emptySet(), "results")

  override fun fromJson(reader: JsonReader): OGCommentResponse {
    var pagination: OGPagination? = null
    var results: List<OGCommunityComment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; for {"x":1,"results":[...],"pagination":{...}} the steps are
      // -1, 1, 0, and a repeated key keeps only its last value.
      when (reader.selectName(options)) {
        0 -> {
          pagination = oGPaginationAdapter.fromJson(reader)
          if (pagination == null) {
            throw Util.unexpectedNull("pagination", "pagination", reader)
          }
        }
        1 -> {
          results = listOfOGCommunityCommentAdapter.fromJson(reader)
          // An explicit null for results fails at once, naming the key and the reader's path.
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
    // Any key absent from the object is caught here, after the whole object has been consumed.
    return OGCommentResponse(
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OGCommentResponse?) {
    // Null responses are not written; wrapping with nullSafe() is the way to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagination")
    oGPaginationAdapter.toJson(writer, value_.pagination)
    writer.name("results")
    listOfOGCommunityCommentAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OGCommentResponse)"
}
