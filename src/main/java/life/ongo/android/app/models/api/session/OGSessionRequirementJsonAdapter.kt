/*
 * Converts an OGSessionRequirement to and from a JSON object with the keys "description" and
 * "type", using Moshi. fromJson accepts the keys in any order and skips unknown keys. It then
 * builds a new instance and overwrites only the properties whose keys appeared, so missing keys
 * keep the instance's own defaults. toJson writes both keys through the same nullable string
 * adapter.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OGSessionRequirementJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OGSessionRequirement>() {
    /**
     * The index order here must match the when branches in fromJson: index 0 is "description" and
     * index 1 is "type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OGSessionRequirement").append(')')
    }

    override fun fromJson(reader: JsonReader): OGSessionRequirement {
        reader.beginObject()
        var description: String? = null
        var type: String? = null
        // These flags tell an absent key apart from an explicit JSON null. For example,
        // {"type":null} sets type to null but leaves description at its default.
        var descriptionSet = false
        var typeSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                -1 -> {
                    // selectName returns -1 for any key outside options. Skipping both the name
                    // and its value moves the reader to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OGSessionRequirement().apply {
            this.description = if (descriptionSet) description else this.description
            this.type = if (typeSet) type else this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: OGSessionRequirement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
