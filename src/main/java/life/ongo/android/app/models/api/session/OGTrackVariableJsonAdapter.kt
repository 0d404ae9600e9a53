/*
 * Converts OGTrackVariable to and from JSON with Moshi. It covers the name, owner, track and type
 * strings along with the common createdAt, deleted, hidden, _id, syncTime, synchronized and
 * updatedAt fields. Delegate adapters for String, Boolean and ZonedDateTime are fetched once from
 * the given Moshi at construction. fromJson matches keys against the options table, collects
 * values into locals and then applies them to a new OGTrackVariable; toJson writes the same eleven
 * keys in table order. The options order and the numbered when branches must be changed together.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class OGTrackVariableJsonAdapter(moshi: Moshi) : JsonAdapter<OGTrackVariable>() {
    /**
     * Index order defines the case numbers in fromJson, from name at 0 to updatedAt at 10, with
     * _id at 7 feeding objectId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "owner",
        "track",
        "type",
        "createdAt",
        "deleted",
        "hidden",
        "_id",
        "syncTime",
        "synchronized",
        "updatedAt"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Same request as nullableStringAdapter; objectId's non-null rule lives in the throw in
     * fromJson, not in this adapter.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "objectId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    override fun toString(): String {
        return "GeneratedJsonAdapter(OGTrackVariable)"
    }

    /**
     * Always returns an instance or throws. A JSON null fails at beginObject unless the adapter is
     * wrapped with nullSafe().
     */
    override fun fromJson(reader: JsonReader): OGTrackVariable? {
        reader.beginObject()
        var name: String? = null
        var owner: String? = null
        var track: String? = null
        var type: String? = null
        // These locals are declared in a different order from options. Only the when indices tie
        // keys to fields, so this order has no effect.
        var updatedAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var synchronized: Boolean? = null
        var synchronizedSet = false
        var createdAt: ZonedDateTime? = null
        // The flags tell a key sent as null from a key left out: {"track": null} clears track,
        // while no track key keeps the constructor default. createdAt, _id and updatedAt have no
        // flag because a null there throws.
        var nameSet = false
        var ownerSet = false
        var syncTimeSet = false
        var trackSet = false
        var typeSet = false
        var deletedSet = false
        var hiddenSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                1 -> {
                    owner = nullableStringAdapter.fromJson(reader)
                    ownerSet = true
                }
                2 -> {
                    track = nullableStringAdapter.fromJson(reader)
                    trackSet = true
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                // An explicit null fails with a JsonDataException citing the property and the JSON
                // path; leaving the key out is tolerated.
                4 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull(
                            "createdAt",
                            "createdAt",
                            reader
                        )
                    }
                }
                5 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                6 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                // Read as "_id" but stored as objectId, with the same null rule as createdAt.
                7 -> {
                    objectId = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                8 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                9 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                // This single-expression branch behaves like the block form above: a null
                // updatedAt aborts the read.
                10 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull(
                        "updatedAt",
                        "updatedAt",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the next hasNext and selectName
                    // pair aligned on a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A fresh instance lets unread fields keep their constructor defaults; each assignment
        // below lays over only the values that were actually present.
        return OGTrackVariable().apply {
            this.name = if (nameSet) name else this.name
            this.owner = if (ownerSet) owner else this.owner
            this.track = if (trackSet) track else this.track
            this.type = if (typeSet) type else this.type
            // Required fields use elvis instead of flags, since their locals are null only when
            // the key was missing.
            this.createdAt = createdAt ?: this.createdAt
            this.deleted = if (deletedSet) deleted else this.deleted
            this.hidden = if (hiddenSet) hidden else this.hidden
            this.objectId = objectId ?: this.objectId
            this.syncTime = if (syncTimeSet) syncTime else this.syncTime
            this.synchronized = if (synchronizedSet) synchronized else this.synchronized
            this.updatedAt = updatedAt ?: this.updatedAt
        }
    }

    /**
     * Writes every key in options order and refuses a null instance. Null values are emitted or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OGTrackVariable?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("owner")
        nullableStringAdapter.toJson(writer, value_.owner)

        writer.name("track")
        nullableStringAdapter.toJson(writer, value_.track)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)

        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)

        // objectId is written as _id so that index 7 in fromJson reads it back.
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
