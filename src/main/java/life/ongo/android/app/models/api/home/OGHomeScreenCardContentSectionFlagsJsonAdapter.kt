/*
 * Converts the six optional boolean section flags of a home screen card between a JSON object and
 * an OGHomeScreenCardContentSectionFlags instance, using one shared Moshi boolean adapter for
 * every field. fromJson keeps each recognized key in a local value plus a matching seen-flag. It
 * then builds the object with its no-argument constructor and overwrites only the fields whose
 * keys appeared. toJson writes all six keys in a fixed order. The Moshi instance is used only in
 * the constructor, so the adapter lookup happens once per adapter instance.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OGHomeScreenCardContentSectionFlagsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGHomeScreenCardContentSectionFlags>() {
  /**
   * The position of each name is the index selectName returns, so this order must stay in step
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background", "cta",
      "foregroundMedia", "header", "tags", "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "background")

  /**
   * The capacity 57 is the 21-character prefix plus the 35-character class name plus the closing
   * parenthesis, so the builder never has to grow.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("OGHomeScreenCardContentSectionFlags").append(')') }

  override fun fromJson(reader: JsonReader): OGHomeScreenCardContentSectionFlags {
    reader.beginObject()
    var background: Boolean? = null
    var backgroundSet: Boolean = false
    var cta: Boolean? = null
    var ctaSet: Boolean = false
    var foregroundMedia: Boolean? = null
    var foregroundMediaSet: Boolean = false
    var header: Boolean? = null
    var headerSet: Boolean = false
    var tags: Boolean? = null
    var tagsSet: Boolean = false
    var title: Boolean? = null
    var titleSet: Boolean = false
    while (reader.hasNext()) {
      // A key repeated in the input is read each time, so its last value wins; -1 marks a name
      // that is not in options.
      when (reader.selectName(options)) {
        0 -> {
          background = nullableBooleanAdapter.fromJson(reader)
          backgroundSet = true
        }
        1 -> {
          cta = nullableBooleanAdapter.fromJson(reader)
          ctaSet = true
        }
        2 -> {
          foregroundMedia = nullableBooleanAdapter.fromJson(reader)
          foregroundMediaSet = true
        }
        3 -> {
          header = nullableBooleanAdapter.fromJson(reader)
          headerSet = true
        }
        4 -> {
          tags = nullableBooleanAdapter.fromJson(reader)
          tagsSet = true
        }
        5 -> {
          title = nullableBooleanAdapter.fromJson(reader)
          titleSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = OGHomeScreenCardContentSectionFlags()
    // The seen-flag separates a missing key from an explicit JSON null: for {"cta": null}, ctaSet
    // becomes true and result.cta is set to null, while the five absent keys keep whatever the
    // constructor assigned.
    result.background = if (backgroundSet) background else result.background
    result.cta = if (ctaSet) cta else result.cta
    result.foregroundMedia = if (foregroundMediaSet) foregroundMedia else result.foregroundMedia
    result.header = if (headerSet) header else result.header
    result.tags = if (tagsSet) tags else result.tags
    result.title = if (titleSet) title else result.title
    return result
  }

  override fun toJson(writer: JsonWriter, value_: OGHomeScreenCardContentSectionFlags?) {
      if (value_ == null) {
        // Null input is refused here; wrapping the adapter with nullSafe() writes a JSON null
        // instead.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("background")
      nullableBooleanAdapter.toJson(writer, value_.background)
      writer.name("cta")
      nullableBooleanAdapter.toJson(writer, value_.cta)
      writer.name("foregroundMedia")
      nullableBooleanAdapter.toJson(writer, value_.foregroundMedia)
      writer.name("header")
      nullableBooleanAdapter.toJson(writer, value_.header)
      writer.name("tags")
      nullableBooleanAdapter.toJson(writer, value_.tags)
      writer.name("title")
      nullableBooleanAdapter.toJson(writer, value_.title)
      writer.endObject()
  }
}
