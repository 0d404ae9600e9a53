/*
 * Converts OGTrackEnrollment to and from a JSON object for Moshi, using the same flow as the
 * track-complete adapter. It builds a nine-key options table and takes per-type adapters from the
 * Moshi instance. fromJson reads in one pass into locals, and toJson writes every key in table
 * order. "track" and "user" are nullable, "createdAt", "_id" and "updatedAt" throw on null, and
 * the rest fill inherited fields only when their key appears.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.ZonedDateTime

class OGTrackEnrollmentJsonAdapter(moshi: Moshi) : JsonAdapter<OGTrackEnrollment>() {

    /**
     * selectName returns the position here, so "track" is 0, "createdAt" is 2 and "_id" is 5, and
     * the branch numbers in fromJson must match this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "track",
            "user",
            "createdAt",
            "deleted",
            "hidden",
            "_id",
            "syncTime",
            "synchronized",
            "updatedAt"
        )

    /**
     * Shared by the two nullable ID fields; its result is stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trackId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Non-null String type for "_id", which is why case 5 throws when it gets null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "objectId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * For example, {"track":"t1","user":null,"_id":"e9"} sets trackId to t1 and objectId to e9. It
     * sets userId to null because the flag marks the key as present, and it leaves the dates and
     * the other inherited fields at the new instance's values. Unknown keys are skipped, and a
     * repeated key takes the last value.
     */
    override fun fromJson(reader: JsonReader): OGTrackEnrollment? {
        reader.beginObject()
        var track: String? = null
        var trackSet = 0
        var user: String? = null
        var userSet = 0
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var deletedSet = 0
        var hidden: Boolean? = null
        var hiddenSet = 0
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var syncTimeSet = 0
        var synchronized: Boolean? = null
        var synchronizedSet = 0
        // createdAt, objectId and updatedAt need no flag because a null from their adapters
        // throws, so a non-null value means the key was read.
        var updatedAt: ZonedDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    track = nullableStringAdapter.fromJson(reader)
                    trackSet = 1
                }

                1 -> {
                    user = nullableStringAdapter.fromJson(reader)
                    userSet = 1
                }

                // Reports "createdAt" as both the property and the JSON name.
                2 -> createdAt = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)

                3 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = 1
                }

                4 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = 1
                }

                // Property objectId is read from JSON key "_id".
                5 -> objectId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("objectId", "_id", reader)

                6 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = 1
                }

                7 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = 1
                }

                8 -> updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The fresh instance's field values are the fallback for keys that never appeared.
        val result = OGTrackEnrollment()
        result.trackId = if (trackSet == 0) result.trackId else track
        result.userId = if (userSet == 0) result.userId else user
        // Required values keep the instance's own value only when the key was absent.
        result.createdAt = if (createdAt == null) result.createdAt else createdAt

        result.deleted = if (deletedSet == 0) result.deleted as Boolean? else deleted
        result.hidden = if (hiddenSet == 0) result.hidden as Boolean? else hidden
        result.objectId = objectId ?: result.objectId
        result.syncTime =
            if (syncTimeSet == 0) result.syncTime as ZonedDateTime? else syncTime
        result.synchronized =
            if (synchronizedSet == 0) result.synchronized as Boolean? else synchronized
        result.updatedAt = updatedAt ?: result.updatedAt
        return result
    }

    /**
     * Emits the nine keys in options order, with "_id" for objectId; a null object is rejected
     * because this adapter is not null-safe on its own.
     */
    override fun toJson(writer: JsonWriter, value_: OGTrackEnrollment?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track")
        nullableStringAdapter.toJson(writer, value_.trackId)

        writer.name("user")
        nullableStringAdapter.toJson(writer, value_.userId)

        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)

        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)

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

    override fun toString(): String = "GeneratedJsonAdapter(OGTrackEnrollment)"
}
