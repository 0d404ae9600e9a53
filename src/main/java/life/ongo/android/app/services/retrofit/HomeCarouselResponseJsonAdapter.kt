/*
 * Converts the home carousel response between JSON and objects, delegating the "pagination" object
 * and the "results" list to adapters taken from the supplied Moshi instance. Keys may come in any
 * order, and unknown ones are skipped. Neither property has a default, so each must have been seen
 * by the time the object closes. An explicit null for either fails at once.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.pagination.model.Pagination
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarousel

/**
 * [JsonAdapter] for [HomeCarouselResponse].
 */
internal class HomeCarouselResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<HomeCarouselResponse>() {
  /**
   * selectName returns 0 for pagination, 1 for results and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")

  private val oGPaginationAdapter: JsonAdapter<Pagination> =
          moshi.adapter(Pagination::class.java, emptySet(), "pagination")

  private val listOfOGHomeCardProgramCarouselAdapter:
      JsonAdapter<List<OGHomeCardProgramCarousel>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, OGHomeCardProgramCarousel::class.java), emptySet(),
          "results")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HomeCarouselResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeCarouselResponse {
    var pagination: Pagination? = null
    var results: List<OGHomeCardProgramCarousel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pagination = oGPaginationAdapter.fromJson(reader)
          // A JSON null here is rejected immediately, before the rest of the object is read.
          if (pagination == null) {
            throw unexpectedNull("pagination", "pagination", reader)
          }
        }
        1 -> {
          results = listOfOGHomeCardProgramCarouselAdapter.fromJson(reader)
          if (results == null) {
            throw unexpectedNull("results", "results", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when a key never appeared. For example, {"results": []} fails here, naming
    // pagination.
    if (pagination == null) {
      throw missingProperty("pagination", "pagination", reader)
    }
    if (results == null) {
      throw missingProperty("results", "results", reader)
    }
    return HomeCarouselResponse(
        pagination = pagination,
        results = results
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeCarouselResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written in fixed order, pagination then results, whatever order they
    // were read in.
    writer.beginObject()
    writer.name("pagination")
    oGPaginationAdapter.toJson(writer, value_.pagination)
    writer.name("results")
    listOfOGHomeCardProgramCarouselAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
