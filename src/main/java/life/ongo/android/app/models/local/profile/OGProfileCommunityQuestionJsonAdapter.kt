/*
 * Converts OGProfileCommunityQuestion to and from JSON through Moshi, mapping "community" to
 * communityId and "_id" to objectId, while every other key matches its property name. fromJson
 * gathers values in locals, then constructs a new question and overlays only the keys that were
 * present, so absent keys keep the constructor's defaults. toJson emits all sixteen keys in
 * options order. The owner, resource file lists and timestamps are handled by adapters obtained
 * from the supplied Moshi when this adapter is constructed.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import org.threeten.bp.ZonedDateTime

class OGProfileCommunityQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGProfileCommunityQuestion>() {

    /**
     * Sixteen names: each when branch number in fromJson is a position in this list, so "_id" is
     * 12 and "updatedAt" is 15. Changing the order means renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answerCount", "community",
            "description", "hasAcceptedAnswer", "owner", "resourceFiles", "title", "upvotedByUser",
            "upvotes", "createdAt", "deleted", "hidden", "_id", "syncTime", "synchronized",
            "updatedAt")

    /**
     * Uses the boxed Int type so answerCount and upvotes, which share this adapter, can hold JSON
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "answerCount")

    /**
     * Shared by the "community", "description" and "title" keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "communityId")

    /**
     * Serves hasAcceptedAnswer, upvotedByUser, deleted, hidden and synchronized.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasAcceptedAnswer")

    private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter(OGUser::class.java,
            emptySet(), "owner")

    /**
     * Built from a parameterized List<OGResourceFile> type, so Moshi parses each array element
     * with its OGResourceFile adapter.
     */
    private val nullableListOfOGResourceFileAdapter: JsonAdapter<List<OGResourceFile>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, OGResourceFile::class.java), emptySet(),
            "resourceFiles")

    /**
     * Used only for createdAt and updatedAt; syncTime, which accepts null, uses
     * nullableZonedDateTimeAdapter.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime>
            = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "objectId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?>
            = moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * Reads fields in any order; names not in options are skipped together with their values, and
     * a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OGProfileCommunityQuestion? {
        reader.beginObject()
        var answerCount: Int? = null
        var communityId: String? = null
        var description: String? = null
        var hasAcceptedAnswer: Boolean? = null
        var owner: OGUser? = null
        var resourceFiles: List<OGResourceFile>? = null
        var title: String? = null
        var upvotedByUser: Boolean? = null
        var upvotes: Int? = null
        // createdAt, objectId and updatedAt get no flag because their branches throw on null, so a
        // null local afterwards can only mean the key never appeared.
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var synchronized: Boolean? = null
        var updatedAt: ZonedDateTime? = null
        // Track which nullable fields were present so absent ones keep their defaults
        var answerCountSet = false
        var communityIdSet = false
        var descriptionSet = false
        var hasAcceptedAnswerSet = false
        var ownerSet = false
        var resourceFilesSet = false
        var titleSet = false
        var upvotedByUserSet = false
        var upvotesSet = false
        var deletedSet = false
        var hiddenSet = false
        var syncTimeSet = false
        var synchronizedSet = false
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
                ) {
                -1 -> {
                    // Skipping the value as well as the name keeps the reader aligned, even when
                    // the unknown value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit 0 and a JSON null are both stored as read; only a missing key
                    // keeps the default.
                    answerCount = nullableIntAdapter.fromJson(reader)
                    answerCountSet = true
                }
                1 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = true
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                3 -> {
                    hasAcceptedAnswer = nullableBooleanAdapter.fromJson(reader)
                    hasAcceptedAnswerSet = true
                }
                4 -> {
                    owner = nullableOGUserAdapter.fromJson(reader)
                    ownerSet = true
                }
                5 -> {
                    resourceFiles = nullableListOfOGResourceFileAdapter.fromJson(reader)
                    resourceFilesSet = true
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                7 -> {
                    upvotedByUser = nullableBooleanAdapter.fromJson(reader)
                    upvotedByUserSet = true
                }
                8 -> {
                    upvotes = nullableIntAdapter.fromJson(reader)
                    upvotesSet = true
                }
                9 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt", "createdAt", reader
                    )
                }
                10 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                11 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                12 -> {
                    // The exception names the property objectId together with the JSON key _id and
                    // the reader's path.
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "objectId", "_id", reader
                    )
                }
                13 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                14 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                15 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updatedAt", "updatedAt", reader
                    )
                }
            }
        }
        // Closes this object so the caller's reader resumes after it, for example at the next
        // element when questions sit in an array.
        reader.endObject()

        // Constructed after parsing so that its initial property values act as the defaults for
        // absent keys.
        val item = OGProfileCommunityQuestion()

        item.answerCount = if (!answerCountSet) item.answerCount else answerCount

        item.communityId = if (!communityIdSet) item.communityId else communityId

        item.description = if (!descriptionSet) item.description else description

        item.hasAcceptedAnswer = if (!hasAcceptedAnswerSet) item.hasAcceptedAnswer else hasAcceptedAnswer

        item.owner = if (!ownerSet) item.owner else owner

        // Example: {"_id":"q1","resourceFiles":[]} raises the flag, so the empty list replaces the
        // default; with no resourceFiles key the default stays.
        item.resourceFiles = if (!resourceFilesSet) item.resourceFiles else resourceFiles

        item.title = if (!titleSet) item.title else title

        item.upvotedByUser = if (!upvotedByUserSet) item.upvotedByUser else upvotedByUser

        item.upvotes = if (!upvotesSet) item.upvotes else upvotes

        item.createdAt = createdAt ?: item.createdAt

        item.deleted = if (!deletedSet) item.deleted else deleted

        item.hidden = if (!hiddenSet) item.hidden else hidden

        // Example: with no "_id" key, objectId stays null locally, so the constructor's objectId
        // is kept; a JSON null would already have thrown.
        item.objectId = objectId ?: item.objectId

        item.syncTime = if (!syncTimeSet) item.syncTime else syncTime

        item.synchronized = if (!synchronizedSet) item.synchronized else synchronized

        item.updatedAt = updatedAt ?: item.updatedAt

        return item
    }

    /**
     * A null question is rejected with an NPE; writing null requires wrapping this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityQuestion?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        // Every key is written in options order using the same adapters as fromJson, so the output
        // reads back through this adapter.
        writer.name("answerCount")
        nullableIntAdapter.toJson(writer, value_.answerCount)

        writer.name("community")
        nullableStringAdapter.toJson(
            writer,
            value_.communityId
        )

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("hasAcceptedAnswer")
        nullableBooleanAdapter.toJson(
            writer,
            value_.hasAcceptedAnswer
        )

        writer.name("owner")
        nullableOGUserAdapter.toJson(writer, value_.owner)

        writer.name("resourceFiles")
        nullableListOfOGResourceFileAdapter.toJson(
            writer,
            value_.resourceFiles
        )

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("upvotedByUser")
        nullableBooleanAdapter.toJson(
            writer,
            value_.upvotedByUser
        )

        writer.name("upvotes")
        nullableIntAdapter.toJson(writer, value_.upvotes)

        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)

        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)

        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)

        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(
            writer,
            value_.syncTime
        )


        writer.name("synchronized")
        nullableBooleanAdapter.toJson(
            writer,
            value_.synchronized
        )


        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)


        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OGProfileCommunityQuestion)"
    }
}
