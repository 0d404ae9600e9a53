/*
 * Converts OGTrackVariableInstance to and from JSON with Moshi. It covers the class's own six
 * value fields and the seven common fields it inherits: createdAt, deleted, hidden, _id, syncTime,
 * synchronized and updatedAt. The constructor asks the supplied Moshi for one delegate adapter per
 * value type, and the options table fixes the index each JSON key maps to. fromJson reads keys in
 * any order into locals, then copies them onto a newly built instance; toJson writes all thirteen
 * keys in a fixed order. The key order in options, the when branches in fromJson and the names in
 * toJson must stay in step.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class OGTrackVariableInstanceJsonAdapter(moshi: Moshi) : JsonAdapter<OGTrackVariableInstance>() {
    /**
     * selectName returns the position of the matched key in this list, so each index is the case
     * number in fromJson. For example, "owner" is 3, and "_id" is 9, which is stored in objectId.
     * Reordering or inserting a name without renumbering the branches would send values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "booleanValue", "dateValue", "numberValue", "owner", "stringValue", "variable", "createdAt",
        "deleted", "hidden", "_id", "syncTime", "synchronized", "updatedAt"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "booleanValue")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateValue")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "numberValue")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "owner")

    /**
     * Requested the same way as nullableZonedDateTimeAdapter. createdAt and updatedAt count as
     * required only because fromJson throws when this adapter yields null.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Obtained like nullableStringAdapter; objectId's non-null rule comes from the throw in
     * fromJson, not from this adapter.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "objectId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(OGTrackVariableInstance)"
    }

    /**
     * Never returns null: it either builds an instance or throws. beginObject fails unless the
     * next token opens an object, so a JSON null must be handled by wrapping this adapter with
     * nullSafe().
     */
    override fun fromJson(reader: JsonReader): OGTrackVariableInstance? {
        reader.beginObject()
        var booleanValue: Boolean? = null
        var dateValue: ZonedDateTime? = null
        var numberValue: Double? = null
        var owner: String? = null
        var stringValue: String? = null
        var variable: String? = null
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var synchronized: Boolean? = null
        var updatedAt: ZonedDateTime? = null
        // The Set flags tell an absent key from an explicit null. {"owner": null} sets the flag
        // and stores null, while leaving out owner keeps the flag false so the constructor's value
        // survives. Required fields get no flag because a null there throws instead.
        var booleanValueSet = false
        var dateValueSet = false
        var numberValueSet = false
        var ownerSet = false
        var stringValueSet = false
        var variableSet = false
        var deletedSet = false
        var hiddenSet = false
        var syncTimeSet = false
        var synchronizedSet = false
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier local, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    booleanValue = nullableBooleanAdapter.fromJson(reader)
                    booleanValueSet = true
                }
                1 -> {
                    dateValue = nullableZonedDateTimeAdapter.fromJson(reader)
                    dateValueSet = true
                }
                2 -> {
                    numberValue = nullableDoubleAdapter.fromJson(reader)
                    numberValueSet = true
                }
                3 -> {
                    owner = nullableStringAdapter.fromJson(reader)
                    ownerSet = true
                }
                4 -> {
                    stringValue = nullableStringAdapter.fromJson(reader)
                    stringValueSet = true
                }
                5 -> {
                    variable = nullableStringAdapter.fromJson(reader)
                    variableSet = true
                }
                // A JSON null for createdAt fails the whole read with a JsonDataException that
                // names the property and the reader's path. A missing createdAt is not an error.
                6 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull(
                            "createdAt",
                            "createdAt",
                            reader
                        )
                    }
                }
                7 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                8 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                // _id is the JSON name for objectId. As with createdAt, an explicit null throws
                // but an absent key is accepted.
                9 -> {
                    objectId = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                10 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                11 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                12 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull(
                            "updatedAt",
                            "updatedAt",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName alone would leave the value as the next token. Skipping
                    // both keeps the reader aligned on the following key, so unrecognized fields
                    // are ignored.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace after the loop, leaving the reader positioned past this
        // object for whatever encloses it.
        reader.endObject()

        // Starts from a default-constructed instance, so fields missing from the JSON keep
        // whatever the constructors assign; only the values that were read are laid over it.
        return OGTrackVariableInstance().apply {
            this.booleanValue = if (booleanValueSet) booleanValue else this.booleanValue
            this.dateValue = if (dateValueSet) dateValue else this.dateValue
            this.numberValue = if (numberValueSet) numberValue else this.numberValue
            this.owner = if (ownerSet) owner else this.owner
            this.stringValue = if (stringValueSet) stringValue else this.stringValue
            this.variable = if (variableSet) variable else this.variable
            // No flag is needed here: the createdAt local is null only when the key was absent,
            // and in that case the elvis keeps the inherited default.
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
     * Emits all thirteen keys in the same order as the options table, including the three required
     * ones. Whether null-valued keys appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: OGTrackVariableInstance?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("booleanValue")
        nullableBooleanAdapter.toJson(writer, value_.booleanValue)

        writer.name("dateValue")
        nullableZonedDateTimeAdapter.toJson(writer, value_.dateValue)

        writer.name("numberValue")
        nullableDoubleAdapter.toJson(writer, value_.numberValue)

        writer.name("owner")
        nullableStringAdapter.toJson(writer, value_.owner)

        writer.name("stringValue")
        nullableStringAdapter.toJson(writer, value_.stringValue)

        writer.name("variable")
        nullableStringAdapter.toJson(writer, value_.variable)

        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)

        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)

        // The objectId property is written under _id, matching index 9 in options so fromJson can
        // read it back.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)

        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)

        writer.name("synchronized")
        nullableBooleanAdapter.toJson(writer, value_.synchronized)

        writer.name("updatedAt")
        // A null createdAt or updatedAt is written as null or dropped, depending on the writer.
        // fromJson treats those two outcomes differently: an explicit null throws, while a missing
        // key is accepted.
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)

        writer.endObject()
    }
}
