/*
 * Converts OGHomeCardProgramCarousel to and from JSON with Moshi, covering its own fields and the
 * itemCount, timestamp, flag and _id fields it inherits. The constructor resolves one delegate
 * adapter per value type, and fromJson and toJson route each field through the matching delegate.
 * fromJson collects values in locals, noting for optional fields whether the key appeared at all,
 * then builds the object with its no-argument constructor and copies over only what the JSON
 * supplied. createdAt, _id and updatedAt are the only fields that reject an explicit null.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class OGHomeCardProgramCarouselJsonAdapter(moshi: Moshi) :
        JsonAdapter<OGHomeCardProgramCarousel>() {

    /**
     * selectName returns positions in this list, so the numbered branches in fromJson depend on
     * this order: index 9 is the JSON key _id, which fills objectId. Inserting or reordering a
     * name means renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coverUrl", "currentItem",
            "isWelcomeTrack", "items", "title", "itemCount", "createdAt", "deleted", "hidden",
            "_id", "syncTime", "synchronized", "updatedAt")

    /**
     * Reused for coverUrl, currentItem and title, since one delegate per value type is enough.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "coverUrl")

    /**
     * The boxed Boolean class lets JSON null map to Kotlin null; reused for isWelcomeTrack,
     * deleted, hidden and synchronized.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWelcomeTrack")

    /**
     * Builds the List<OGHomeCardProgramCarouselSession> type at runtime so that Moshi can resolve
     * an element adapter for the session class.
     */
    private val nullableListOfOGHomeCardProgramCarouselSessionAdapter:
            JsonAdapter<List<OGHomeCardProgramCarouselSession>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    OGHomeCardProgramCarouselSession::class.java), emptySet(), "items")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "itemCount")

    /**
     * Declared non-null, yet fromJson still checks its result, so a JSON null for createdAt or
     * updatedAt fails instead of being stored.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Serves the _id key, which maps to the objectId property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "objectId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * The capacity of 48 fits the 47-character result: 21 for the prefix, 25 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("OGHomeCardProgramCarousel").append(')')
    }

    /**
     * Reads one JSON object. A repeated key overwrites the earlier value, and a wrong value type
     * or a null required field stops reading with an exception.
     */
    override fun fromJson(reader: JsonReader): OGHomeCardProgramCarousel {
        // Each optional field pairs a value with a set flag. An explicit JSON null sets the flag
        // and is stored, while an absent key leaves the constructor default.
        var coverUrl: String? = null
        var setCoverUrl = false
        var currentItem: String? = null
        var setCurrentItem = false
        var isWelcomeTrack: Boolean? = null
        var setIsWelcomeTrack = false
        var items: List<OGHomeCardProgramCarouselSession>? = null
        var setItems = false
        var title: String? = null
        var setTitle = false
        var itemCount: Int? = null
        var setItemCount = false
        // Required fields need no flag, because a JSON null throws below and null here can only
        // mean the key was absent.
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var setDeleted = false
        var hidden: Boolean? = null
        var setHidden = false
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var setSyncTime = false
        var synchronized: Boolean? = null
        var setSynchronized = false
        var updatedAt: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coverUrl = nullableStringAdapter.fromJson(reader)
                    setCoverUrl = true
                }
                1 -> {
                    currentItem = nullableStringAdapter.fromJson(reader)
                    setCurrentItem = true
                }
                2 -> {
                    isWelcomeTrack = nullableBooleanAdapter.fromJson(reader)
                    setIsWelcomeTrack = true
                }
                3 -> {
                    items = nullableListOfOGHomeCardProgramCarouselSessionAdapter.fromJson(reader)
                    setItems = true
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    setTitle = true
                }
                5 -> {
                    itemCount = nullableIntAdapter.fromJson(reader)
                    setItemCount = true
                }
                // An explicit null throws a JsonDataException that names the property, the JSON
                // key and the reader's path.
                6 -> {
                    val temp_createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (temp_createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    } else {
                        createdAt = temp_createdAt
                    }
                }
                7 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    setDeleted = true
                }
                8 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    setHidden = true
                }
                // unexpectedNull takes the property name first and the JSON name second, so the
                // error names both objectId and _id.
                9 -> {
                    val temp_objectId = stringAdapter.fromJson(reader)
                    if (temp_objectId == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    } else {
                        objectId = temp_objectId
                    }
                }
                10 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    setSyncTime = true
                }
                11 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    setSynchronized = true
                }
                12 -> {
                    val temp_updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (temp_updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    } else {
                        updatedAt = temp_updatedAt
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after the whole JSON object has been read, so an earlier throw
        // leaves no partial result.
        val result = OGHomeCardProgramCarousel()
        // Example: {"title":null} sets setTitle, so title becomes null; with no title key, title
        // keeps whatever the constructor left.
        result.coverUrl = if (setCoverUrl) coverUrl else result.coverUrl
        result.currentItem = if (setCurrentItem) currentItem else result.currentItem
        result.isWelcomeTrack = if (setIsWelcomeTrack) isWelcomeTrack else result.isWelcomeTrack
        result.items = if (setItems) items else result.items
        result.title = if (setTitle) title else result.title
        result.itemCount = if (setItemCount) itemCount else result.itemCount
        // The elvis operator keeps the inherited default only when createdAt was absent, since an
        // explicit null has already thrown.
        result.createdAt = createdAt ?: result.createdAt
        result.deleted = if (setDeleted) deleted else result.deleted
        result.hidden = if (setHidden) hidden else result.hidden
        result.objectId = objectId ?: result.objectId
        result.syncTime = if (setSyncTime) syncTime else result.syncTime
        result.synchronized = if (setSynchronized) synchronized else result.synchronized
        result.updatedAt = updatedAt ?: result.updatedAt
        return result
    }

    /**
     * Keys are written in this fixed order whatever order they were read in. Whether null-valued
     * keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OGHomeCardProgramCarousel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverUrl")
        nullableStringAdapter.toJson(writer, value_.coverUrl)
        writer.name("currentItem")
        nullableStringAdapter.toJson(writer, value_.currentItem)
        writer.name("isWelcomeTrack")
        nullableBooleanAdapter.toJson(writer, value_.isWelcomeTrack)
        writer.name("items")
        nullableListOfOGHomeCardProgramCarouselSessionAdapter.toJson(writer, value_.items)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("itemCount")
        nullableIntAdapter.toJson(writer, value_.itemCount)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        // objectId is written under _id, matching the key that fromJson reads.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
        writer.name("synchronized")
        nullableBooleanAdapter.toJson(writer, value_.synchronized)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
