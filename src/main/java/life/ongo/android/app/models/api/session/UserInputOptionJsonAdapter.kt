/*
 * Converts UserInputOption to and from JSON with the keys "_id", "title", "variable" and
 * "stringValue". The first two must be present and non-null, while the last two end up null when
 * absent or null. fromJson collects values into local variables in any key order and builds the
 * option after endObject. toJson writes all four names in a fixed order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInputOptionJsonAdapter(moshi: Moshi) : JsonAdapter<UserInputOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "variable",
      "stringValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  /**
   * Built for the same String type as stringAdapter but declared nullable, so a JSON null is
   * stored instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "variable")

  override fun toString(): String = "GeneratedJsonAdapter(UserInputOption)"

  override fun fromJson(reader: JsonReader): UserInputOption {
    var objectId: String? = null
    var title: String? = null
    var variable: String? = null
    var stringValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
            "_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // With no null check here, an explicit null and a missing key both leave variable null, so
        // the two cases can't be told apart afterwards.
        2 -> variable = nullableStringAdapter.fromJson(reader)
        3 -> stringValue = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserInputOption(
        objectId = objectId ?: throw Util.missingProperty("objectId", "_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        variable = variable,
        stringValue = stringValue
        )
  }

  override fun toJson(writer: JsonWriter, value_: UserInputOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("variable")
    // A null variable is written as a JSON null, and Moshi's serializeNulls setting on the writer
    // decides whether the name stays in the output.
    nullableStringAdapter.toJson(writer, value_.variable)
    writer.name("stringValue")
    nullableStringAdapter.toJson(writer, value_.stringValue)
    writer.endObject()
  }
}
