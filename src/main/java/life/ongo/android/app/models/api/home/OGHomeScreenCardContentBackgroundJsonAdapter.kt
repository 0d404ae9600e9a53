/*
 * Moshi adapter for the card background's two string fields, type and value. fromJson walks the
 * object once, keeps the keys it knows and skips the rest, then copies the keys it saw onto a
 * fresh instance. toJson writes both names in the same order as the options table.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGHomeScreenCardContentBackgroundJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGHomeScreenCardContentBackground>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is type, 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("OGHomeScreenCardContentBackground").append(')')
  }

  override fun fromJson(reader: JsonReader): OGHomeScreenCardContentBackground {
    reader.beginObject()
    var type: String? = null
    var value_: String? = null
    // The isSet flags let an absent key leave the new object's initial value untouched, while an
    // explicit JSON null is still assigned.
    var type_isSet = false
    var value_isSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          type_isSet = true
        }
        1 -> {
          value_ = nullableStringAdapter.fromJson(reader)
          value_isSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OGHomeScreenCardContentBackground().apply {
        if (type_isSet) {
            this.type = type
        }
        if (value_isSet) {
            this.value = value_
        }
    }
  }

  override fun toJson(writer: JsonWriter, value_: OGHomeScreenCardContentBackground?) {
    if (value_ == null) {
      // A null here throws instead of writing JSON null, so nullable values must go through
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
