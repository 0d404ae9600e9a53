/*
 * Moshi adapter that reads and writes the card content object with its eleven optional fields. The
 * adapters for the nested background, section flags, media list and tag list, plus a shared string
 * adapter and a shared int adapter, are looked up from the given Moshi instance once, at
 * construction, and then reused. fromJson reads each known key into a local, records that it was
 * seen and skips unknown keys. Only after the closing brace does it build the object, so a failed
 * read never returns a half-filled instance. toJson emits the fields in the same alphabetical
 * order as the options table.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.models.list.TypedEntity
import life.ongo.android.app.models.api.catalog.OGCatalogTag

class OGHomeScreenCardContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGHomeScreenCardContent>() {
  /**
   * Positions 0 to 10 in this list are the indices that selectName returns and the when branches
   * expect. Inserting or reordering a name without renumbering the branches would route values
   * into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("background", "ctaText", "description", "foregroundMedia", "header",
      "height", "sections", "tags", "targetUrl", "title", "width")

  private val nullableOGHomeScreenCardContentBackgroundAdapter:
      JsonAdapter<OGHomeScreenCardContentBackground?> =
      moshi.adapter(OGHomeScreenCardContentBackground::class.java, emptySet(), "background")

  /**
   * One string adapter serves ctaText, description, header, targetUrl and title.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ctaText")

  /**
   * The supplied Moshi must be able to resolve the element type TypedEntity, because this lookup
   * runs when the adapter is constructed.
   */
  private val nullableListOfOGHomeScreenCardMediaAdapter:
      JsonAdapter<List<TypedEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TypedEntity::class.java),
      emptySet(), "foregroundMedia")

  /**
   * javaObjectType requests the boxed Integer adapter so that JSON null is accepted; height and
   * width share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  private val nullableOGHomeScreenCardContentSectionFlagsAdapter:
      JsonAdapter<OGHomeScreenCardContentSectionFlags?> = moshi.adapter(OGHomeScreenCardContentSectionFlags::class.java,
      emptySet(), "sections")

  private val nullableListOfOGCatalogTagAdapter: JsonAdapter<List<OGCatalogTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OGCatalogTag::class.java), emptySet(), "tags")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("OGHomeScreenCardContent").append(')')
  }

  override fun fromJson(reader: JsonReader): OGHomeScreenCardContent {
    reader.beginObject()
    var background: OGHomeScreenCardContentBackground? = null
    var ctaText: String? = null
    var description: String? = null
    var foregroundMedia: List<TypedEntity>? = null
    var header: String? = null
    var height: Int? = null
    var sections: OGHomeScreenCardContentSectionFlags? = null
    var tags: List<OGCatalogTag>? = null
    var targetUrl: String? = null
    var title: String? = null
    var width: Int? = null
    // The isSet flags separate a key missing from the JSON from one present with null, so only
    // keys actually seen overwrite the new object's initial values.
    var background_isSet = false
    var ctaText_isSet = false
    var description_isSet = false
    var foregroundMedia_isSet = false
    var header_isSet = false
    var height_isSet = false
    var sections_isSet = false
    var tags_isSet = false
    var targetUrl_isSet = false
    var title_isSet = false
    var width_isSet = false
    // If a key appears twice, the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A malformed nested value makes the sub-adapter throw, which aborts the whole read
          // before any object is built.
          background = nullableOGHomeScreenCardContentBackgroundAdapter.fromJson(reader)
          background_isSet = true
        }
        1 -> {
          ctaText = nullableStringAdapter.fromJson(reader)
          ctaText_isSet = true
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          description_isSet = true
        }
        3 -> {
          foregroundMedia = nullableListOfOGHomeScreenCardMediaAdapter.fromJson(reader)
          foregroundMedia_isSet = true
        }
        4 -> {
          header = nullableStringAdapter.fromJson(reader)
          header_isSet = true
        }
        5 -> {
          height = nullableIntAdapter.fromJson(reader)
          height_isSet = true
        }
        6 -> {
          sections = nullableOGHomeScreenCardContentSectionFlagsAdapter.fromJson(reader)
          sections_isSet = true
        }
        7 -> {
          tags = nullableListOfOGCatalogTagAdapter.fromJson(reader)
          tags_isSet = true
        }
        8 -> {
          targetUrl = nullableStringAdapter.fromJson(reader)
          targetUrl_isSet = true
        }
        9 -> {
          title = nullableStringAdapter.fromJson(reader)
          title_isSet = true
        }
        10 -> {
          width = nullableIntAdapter.fromJson(reader)
          width_isSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built only after the reader has consumed the closing brace, so it reflects the
    // complete JSON object.
    return OGHomeScreenCardContent().apply {
        if (background_isSet) {
            this.background = background
        }
        if (ctaText_isSet) {
            this.ctaText = ctaText
        }
        if (description_isSet) {
            this.description = description
        }
        if (foregroundMedia_isSet) {
            this.foregroundMedia = foregroundMedia
        }
        if (header_isSet) {
            this.header = header
        }
        if (height_isSet) {
            this.height = height
        }
        if (sections_isSet) {
            this.sections = sections
        }
        if (tags_isSet) {
            this.tags = tags
        }
        if (targetUrl_isSet) {
            this.targetUrl = targetUrl
        }
        if (title_isSet) {
            this.title = title
        }
        if (width_isSet) {
            this.width = width
        }
    }
  }

  override fun toJson(writer: JsonWriter, value_: OGHomeScreenCardContent?) {
    if (value_ == null) {
      // A null here throws instead of writing JSON null, so nullable values must be written
      // through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; whether those nulls reach the output
    // depends on the writer's serializeNulls setting.
    writer.name("background")
    nullableOGHomeScreenCardContentBackgroundAdapter.toJson(writer, value_.background)
    writer.name("ctaText")
    nullableStringAdapter.toJson(writer, value_.ctaText)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("foregroundMedia")
    nullableListOfOGHomeScreenCardMediaAdapter.toJson(writer, value_.foregroundMedia)
    writer.name("header")
    nullableStringAdapter.toJson(writer, value_.header)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("sections")
    nullableOGHomeScreenCardContentSectionFlagsAdapter.toJson(writer, value_.sections)
    writer.name("tags")
    nullableListOfOGCatalogTagAdapter.toJson(writer, value_.tags)
    writer.name("targetUrl")
    nullableStringAdapter.toJson(writer, value_.targetUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
