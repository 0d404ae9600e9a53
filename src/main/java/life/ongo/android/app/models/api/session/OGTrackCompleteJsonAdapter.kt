/*
 * Converts OGTrackComplete to and from a JSON object for Moshi. The constructor builds one options
 * table of fifteen keys and takes per-type adapters from the given Moshi. fromJson matches each
 * incoming name against that table, collects values into locals, then copies them onto a fresh
 * instance, while toJson writes every key back in table order. The eight track fields are nullable
 * and optional, "createdAt", "_id" and "updatedAt" throw on null, and the remaining four keys fill
 * inherited fields only when they appear.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.ZonedDateTime

class OGTrackCompleteJsonAdapter(moshi: Moshi) : JsonAdapter<OGTrackComplete>() {

    /**
     * Key order matters: selectName returns the position in this list, so "category" is 0 and
     * "_id" is 11, and the when branches in fromJson rely on exactly these indexes; inserting a
     * key here shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "category",
            "community",
            "imageUrl",
            "mood",
            "resourceFile",
            "track",
            "trackTitle",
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
     * One String adapter serves all eight track fields, and it is typed nullable, so whatever it
     * returns, null included, is stored without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * Used for both createdAt and updatedAt; its non-null type is why fromJson throws when it
     * returns null.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Same String type as nullableStringAdapter but typed non-null, used only for "_id".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "objectId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * Reads one JSON object in a single pass. For example, {"mood":"calm","_id":"a1","extra":1}
     * sets mood and objectId, skips "extra", and leaves every other field at the value a new
     * OGTrackComplete already has. A repeated key overwrites the earlier value, so the last one
     * wins.
     */
    override fun fromJson(reader: JsonReader): OGTrackComplete? {
        reader.beginObject()
        var category: String? = null
        // Each Set flag records that the key appeared, so a key given as null, such as "mood":
        // null, still overrides the default later, while an absent key keeps the default.
        var categorySet = 0
        var community: String? = null
        var communitySet = 0
        var imageUrl: String? = null
        var imageUrlSet = 0
        var mood: String? = null
        var moodSet = 0
        var resourceFile: String? = null
        var resourceFileSet = 0
        var track: String? = null
        var trackSet = 0
        var trackTitle: String? = null
        var trackTitleSet = 0
        var user: String? = null
        var userSet = 0
        // The three required values have no flag because the reader throws on null for them, so a
        // non-null value here already means the key was present.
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
        var updatedAt: ZonedDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    categorySet = 1
                }

                1 -> {
                    community = nullableStringAdapter.fromJson(reader)
                    communitySet = 1
                }

                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrlSet = 1
                }

                3 -> {
                    mood = nullableStringAdapter.fromJson(reader)
                    moodSet = 1
                }

                4 -> {
                    resourceFile = nullableStringAdapter.fromJson(reader)
                    resourceFileSet = 1
                }

                5 -> {
                    track = nullableStringAdapter.fromJson(reader)
                    trackSet = 1
                }

                6 -> {
                    trackTitle = nullableStringAdapter.fromJson(reader)
                    trackTitleSet = 1
                }

                7 -> {
                    user = nullableStringAdapter.fromJson(reader)
                    userSet = 1
                }

                // Throws, naming both the property and the JSON key, if the date adapter yields
                // null.
                8 -> createdAt = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)

                9 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = 1
                }

                10 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = 1
                }

                // The property is objectId but the JSON key is "_id", and the error reports both.
                11 -> objectId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("objectId", "_id", reader)

                12 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = 1
                }

                13 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = 1
                }

                14 -> updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs after the loop to consume the closing brace, leaving the reader positioned just
        // past this object for the caller.
        reader.endObject()

        // A default instance supplies the fallback for any field the JSON left out.
        val result = OGTrackComplete()
        result.category = if (categorySet == 0) result.category else category
        result.communityId = if (communitySet == 0) result.communityId else community
        result.imageUrl = if (imageUrlSet == 0) result.imageUrl else imageUrl
        result.mood = if (moodSet == 0) result.mood else mood
        result.resourceFileId = if (resourceFileSet == 0) result.resourceFileId else resourceFile
        result.trackId = if (trackSet == 0) result.trackId else track
        result.trackTitle = if (trackTitleSet == 0) result.trackTitle else trackTitle
        result.userId = if (userSet == 0) result.userId else user
        // createdAt, objectId and updatedAt fall back to the instance's own value only when their
        // key was absent.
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
     * Writes all fifteen names in the same order as options, passing null track fields to the
     * nullable adapter as they are; a null object is rejected outright.
     */
    override fun toJson(writer: JsonWriter, value_: OGTrackComplete?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)

        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.communityId)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)

        writer.name("mood")
        nullableStringAdapter.toJson(writer, value_.mood)

        writer.name("resourceFile")
        nullableStringAdapter.toJson(writer, value_.resourceFileId)

        writer.name("track")
        nullableStringAdapter.toJson(writer, value_.trackId)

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

        // Written under "_id" to match the key fromJson reads.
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

    override fun toString(): String = "GeneratedJsonAdapter(OGTrackComplete)"
}
