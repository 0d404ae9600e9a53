/*
 * Converts OGSessionComplete to and from JSON with Moshi, renaming the id fields to the keys
 * "community", "resourceFile", "trackSession", "track", "user" and "_id". fromJson reads keys in
 * any order into local variables, with a flag for each optional field, and then copies them onto a
 * new instance. toJson writes every field back under the same keys in one fixed order. Child
 * adapters for strings, numbers, booleans, timestamps and the nested summary are fetched from the
 * Moshi instance once, at construction, and reused on every call.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import org.threeten.bp.ZonedDateTime

class OGSessionCompleteJsonAdapter(moshi: Moshi) : JsonAdapter<OGSessionComplete>() {
    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; inserting a key in the middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "community",
            "elapsedTime", "imageUrl", "isGoSession", "mood", "resourceFile", "trackSession",
            "sessionTitle", "summaryJson", "track", "trackSessionSummary", "trackTitle", "user",
            "createdAt", "deleted", "hidden", "_id", "syncTime", "synchronized", "updatedAt")

    /**
     * This one nullable string adapter serves every optional string field, both when reading and
     * when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "category")

    /**
     * The boxed Double and Boolean types are requested so that these adapters can carry a JSON
     * null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "elapsedTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isGoSession")

    private val nullableOGSessionCompleteSummaryAdapter: JsonAdapter<OGSessionCompleteSummary?> =
            moshi.adapter(OGSessionCompleteSummary::class.java, emptySet(), "trackSessionSummary")

    /**
     * Used for createdAt and updatedAt, which fromJson treats as non-null; syncTime gets the
     * separate nullable adapter below.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
            emptySet(), "createdAt")

    /**
     * Reads and writes the "_id" key into objectId, whose value may not be null in the JSON.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "objectId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * Unknown keys are skipped, and a duplicate key lets its last value win. An explicit JSON null
     * for createdAt, _id or updatedAt throws JsonDataException, while an explicit null for any
     * other field is kept.
     */
    override fun fromJson(reader: JsonReader): OGSessionComplete {
        var category: String? = null
        // Each Set flag records that the key appeared, even with a null value, so the final copy
        // can tell "sent as null" from "absent" and keep the instance's own default when the key
        // was absent.
        var categorySet = false
        var communityId: String? = null
        var communityIdSet = false
        var elapsedTime: Double? = null
        var elapsedTimeSet = false
        var imageUrl: String? = null
        var imageUrlSet = false
        var isGoSession: Boolean? = null
        var isGoSessionSet = false
        var mood: String? = null
        var moodSet = false
        var resourceFileId: String? = null
        var resourceFileIdSet = false
        var sessionId: String? = null
        var sessionIdSet = false
        var sessionTitle: String? = null
        var sessionTitleSet = false
        var summaryJson: String? = null
        var summaryJsonSet = false
        var trackId: String? = null
        var trackIdSet = false
        var trackSessionSummary: OGSessionCompleteSummary? = null
        var trackSessionSummarySet = false
        var trackTitle: String? = null
        var trackTitleSet = false
        var userId: String? = null
        var userIdSet = false
        // createdAt, objectId and updatedAt need no flag: a null left here can only mean the key
        // was absent, because an explicit null throws.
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
        // Throws if the next token does not start an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    categorySet = true
                }
                1 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = true
                }
                2 -> {
                    elapsedTime = nullableDoubleAdapter.fromJson(reader)
                    elapsedTimeSet = true
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrlSet = true
                }
                4 -> {
                    isGoSession = nullableBooleanAdapter.fromJson(reader)
                    isGoSessionSet = true
                }
                5 -> {
                    mood = nullableStringAdapter.fromJson(reader)
                    moodSet = true
                }
                6 -> {
                    resourceFileId = nullableStringAdapter.fromJson(reader)
                    resourceFileIdSet = true
                }
                7 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }
                8 -> {
                    sessionTitle = nullableStringAdapter.fromJson(reader)
                    sessionTitleSet = true
                }
                9 -> {
                    summaryJson = nullableStringAdapter.fromJson(reader)
                    summaryJsonSet = true
                }
                10 -> {
                    trackId = nullableStringAdapter.fromJson(reader)
                    trackIdSet = true
                }
                11 -> {
                    trackSessionSummary = nullableOGSessionCompleteSummaryAdapter.fromJson(reader)
                    trackSessionSummarySet = true
                }
                12 -> {
                    trackTitle = nullableStringAdapter.fromJson(reader)
                    trackTitleSet = true
                }
                13 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                // Util.unexpectedNull builds a JsonDataException that names the property, the JSON
                // key and the reader's path.
                14 -> createdAt = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                15 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                16 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                // The JSON key "_id" fills objectId, and a null value fails the same way as
                // createdAt.
                17 -> objectId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("objectId", "_id", reader)
                18 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                19 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                20 -> updatedAt = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
            }
        }
        reader.endObject()

        // Builds a fresh instance so that defaults come from its constructor and from OGObject;
        // e.g. the JSON {"mood": null} sets mood to null and leaves every other field at its
        // default.
        return OGSessionComplete().apply {
            this.category = if (categorySet) category else this.category
            this.communityId = if (communityIdSet) communityId else this.communityId
            this.elapsedTime = if (elapsedTimeSet) elapsedTime else this.elapsedTime
            this.imageUrl = if (imageUrlSet) imageUrl else this.imageUrl
            this.isGoSession = if (isGoSessionSet) isGoSession else this.isGoSession
            this.mood = if (moodSet) mood else this.mood
            this.resourceFileId = if (resourceFileIdSet) resourceFileId else this.resourceFileId
            this.sessionId = if (sessionIdSet) sessionId else this.sessionId
            this.sessionTitle = if (sessionTitleSet) sessionTitle else this.sessionTitle
            this.summaryJson = if (summaryJsonSet) summaryJson else this.summaryJson
            this.trackId = if (trackIdSet) trackId else this.trackId
            this.trackSessionSummary = if (trackSessionSummarySet) trackSessionSummary
            else this.trackSessionSummary
            this.trackTitle = if (trackTitleSet) trackTitle else this.trackTitle
            this.userId = if (userIdSet) userId else this.userId
            // With no createdAt key the local value is null, so the instance's own value stays.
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
     * A null root value is refused; wrapping the adapter with nullSafe() makes Moshi write a JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value_: OGSessionComplete?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 21 keys are written every time, in the same order as the options list; whether a
        // null field keeps its name or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("elapsedTime")
        nullableDoubleAdapter.toJson(writer, value_.elapsedTime)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("isGoSession")
        nullableBooleanAdapter.toJson(writer, value_.isGoSession)
        writer.name("mood")
        nullableStringAdapter.toJson(writer, value_.mood)
        writer.name("resourceFile")
        nullableStringAdapter.toJson(writer, value_.resourceFileId)
        writer.name("trackSession")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("sessionTitle")
        nullableStringAdapter.toJson(writer, value_.sessionTitle)
        writer.name("summaryJson")
        nullableStringAdapter.toJson(writer, value_.summaryJson)
        writer.name("track")
        nullableStringAdapter.toJson(writer, value_.trackId)
        writer.name("trackSessionSummary")
        nullableOGSessionCompleteSummaryAdapter.toJson(writer, value_.trackSessionSummary)
        writer.name("trackTitle")
        nullableStringAdapter.toJson(writer, value_.trackTitle)
        writer.name("user")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        // objectId goes out under "_id", mirroring index 17 in fromJson, so a round trip keeps the
        // id.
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
     * Returns a fixed label naming the target class, which shows when the adapter itself is
     * printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(OGSessionComplete)"
    }
}
