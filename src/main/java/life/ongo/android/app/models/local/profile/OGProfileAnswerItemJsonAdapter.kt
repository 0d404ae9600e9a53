/*
 * Converts OGProfileAnswerItem to and from JSON with Moshi, delegating each field to an adapter
 * for its type. fromJson accepts keys in any order. It matches each name to an index in options
 * and keeps the value, plus a flag for nullable fields. It then builds a fresh item and copies in
 * only what the JSON supplied, so absent keys keep the constructor's defaults. toJson writes all
 * fourteen keys in the same order as options. An explicit JSON null for _isSeparator, createdAt,
 * _id or updatedAt throws a JsonDataException.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import life.ongo.android.app.models.api.profile.OGProfileTimelineType

import org.threeten.bp.ZonedDateTime

import java.util.Objects

class OGProfileAnswerItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<OGProfileAnswerItem>() {

    /**
     * The position of each name is the number that selectName returns and the when branch it
     * reaches, so reordering or inserting a name shifts every branch. For example, "community" at
     * index 2 lands in branch 2, which sets communityId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "object", "_isSeparator", "community", "date", "objRef", "objType", "user",
        "createdAt",
        "deleted", "hidden", "_id", "syncTime", "synchronized", "updatedAt"
    )

    private val nullableOGProfileCommunityAnswerAdapter: JsonAdapter<OGProfileCommunityAnswer?> =
        moshi.adapter(
            OGProfileCommunityAnswer::class.java,
            emptySet(), "answer"
        )

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, so this adapter serves the
     * required _isSeparator value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java, emptySet(),
            "_isSeparator"
        )

    /**
     * Shared by the "community", "objRef" and "user" keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "communityId")


    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    private val nullableOGProfileTimelineTypeAdapter: JsonAdapter<OGProfileTimelineType?> =
        moshi.adapter(
            OGProfileTimelineType::class.java,
            emptySet(), "objType"
        )

    /**
     * Same type as nullableZonedDateTimeAdapter, but used only for createdAt and updatedAt, whose
     * null results are rejected.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * java.lang.Boolean selects the boxed type, so these three flags can hold a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(java.lang.Boolean::class.java, emptySet(), "deleted")

    /**
     * Used only for "_id"; a null result throws.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "objectId")

    override fun fromJson(reader: JsonReader): OGProfileAnswerItem {
        reader.beginObject()
        // The flags tell a key sent as JSON null apart from a missing key. A present null
        // overwrites the default; a missing key leaves the default in place.
        var answerSet = false
        var communityIdSet = false
        var dateSet = false
        var objRefSet = false
        var objTypeSet = false
        var userIdSet = false
        var deletedSet = false
        var hiddenSet = false
        var syncTimeSet = false
        var synchronizedSet = false
        var answer: OGProfileCommunityAnswer? = null
        // Required fields need no flag: a JSON null for them has already thrown, so null here can
        // only mean the key was absent.
        var isSeparator: Boolean? = null
        var communityId: String? = null
        var date: ZonedDateTime? = null
        var objRef: String? = null
        var objType: OGProfileTimelineType? = null
        var userId: String? = null
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var synchronized: Boolean? = null
        var updatedAt: ZonedDateTime? = null
        while (reader.hasNext()) {
            // Returns the matched index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                0 -> {
                    answer = nullableOGProfileCommunityAnswerAdapter.fromJson(reader)
                    answerSet = true
                }
                1 -> {
                    // Rejects {"_isSeparator": null} instead of storing null in a non-null field.
                    isSeparator = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("_isSeparator", "_isSeparator", reader)
                }
                2 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = true
                }
                3 -> {
                    date = nullableZonedDateTimeAdapter.fromJson(reader)
                    dateSet = true
                }
                4 -> {
                    objRef = nullableStringAdapter.fromJson(reader)
                    objRefSet = true
                }
                5 -> {
                    objType = nullableOGProfileTimelineTypeAdapter.fromJson(reader)
                    objTypeSet = true
                }
                6 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                7 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
                8 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                9 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                10 -> {
                    // The error names both the Kotlin property and the JSON key, because they
                    // differ here.
                    objectId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("objectId", "_id", reader)
                }
                11 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                12 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                13 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext and selectName stay aligned with the stream.
                    reader.skipValue()
                }
            }
        }
        // Must pair with beginObject; it also fails if the reader is not at the end of the object.
        reader.endObject()
        // Starts from the no-arg constructor, so every field keeps its declared default unless the
        // parsed JSON overrides it.
        return OGProfileAnswerItem().apply {
            // {"object": null} sets answerSet, so answer becomes null. Without the key, answer
            // stays at the constructor's value.
            this.answer = if (answerSet) answer else this.answer
            this._isSeparator = if (isSeparator == null) this._isSeparator else isSeparator
            this.communityId = if (communityIdSet) communityId else this.communityId
            this.date = if (dateSet) date else this.date
            this.objRef = if (objRefSet) objRef else this.objRef
            this.objType = if (objTypeSet) objType else this.objType
            this.userId = if (userIdSet) userId else this.userId
            // Required fields fall back on a null check. JSON with no "createdAt" keeps whatever
            // the base class initialises createdAt to.
            this.createdAt = if (createdAt == null) this.createdAt else createdAt
            this.deleted = if (deletedSet) deleted else this.deleted
            this.hidden = if (hiddenSet) hidden else this.hidden
            this.objectId = if (objectId == null) this.objectId else objectId
            this.syncTime = if (syncTimeSet) syncTime else this.syncTime
            this.synchronized = if (synchronizedSet) synchronized else this.synchronized
            this.updatedAt = if (updatedAt == null) this.updatedAt else updatedAt
        }
    }

    override fun toJson(writer: JsonWriter, value: OGProfileAnswerItem?) {
        // Throws a NullPointerException with this message for a null item, so the later !!
        // operators never fire.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("object")
        // Every key is written, even when its value is null, and the order matches options.
        nullableOGProfileCommunityAnswerAdapter.toJson(writer, value!!.answer)
        writer.name("_isSeparator")
        booleanAdapter.toJson(writer, value._isSeparator)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value!!.communityId)
        writer.name("date")
        nullableZonedDateTimeAdapter.toJson(writer, value!!.date)
        writer.name("objRef")
        nullableStringAdapter.toJson(writer, value!!.objRef)
        writer.name("objType")
        nullableOGProfileTimelineTypeAdapter.toJson(writer, value!!.objType)
        writer.name("user")
        nullableStringAdapter.toJson(writer, value!!.userId)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value!!.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value!!.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value!!.hidden)
        writer.name("_id")
        // Property objectId goes out under the JSON key "_id", mirroring branch 10 of fromJson.
        stringAdapter.toJson(writer, value!!.objectId)
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value!!.syncTime)
        writer.name("synchronized")
        nullableBooleanAdapter.toJson(writer, value!!.synchronized)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    override fun toString(): String {
        // Names the adapter and its target class when the adapter is printed.
        return "GeneratedJsonAdapter(OGProfileAnswerItem)"
    }
}
