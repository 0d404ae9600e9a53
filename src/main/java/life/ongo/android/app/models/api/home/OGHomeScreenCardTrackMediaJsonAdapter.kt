/*
 * Converts the track media of a home screen card between JSON and OGHomeScreenCardTrackMedia. The
 * nested entity is read with the Moshi adapter for OGCatalogItem, and entityId and type are read
 * as nullable strings. fromJson records which of the three optional keys appeared and overwrites
 * only those properties on a freshly constructed object. toJson writes all three keys in a fixed
 * order.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import life.ongo.android.app.models.api.catalog.OGCatalogItem

internal class OGHomeScreenCardTrackMediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGHomeScreenCardTrackMedia>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entity", "entityId", "type")

    private val nullableOGCatalogItemAdapter: JsonAdapter<OGCatalogItem?> =
        moshi.adapter(OGCatalogItem::class.java, emptySet(), "entity")

    /**
     * Shared by entityId and type, which are both plain nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "entityId")

    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(").append("OGHomeScreenCardTrackMedia").append(')') }

    override fun fromJson(reader: JsonReader): OGHomeScreenCardTrackMedia {
        reader.beginObject()
        var entity: OGCatalogItem? = null
        var entitySet: Boolean = false
        var entityId: String? = null
        var entityIdSet: Boolean = false
        var type: String? = null
        var typeSet: Boolean = false
        while (reader.hasNext()) {
            // For {"entity": null}, entitySet becomes true and result.entity is set to null, while
            // entityId and type keep the constructor defaults.
            when (reader.selectName(options)) {
                0 -> {
                    entity = nullableOGCatalogItemAdapter.fromJson(reader)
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
        val result = OGHomeScreenCardTrackMedia()
        result.entity = if (entitySet) entity else result.entity
        result.entityId = if (entityIdSet) entityId else result.entityId
        result.type = if (typeSet) type else result.type
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGHomeScreenCardTrackMedia?) {
        // Null input is refused here; nullSafe() writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entity")
        nullableOGCatalogItemAdapter.toJson(writer, value_.entity)
        writer.name("entityId")
        nullableStringAdapter.toJson(writer, value_.entityId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
