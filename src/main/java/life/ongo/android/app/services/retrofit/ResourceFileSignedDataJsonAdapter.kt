/*
 * Reads and writes ResourceFileSignedData with Moshi and treats every key as optional: an absent
 * key and a JSON null both leave the matching field null, and unknown keys are skipped. One string
 * adapter, fetched once from the supplied Moshi, serves all seven fields in both directions.
 * fromJson fills seven locals in one pass and builds the object after endObject, with no presence
 * checks.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResourceFileSignedDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceFileSignedData>() {

    /**
     * Index order here matches the when branches 0 to 6 and the constructor's parameter order.
     * Reordering keys without changing the branches would put values into the wrong fields;
     * swapping policy and signature, for example, would exchange those two values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "AWSAccessKeyId",
            "Content-Type",
            "Expires",
            "key",
            "filename",
            "policy",
            "signature")

    /**
     * Moshi's built-in String adapter is null-safe, so a JSON null yields null instead of
     * throwing. The field name passed here only labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "awsAccessKeyId")

    override fun fromJson(reader: JsonReader): ResourceFileSignedData {
        var result: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5: String? = null
        var result6: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each occurrence overwrites the earlier value, so the last one
            // wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    result = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    result1 = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    result2 = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    result3 = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    result4 = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    result5 = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    result6 = this.nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName and skipValue
                    // drop the whole pair, including any nested value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result8 = ResourceFileSignedData(result, result1, result2, result3, result4, result5, result6)
        return result8
    }

    override fun toJson(writer: JsonWriter, value_: ResourceFileSignedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under its JSON key. Whether the key of a null value appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("AWSAccessKeyId")
        this.nullableStringAdapter.toJson(writer, value_.awsAccessKeyId)
        writer.name("Content-Type")
        this.nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("Expires")
        this.nullableStringAdapter.toJson(writer, value_.expires)
        writer.name("key")
        this.nullableStringAdapter.toJson(writer, value_.key)
        writer.name("filename")
        this.nullableStringAdapter.toJson(writer, value_.filename)
        writer.name("policy")
        this.nullableStringAdapter.toJson(writer, value_.policy)
        writer.name("signature")
        this.nullableStringAdapter.toJson(writer, value_.signature)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResourceFileSignedData)"
    }
}
