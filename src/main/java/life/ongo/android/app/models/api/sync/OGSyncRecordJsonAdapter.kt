/*
 * Converts sync records between JSON objects and OGSyncRecord instances with Moshi's streaming
 * reader and writer. The constructor resolves one delegate adapter per value type, and both
 * directions send every field through those delegates. Reading matches each key against a fixed
 * table of names and stores the value with a marker that the key was seen. Only after the whole
 * object is consumed does it copy the seen values onto a fresh default-constructed record. Writing
 * emits the same fifteen keys in the table's order.
 */
package life.ongo.android.app.models.api.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGObject
import org.threeten.bp.ZonedDateTime

/**
 * Delegate adapters are looked up from the supplied Moshi instance once, during construction, and
 * every later fromJson and toJson call shares them.
 */
@Suppress("unused")
class OGSyncRecordJsonAdapter(moshi: Moshi) : JsonAdapter<OGSyncRecord>() {

    /**
     * These are the JSON keys, not the property names. selectName returns a key's position in this
     * list, so the when branches in fromJson depend on this exact order, and inserting a name
     * shifts every later index. Three keys differ from their properties: object feeds localObj,
     * owner feeds ownerId and _id feeds objectId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("change", "object", "localObjRef", "objRef",
        "objType", "owner", "recordDate", "source", "createdAt", "deleted", "hidden", "_id",
        "syncTime", "synchronized", "updatedAt")

    /**
     * A single nullable string adapter serves the change, localObjRef, objRef, objType, owner and
     * source keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "change")

    private val nullableOGObjectAdapter: JsonAdapter<OGObject?> = moshi.adapter(OGObject::class.java,
        emptySet(), "localObj")

    /**
     * Both date adapters resolve the same ZonedDateTime class and differ only in their Kotlin
     * type. The null rejection for createdAt and updatedAt therefore comes from explicit checks in
     * fromJson, not from the adapter.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "recordDate")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "createdAt")

    /**
     * javaObjectType requests the boxed java.lang.Boolean adapter, which can yield null for
     * deleted, hidden and synchronized; the primitive boolean adapter would not.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OGSyncRecord" + ")"
    }

    override fun fromJson(reader: JsonReader): OGSyncRecord {
        // Each field gets a value slot here and, below, a marker of whether its key appeared,
        // because a slot alone cannot tell a missing key from an explicit null.
        var change: String? = null
        var localObj: OGObject? = null
        var localObjRef: String? = null
        var objRef: String? = null
        var objType: String? = null
        var ownerId: String? = null
        var recordDate: ZonedDateTime? = null
        var source: String? = null
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var synchronized: Boolean? = null
        var updatedAt: ZonedDateTime? = null
        // A marker of 1 means the key was present even if its value was null. For example,
        // {"change": null} clears change, while an absent change key keeps the record's default.
        var changeSet = 0
        var localObjSet = 0
        var localObjRefSet = 0
        var objRefSet = 0
        var objTypeSet = 0
        var ownerIdSet = 0
        var recordDateSet = 0
        var sourceSet = 0
        // For the three non-null fields the marker is the parsed value itself, since a present key
        // cannot leave it null without throwing first.
        var createdAtSet: ZonedDateTime? = null
        var deletedSet = 0
        var hiddenSet = 0
        var objectIdSet: String? = null
        var syncTimeSet = 0
        var synchronizedSet = 0
        var updatedAtSet: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    change = nullableStringAdapter.fromJson(reader)
                    changeSet = 1
                }
                1 -> {
                    localObj = nullableOGObjectAdapter.fromJson(reader)
                    localObjSet = 1
                }
                2 -> {
                    localObjRef = nullableStringAdapter.fromJson(reader)
                    localObjRefSet = 1
                }
                3 -> {
                    objRef = nullableStringAdapter.fromJson(reader)
                    objRefSet = 1
                }
                4 -> {
                    objType = nullableStringAdapter.fromJson(reader)
                    objTypeSet = 1
                }
                5 -> {
                    ownerId = nullableStringAdapter.fromJson(reader)
                    ownerIdSet = 1
                }
                6 -> {
                    recordDate = nullableZonedDateTimeAdapter.fromJson(reader)
                    recordDateSet = 1
                }
                7 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    sourceSet = 1
                }
                8 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    // An explicit null for createdAt aborts the whole read with an error naming
                    // the property and its JSON key, instead of clearing the default; objectId and
                    // updatedAt follow the same rule.
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                    createdAtSet = createdAt
                }
                9 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = 1
                }
                10 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = 1
                }
                11 -> {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                    objectIdSet = objectId
                }
                12 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = 1
                }
                13 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = 1
                }
                14 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                    updatedAtSet = updatedAt
                }
                -1 -> {
                    // Unknown keys are dropped: skipName and skipValue move past the whole pair,
                    // so the next hasNext sees the following key and unexpected fields do not fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The record is built only after endObject, and its no-argument constructor supplies
        // defaults for every key that never appeared. A duplicate key keeps the last value read.
        val result = OGSyncRecord()
        // A key seen with null overwrites the default with null, while an unseen key writes the
        // default back onto itself.
        result.change = if (changeSet == 0) result.change else change
        result.localObj = if (localObjSet == 0) result.localObj else localObj
        result.localObjRef = if (localObjRefSet == 0) result.localObjRef else localObjRef
        result.objRef = if (objRefSet == 0) result.objRef else objRef
        result.objType = if (objTypeSet == 0) result.objType else objType
        result.ownerId = if (ownerIdSet == 0) result.ownerId else ownerId
        result.recordDate = if (recordDateSet == 0) result.recordDate else recordDate
        result.source = if (sourceSet == 0) result.source else source
        // The elvis fallback works because createdAtSet is non-null exactly when the key was read.
        result.createdAt = createdAtSet ?: result.createdAt
        result.deleted = if (deletedSet == 0) result.deleted else deleted
        result.hidden = if (hiddenSet == 0) result.hidden else hidden
        result.objectId = objectIdSet ?: result.objectId
        result.syncTime = if (syncTimeSet == 0) result.syncTime else syncTime
        result.synchronized = if (synchronizedSet == 0) result.synchronized else synchronized
        result.updatedAt = updatedAtSet ?: result.updatedAt
        return result
    }

    override fun toJson(writer: JsonWriter, value: OGSyncRecord?) {
        // A null record is refused outright; per the message, callers who need null output must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the options order, and null properties are still handed to their
        // adapters rather than skipped here.
        writer.beginObject()
        writer.name("change")
        nullableStringAdapter.toJson(writer, value.change)
        writer.name("object")
        nullableOGObjectAdapter.toJson(writer, value.localObj)
        writer.name("localObjRef")
        nullableStringAdapter.toJson(writer, value.localObjRef)
        writer.name("objRef")
        nullableStringAdapter.toJson(writer, value.objRef)
        writer.name("objType")
        nullableStringAdapter.toJson(writer, value.objType)
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value.ownerId)
        writer.name("recordDate")
        nullableZonedDateTimeAdapter.toJson(writer, value.recordDate)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value.hidden)
        writer.name("_id")
        stringAdapter.toJson(writer, value.objectId)
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.syncTime)
        writer.name("synchronized")
        nullableBooleanAdapter.toJson(writer, value.synchronized)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
