/*
 * Converts the resource-file media of a home screen card between JSON and
 * OGHomeScreenCardResourceFileMedia. The nested entity is read with the Moshi adapter for
 * OGResourceFile, and entityId and type are read as nullable strings. All three keys are optional.
 * fromJson records which ones appeared and overwrites only those properties on a freshly
 * constructed object. toJson writes all three keys in a fixed order.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import life.ongo.android.app.models.api.common.OGResourceFile

internal class OGHomeScreenCardResourceFileMediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGHomeScreenCardResourceFileMedia>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entity", "entityId", "type")

    private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> =
        moshi.adapter(OGResourceFile::class.java, emptySet(), "entity")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "entityId")

    /**
     * The capacity 55 is the 21-character prefix plus the 33-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(55) { append("GeneratedJsonAdapter(").append(
            "OGHomeScreenCardResourceFileMedia").append(')') }

    override fun fromJson(reader: JsonReader): OGHomeScreenCardResourceFileMedia {
        reader.beginObject()
        var entity: OGResourceFile? = null
        var entitySet: Boolean = false
        var entityId: String? = null
        var entityIdSet: Boolean = false
        var type: String? = null
        var typeSet: Boolean = false
        while (reader.hasNext()) {
            // For {"type": "x", "extra": 1}, the unknown key is skipped together with its value,
            // type is set, and entity and entityId keep the constructor defaults.
            when (reader.selectName(options)) {
                0 -> {
                    entity = nullableOGResourceFileAdapter.fromJson(reader)
                    entitySet = true
                }
                1 -> {
                    entityId = nullableStringAdapter.fromJson(reader)
                    entityIdSet = true
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The class body declares only entity, so the entityId and type set below come from
        // TypedEntity.
        val result = OGHomeScreenCardResourceFileMedia()
        result.entity = if (entitySet) entity else result.entity
        result.entityId = if (entityIdSet) entityId else result.entityId
        result.type = if (typeSet) type else result.type
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGHomeScreenCardResourceFileMedia?) {
        // Null input is refused here; nullSafe() writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entity")
        nullableOGResourceFileAdapter.toJson(writer, value_.entity)
        writer.name("entityId")
        nullableStringAdapter.toJson(writer, value_.entityId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
