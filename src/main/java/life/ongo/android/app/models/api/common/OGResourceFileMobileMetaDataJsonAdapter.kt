/*
 * Converts OGResourceFileMobileMetaData to and from a JSON object with "height" and "width"
 * members. fromJson reads each recognized key through one shared nullable Long adapter, skips any
 * other key, and assigns only the keys that appeared. toJson throws on a null object and otherwise
 * writes height, then width.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OGResourceFileMobileMetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGResourceFileMobileMetaData>() {
    /**
     * Height is index 0 and width is index 1, the reverse of the declaration order in
     * OGResourceFileMobileMetaData, and the when branches below depend on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "height",
        "width"
    )

    /**
     * One adapter serves both fields, and javaObjectType gives the boxed Long, so a JSON null can
     * become a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "height")

    override fun toString(): String = "GeneratedJsonAdapter(OGResourceFileMobileMetaData)"

    override fun fromJson(reader: JsonReader): OGResourceFileMobileMetaData {
        var height: Long? = null
        var heightSet = false
        var width: Long? = null
        var widthSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    height = nullableLongAdapter.fromJson(reader)
                    heightSet = true
                }
                1 -> {
                    width = nullableLongAdapter.fromJson(reader)
                    widthSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = OGResourceFileMobileMetaData()
        // Example: {"width":640} gives width 640 and leaves height at its default of null.
        result.height = if (heightSet) height else result.height
        result.width = if (widthSet) width else result.width
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGResourceFileMobileMetaData?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        nullableLongAdapter.toJson(writer, value_.height)
        writer.name("width")
        nullableLongAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
