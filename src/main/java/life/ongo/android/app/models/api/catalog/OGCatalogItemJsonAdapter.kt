/*
 * Reads and writes OGCatalogItem JSON for Moshi, covering all its non-transient properties,
 * including those inherited from OGObject. The adapters for each property type are fetched once in
 * the constructor and reused on every call. fromJson collects the keys into locals in any order,
 * then builds a fresh OGCatalogItem and copies over only what the input supplied, so absent keys
 * leave the class defaults in place. toJson writes every property under its JSON name in a fixed
 * order that fromJson accepts back.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

/**
 * ```
 * The generated JSON adapter is not meant to be used directly.
 * It's implementation detail and shouldn't be used in user facing code.
 * It uses internal, unsupported declarations in library.
 * ```
 */
class OGCatalogItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGCatalogItem>() {

    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson: 0 to 10 are OGCatalogItem's own properties and 11 to 17 the inherited ones; "tag"
     * feeds tagId and "_id" feeds objectId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coverImageHideOverlays",
        "coverUrl",
        "durationMinutes",
        "isPremium",
        "itemCount",
        "items",
        "mediaUrl",
        "tag",
        "tags",
        "title",
        "type",
        "createdAt",
        "deleted",
        "hidden",
        "_id",
        "syncTime",
        "synchronized",
        "updatedAt"
    )

    /**
     * Shared by coverImageHideOverlays and isPremium. The last argument of each lookup only labels
     * the property in Moshi's messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(),
            "coverImageHideOverlays")

    /**
     * One instance serves coverUrl, mediaUrl, tag and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, kotlin.collections.emptySet(), "coverUrl")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null can be held for durationMinutes
     * and itemCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(),
            "durationMinutes")

    /**
     * The list adapter parses each child with Moshi's OGCatalogItem adapter, so nested items
     * follow the same rules recursively.
     */
    private val nullableListOfOGCatalogItemAdapter: JsonAdapter<List<OGCatalogItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OGCatalogItem::class.java),
            kotlin.collections.emptySet(), "items")

    private val nullableListOfOGCatalogTagAdapter: JsonAdapter<List<OGCatalogTag>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OGCatalogTag::class.java),
            kotlin.collections.emptySet(), "tags")

    private val oGCatalogItemTypeAdapter: JsonAdapter<OGCatalogItemType> =
            moshi.adapter(OGCatalogItemType::class.java, kotlin.collections.emptySet(), "type")

    /**
     * Serves both createdAt and updatedAt, which must not be null when present; syncTime uses the
     * nullable adapter below.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, kotlin.collections.emptySet(), "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "deleted")

    /**
     * Reads the "_id" key into objectId.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, kotlin.collections.emptySet(), "objectId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, kotlin.collections.emptySet(), "syncTime")

    /**
     * Properties follow one of two schemes. Required ones (coverImageHideOverlays, isPremium,
     * type, createdAt, _id, updatedAt) treat a null local as "not seen" and throw if the JSON
     * holds an explicit null. Nullable ones keep a companion Set flag that separates an explicit
     * null from an absent key: {"title": null} gives a null title, while leaving out "title" keeps
     * the default empty string.
     */
    override fun fromJson(reader: JsonReader): OGCatalogItem {
        var coverImageHideOverlays: Boolean? = null
        var coverUrl: String? = null
        var coverUrlSet: Boolean = false
        var durationMinutes: Int? = null
        var durationMinutesSet: Boolean = false
        var isPremium: Boolean? = null
        var itemCount: Int? = null
        var itemCountSet: Boolean = false
        var items: List<OGCatalogItem>? = null
        var itemsSet: Boolean = false
        var mediaUrl: String? = null
        var mediaUrlSet: Boolean = false
        var tagId: String? = null
        var tagIdSet: Boolean = false
        var tags: List<OGCatalogTag>? = null
        var tagsSet: Boolean = false
        var title: String? = null
        var titleSet: Boolean = false
        var type: OGCatalogItemType? = null
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var deletedSet: Boolean = false
        var hidden: Boolean? = null
        var hiddenSet: Boolean = false
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var syncTimeSet: Boolean = false
        var synchronized: Boolean? = null
        var synchronizedSet: Boolean = false
        var updatedAt: ZonedDateTime? = null
        // beginObject fails if the input is not a JSON object. Repeated keys are not rejected:
        // each branch overwrites its local, so the last occurrence wins.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coverImageHideOverlays = booleanAdapter.fromJson(reader)
                    if (coverImageHideOverlays == null) {
                        // Util.unexpectedNull builds the exception naming the property, its JSON
                        // key and the reader position, so parsing stops at the first null required
                        // value.
                        throw Util.unexpectedNull("coverImageHideOverlays",
                                "coverImageHideOverlays", reader)
                    }

                }
                1 -> {
                    coverUrl = nullableStringAdapter.fromJson(reader)
                    coverUrlSet = true
                }
                2 -> {
                    // The class default is 0, but because durationMinutesSet is recorded, a JSON
                    // null here replaces it with null.
                    durationMinutes = nullableIntAdapter.fromJson(reader)
                    durationMinutesSet = true
                }
                3 -> {
                    isPremium = booleanAdapter.fromJson(reader)
                    if (isPremium == null) {
                        throw Util.unexpectedNull("isPremium", "isPremium", reader)
                    }

                }
                4 -> {
                    itemCount = nullableIntAdapter.fromJson(reader)
                    itemCountSet = true
                }
                5 -> {
                    items = nullableListOfOGCatalogItemAdapter.fromJson(reader)
                    itemsSet = true
                }
                6 -> {
                    mediaUrl = nullableStringAdapter.fromJson(reader)
                    mediaUrlSet = true
                }
                7 -> {
                    tagId = nullableStringAdapter.fromJson(reader)
                    tagIdSet = true
                }
                8 -> {
                    tags = nullableListOfOGCatalogTagAdapter.fromJson(reader)
                    tagsSet = true
                }
                9 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                10 -> {
                    // A string that matches none of the enum's JSON names already fails inside
                    // Moshi's enum adapter, so only a JSON null reaches this check.
                    type = oGCatalogItemTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }

                }
                11 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }

                }
                12 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                13 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                14 -> {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        // The error names both the property objectId and its JSON key _id.
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }

                }
                15 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                16 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                17 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the unknown key's whole value, nested arrays or objects
                    // included, so extra fields in the response do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A default-constructed item supplies the fallbacks. A required key that never appeared
        // leaves its local null, so its absence raises no error and the default stays; for
        // example, type remains Unknown.
        val result = OGCatalogItem()
        result.coverImageHideOverlays = if(coverImageHideOverlays !== null)
                coverImageHideOverlays else
                result.coverImageHideOverlays
        // Nullable properties test their Set flag rather than null, so an explicit JSON null
        // overwrites the default.
        result.coverUrl = if (coverUrlSet) coverUrl else result.coverUrl
        result.durationMinutes = if (durationMinutesSet) durationMinutes else
                result.durationMinutes
        result.isPremium = if(isPremium !== null) isPremium else result.isPremium
        result.itemCount = if (itemCountSet) itemCount else result.itemCount
        result.items = if (itemsSet) items else result.items
        result.mediaUrl = if (mediaUrlSet) mediaUrl else result.mediaUrl
        result.tagId = if (tagIdSet) tagId else result.tagId
        result.tags = if (tagsSet) tags else result.tags
        result.title = if (titleSet) title else result.title
        result.type = if(type !== null) type else result.type
        result.createdAt = if(createdAt !== null) createdAt else result.createdAt
        result.deleted = if (deletedSet) deleted else result.deleted
        result.hidden = if (hiddenSet) hidden else result.hidden
        result.objectId = if(objectId !== null) objectId else result.objectId
        result.syncTime = if (syncTimeSet) syncTime else result.syncTime
        result.synchronized = if (synchronizedSet) synchronized else result.synchronized
        result.updatedAt = if(updatedAt !== null) updatedAt else result.updatedAt
        return result
    }

    /**
     * Writes all 18 keys in the same order as options but leaves out the transient downloadSize
     * and isDownloadSingle, so their values do not survive a round trip through JSON.
     */
    override fun toJson(writer: JsonWriter, value_: OGCatalogItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverImageHideOverlays")
        booleanAdapter.toJson(writer, value_.coverImageHideOverlays)
        writer.name("coverUrl")
        // For a null value the delegate writes JSON null; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.coverUrl)
        writer.name("durationMinutes")
        nullableIntAdapter.toJson(writer, value_.durationMinutes)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.name("itemCount")
        nullableIntAdapter.toJson(writer, value_.itemCount)
        writer.name("items")
        nullableListOfOGCatalogItemAdapter.toJson(writer, value_.items)
        writer.name("mediaUrl")
        nullableStringAdapter.toJson(writer, value_.mediaUrl)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tagId)
        writer.name("tags")
        nullableListOfOGCatalogTagAdapter.toJson(writer, value_.tags)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        oGCatalogItemTypeAdapter.toJson(writer, value_.type)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.name("_id")
        // objectId goes out under "_id", the same key the read side expects.
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
        writer.name("synchronized")
        nullableBooleanAdapter.toJson(writer, value_.synchronized)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    /**
     * The label identifies this adapter in Moshi's debug output, and 40 only presizes the
     * StringBuilder.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("OGCatalogItem").append(')') }
}
