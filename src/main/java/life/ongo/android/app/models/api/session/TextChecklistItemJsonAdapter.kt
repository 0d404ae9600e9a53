/*
 * Converts TextChecklistItem to and from JSON objects whose keys "_id" and "title" must both be
 * non-null strings. fromJson reads names in any order into local variables and builds the item
 * only after the object closes. toJson always writes both keys in the same fixed order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextChecklistItemJsonAdapter(moshi: Moshi) : JsonAdapter<TextChecklistItem>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is "_id" and 1 is "title".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  override fun toString(): String = "GeneratedJsonAdapter(TextChecklistItem)"

  override fun fromJson(reader: JsonReader): TextChecklistItem {
    var objectId: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
            "_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object fails here, a key present with JSON null already failed inside
    // the loop, and a repeated key keeps its last value.
    return TextChecklistItem(
        objectId = objectId ?: throw Util.missingProperty("objectId", "_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: TextChecklistItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
