/*
 * Converts OGProfileCommunityCommentItem to and from JSON with Moshi. fromJson walks the object
 * key by key, routing each name in options by position to a branch that reads it with one of the
 * adapters fetched at construction. It then builds the item with its no-arg constructor and
 * overwrites only the properties whose keys appeared. toJson writes every property back under the
 * same names and order. Several JSON names differ from their properties: "object" fills comment,
 * "community" fills communityId, "user" fills userId and "_id" fills objectId.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import life.ongo.android.app.models.api.profile.OGProfileTimelineType

import org.threeten.bp.ZonedDateTime

class OGProfileCommunityCommentItemJsonAdapter(moshi: Moshi) : JsonAdapter<OGProfileCommunityCommentItem>() {
    /**
     * The position of each name is the index that selectName returns, so any change here needs
     * matching changes to the when branches; for example "_isSeparator" is 1 and "updatedAt" is
     * 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "object",
        "_isSeparator",
        "community",
        "date",
        "objRef",
        "objType",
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
     * The nested comment is read and written by whatever adapter Moshi resolves for
     * OGProfileCommunityComment. The third argument only labels the property in lookup errors.
     */
    private val nullableOGProfileCommunityCommentAdapter: JsonAdapter<OGProfileCommunityComment?> = moshi.adapter(
        OGProfileCommunityComment::class.java,
        emptySet(),
        "comment"
    )

    /**
     * Boolean::class.java gives the primitive, non-null adapter, so a JSON null for _isSeparator
     * is rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "_isSeparator"
    )

    /**
     * This adapter is shared by communityId, objRef and userId, so all three accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "communityId"
    )

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "date"
    )

    private val nullableOGProfileTimelineTypeAdapter: JsonAdapter<OGProfileTimelineType?> = moshi.adapter(
        OGProfileTimelineType::class.java,
        emptySet(),
        "objType"
    )

    /**
     * This non-null adapter is shared by createdAt and updatedAt; date and syncTime use the
     * nullable one above.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "createdAt"
    )

    /**
     * The boxed Boolean adapter is shared by deleted, hidden and synchronized.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "deleted"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "objectId"
    )

    /**
     * A present key overrides the default, and for nullable properties that includes an explicit
     * null. A missing key keeps the value from the no-arg constructor. If a key repeats, the last
     * value wins.
     */
    override fun fromJson(reader: JsonReader): OGProfileCommunityCommentItem {
        reader.beginObject()
        // The *Set flags record which keys were present, so absent ones keep the model's defaults
        var comment: OGProfileCommunityComment? = null
        var commentSet = false
        // isSeparator, createdAt, objectId and updatedAt carry no flag because their branches
        // throw on null; a null left here means the key was absent.
        var isSeparator: Boolean? = null
        var communityId: String? = null
        var communityIdSet = false
        var date: ZonedDateTime? = null
        var dateSet = false
        var objRef: String? = null
        var objRefSet = false
        var objType: OGProfileTimelineType? = null
        var objTypeSet = false
        var userId: String? = null
        var userIdSet = false
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var deletedSet = false
        var hidden: Boolean? = null
        var hiddenSet = false
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var syncTimeSet = false
        var synchronized: Boolean? = null
        var synchronizedSet = false
        var updatedAt: ZonedDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName drops the unrecognised name so that skipValue can discard its
                    // value, even a nested object or array, keeping the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Example: {"object": null} sets comment to null and marks it set, so the
                    // item's comment is null even if the default is not.
                    comment = nullableOGProfileCommunityCommentAdapter.fromJson(reader)
                    commentSet = true
                }
                // An explicit null throws Moshi's unexpected-null error naming _isSeparator, while
                // a missing key leaves the constructor's value.
                1 -> isSeparator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "_isSeparator",
                    "_isSeparator",
                    reader
                )
                2 -> {
                    // The JSON name "community" lands in communityId here.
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
                    // The JSON name "user" lands in userId.
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                7 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                    "createdAt",
                    reader
                )
                8 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                9 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                // The error names both the property objectId and the JSON key _id, so the message
                // matches the payload.
                10 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "objectId",
                    "_id",
                    reader
                )
                11 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                12 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                13 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updatedAt",
                    "updatedAt",
                    reader
                )
            }
        }
        // endObject consumes the closing brace and fails if unread names remain in the object.
        reader.endObject()
        // The result is assembled on a fresh default instance, so the model must keep a no-arg
        // constructor and mutable properties.
        val defaultConstructor = OGProfileCommunityCommentItem()
        return defaultConstructor.apply {
            this.comment = if (commentSet) comment else this.comment
            // If "_isSeparator" was absent, isSeparator is still null and the elvis keeps the
            // default; for example, a payload without it leaves the constructor's flag.
            this._isSeparator = isSeparator ?: this._isSeparator
            this.communityId = if (communityIdSet) communityId else this.communityId
            this.date = if (dateSet) date else this.date
            this.objRef = if (objRefSet) objRef else this.objRef
            this.objType = if (objTypeSet) objType else this.objType
            this.userId = if (userIdSet) userId else this.userId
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
     * Writes all fourteen names in the order of options. A null value throws, so callers that need
     * null support wrap this adapter with nullSafe(). With Moshi's default writer settings, names
     * whose value is null are dropped unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityCommentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The comment property is written under "object", mirroring fromJson so that a round trip
        // keeps the key.
        writer.name("object")
        nullableOGProfileCommunityCommentAdapter.toJson(writer, value_.comment)
        writer.name("_isSeparator")
        // _isSeparator is always written, because the primitive adapter cannot produce null.
        booleanAdapter.toJson(writer, value_._isSeparator)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("date")
        nullableZonedDateTimeAdapter.toJson(writer, value_.date)
        writer.name("objRef")
        nullableStringAdapter.toJson(writer, value_.objRef)
        writer.name("objType")
        nullableOGProfileTimelineTypeAdapter.toJson(writer, value_.objType)
        // userId goes back out under "user" and, two names earlier, communityId under "community".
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

    /**
     * This label identifies the model type when the adapter is printed, for example in Moshi's
     * lookup errors.
     */
    override fun toString(): String = "GeneratedJsonAdapter(OGProfileCommunityCommentItem)"
}
