/*
 * Reads and writes SystemStatusResponse with Moshi, mapping its single ongoWeb key through the
 * adapter Moshi supplies for OngoWebStatus. The key is optional on read: if it is absent the field
 * stays null. Every other key is skipped together with its value.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SystemStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SystemStatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "ongoWeb")

    /**
     * No null check follows the read, so whatever the delegate returns for a JSON null, including
     * null itself, goes straight into the field.
     */
    private val nullableOngoWebStatusAdapter = moshi.adapter<OngoWebStatus>(OngoWebStatus::class.java, emptySet(), "ongoWeb")

    override fun fromJson(reader: JsonReader): SystemStatusResponse {
        var result: OngoWebStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    result = this.nullableOngoWebStatusAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result1 = SystemStatusResponse(result)
        return result1
    }

    override fun toJson(writer: JsonWriter, value_: SystemStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null ongoWeb is passed straight to the delegate adapter rather than being skipped
        // here.
        writer.name("ongoWeb")
        this.nullableOngoWebStatusAdapter.toJson(writer, value_.ongoWeb)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SystemStatusResponse)"
    }
}
