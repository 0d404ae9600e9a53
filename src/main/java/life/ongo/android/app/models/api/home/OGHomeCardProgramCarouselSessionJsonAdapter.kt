/*
 * Converts OGHomeCardProgramCarouselSession to and from JSON with Moshi, using delegate adapters
 * that are resolved once in the constructor and reused by both directions. fromJson reads keys in
 * any order into locals, then creates the session with its no-argument constructor and overwrites
 * a field only if its key was present. Optional fields accept JSON null, while createdAt, _id and
 * updatedAt throw on it. toJson names all ten keys in one fixed order.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class OGHomeCardProgramCarouselSessionJsonAdapter(moshi: Moshi) :
        JsonAdapter<OGHomeCardProgramCarouselSession>() {

    /**
     * The when branches in fromJson follow this order: 0 is coverUrl, 6 is _id and 9 is updatedAt.
     * Any change here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coverUrl", "durationMins",
            "title", "createdAt", "deleted", "hidden", "_id", "syncTime", "synchronized",
            "updatedAt")

    /**
     * One String delegate covers both coverUrl and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "coverUrl")

    /**
     * The boxed Int class lets durationMins hold null when the JSON says null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "durationMins")

    /**
     * Shared by createdAt and updatedAt. It is declared non-null, yet both call sites check its
     * result for null and throw.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Boxed Boolean delegate shared by deleted, hidden and synchronized.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Reads and writes the _id key that backs objectId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "objectId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * A capacity of 54 is exactly the result's length: 21 characters of prefix, 32 of class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("OGHomeCardProgramCarouselSession").append(')')
    }

    /**
     * Accepts keys in any order and tolerates keys it does not know. A repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): OGHomeCardProgramCarouselSession {
        // The set flags record whether a key appeared, because the value alone cannot tell an
        // explicit null from an absent key.
        var coverUrl: String? = null
        var setCoverUrl = false
        var durationMins: Int? = null
        var setDurationMins = false
        var title: String? = null
        var setTitle = false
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
                    durationMins = nullableIntAdapter.fromJson(reader)
                    setDurationMins = true
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    setTitle = true
                }
                // Example: {"createdAt":null} throws here, while leaving out createdAt keeps the
                // local null, and the default is kept below.
                3 -> {
                    val temp_createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (temp_createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    } else {
                        createdAt = temp_createdAt
                    }
                }
                4 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    setDeleted = true
                }
                5 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    setHidden = true
                }
                // A null _id stops parsing with an error that names both objectId and _id.
                6 -> {
                    val temp_objectId = stringAdapter.fromJson(reader)
                    if (temp_objectId == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    } else {
                        objectId = temp_objectId
                    }
                }
                7 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    setSyncTime = true
                }
                8 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    setSynchronized = true
                }
                9 -> {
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
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are assigned after the constructor runs, so the property initializers act as
        // defaults for absent keys.
        val result = OGHomeCardProgramCarouselSession()
        result.coverUrl = if (setCoverUrl) coverUrl else result.coverUrl
        // With {"durationMins":null} the flag is set and the field becomes null; with no such key
        // the constructor's value stays.
        result.durationMins = if (setDurationMins) durationMins else result.durationMins
        result.title = if (setTitle) title else result.title
        result.createdAt = createdAt ?: result.createdAt
        result.deleted = if (setDeleted) deleted else result.deleted
        result.hidden = if (setHidden) hidden else result.hidden
        // The elvis operator keeps the default only when _id was absent, since a JSON null would
        // already have thrown.
        result.objectId = objectId ?: result.objectId
        result.syncTime = if (setSyncTime) syncTime else result.syncTime
        result.synchronized = if (setSynchronized) synchronized else result.synchronized
        result.updatedAt = updatedAt ?: result.updatedAt
        return result
    }

    /**
     * Key order here is fixed and does not depend on the order the keys were read. Whether null
     * values are emitted depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OGHomeCardProgramCarouselSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverUrl")
        nullableStringAdapter.toJson(writer, value_.coverUrl)
        writer.name("durationMins")
        nullableIntAdapter.toJson(writer, value_.durationMins)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.name("_id")
        // objectId is written under the JSON name _id, matching what fromJson reads.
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
