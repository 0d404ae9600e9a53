/*
 * Reads and writes ResourceFileSignedUrlResponse with Moshi; all four keys must be present and
 * non-null. One string adapter serves actionUrl, signedRequest and url. signedData is handed to
 * the adapter Moshi holds for ResourceFileSignedData, whose fields may all be null. fromJson
 * stores values in locals during one pass and checks that they are present after endObject. toJson
 * writes the keys in the same fixed order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResourceFileSignedUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceFileSignedUrlResponse>() {

    /**
     * selectName returns 0 to 3 by position in this list, matching the when branches; any other
     * key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actionUrl",
        "signedRequest",
        "signedData",
        "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "actionUrl")
    private val resourceFileSignedDataAdapter: JsonAdapter<ResourceFileSignedData> = moshi.adapter(ResourceFileSignedData::class.java, emptySet(), "signedData")

    override fun fromJson(reader: JsonReader): ResourceFileSignedUrlResponse {
        var result: String? = null
        var result1: String? = null
        var result2: ResourceFileSignedData? = null
        var result3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    result = this.stringAdapter.fromJson(reader)
                    // A JSON null under a known key throws here, while an absent key is detected
                    // only after the loop, so the two failures carry different messages.
                    if (result == null) {
                        throw Util.unexpectedNull("actionUrl", "actionUrl", reader)
                    }
                }
                1 -> {
                    result1 = this.stringAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw Util.unexpectedNull("signedRequest", "signedRequest", reader)
                    }
                }
                2 -> {
                    // The nested object is parsed by the delegate adapter, so any error inside
                    // signedData is thrown from that adapter and propagates out of this call.
                    result2 = this.resourceFileSignedDataAdapter.fromJson(reader)
                    if (result2 == null) {
                        throw Util.unexpectedNull("signedData", "signedData", reader)
                    }
                }
                3 -> {
                    result3 = this.stringAdapter.fromJson(reader)
                    if (result3 == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys, however
                    // deeply nested their values, do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the first missing key in declared order is reported, so an object holding just
        // signedRequest fails on actionUrl. The else-if chain also lets Kotlin smart-cast all four
        // locals to non-null for the constructor.
        if (result == null) {
            throw Util.missingProperty("actionUrl", "actionUrl", reader)
        } else if (result1 == null) {
            throw Util.missingProperty("signedRequest", "signedRequest", reader)
        } else if (result2 == null) {
            throw Util.missingProperty("signedData", "signedData", reader)
        } else if (result3 == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        return ResourceFileSignedUrlResponse(result, result1, result2, result3)
    }

    override fun toJson(writer: JsonWriter, value_: ResourceFileSignedUrlResponse?) {
        // A null input throws instead of writing JSON null; a caller that needs null support wraps
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionUrl")
        this.stringAdapter.toJson(writer, value_.actionUrl)
        writer.name("signedRequest")
        this.stringAdapter.toJson(writer, value_.signedRequest)
        writer.name("signedData")
        this.resourceFileSignedDataAdapter.toJson(writer, value_.signedData)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResourceFileSignedUrlResponse)"
    }
}
