/*
 * Converts OGResourceFileDownloadMetaData to and from a JSON object whose only known key is
 * "size". The value is handled by Moshi's boxed Long adapter. Reading builds a new instance and
 * changes size only when the key appears. Writing names the key on every call.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGResourceFileDownloadMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<OGResourceFileDownloadMetaData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("size")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "size")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter").append("(").append("OGResourceFileDownloadMetaData")
        append(')')
    }


    override fun fromJson(reader: JsonReader): OGResourceFileDownloadMetaData {
        var size: Long? = null

        // The flag separates an absent key from an explicit null: {"size": null} sets size to
        // null, while {} keeps whatever the constructor assigned.
        var size_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    size = nullableLongAdapter.fromJson(reader)
                    size_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well as the name, or the next selectName would
                    // run while the reader still sits on a value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = OGResourceFileDownloadMetaData()

        result.size = if (size_set) size else result.size

        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGResourceFileDownloadMetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("size")
        nullableLongAdapter.toJson(writer, value_.size)
        writer.endObject()
    }
}
