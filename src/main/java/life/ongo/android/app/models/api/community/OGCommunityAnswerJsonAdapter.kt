/*
 * Converts OGCommunityAnswer objects to and from JSON objects for Moshi. fromJson walks the
 * object's keys once and matches each against the options table by index. It decodes each value
 * with a delegate adapter obtained from the shared Moshi instance, then copies the collected
 * values onto a freshly constructed OGCommunityAnswer. toJson writes the same fifteen keys in the
 * same order through the same delegates. The options list, the when branches in fromJson and the
 * key names in toJson must stay aligned; the JSON key "question" maps to questionId and "_id" maps
 * to objectId.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import org.threeten.bp.ZonedDateTime

/**
 * Adapter for Community Answers
 */
class OGCommunityAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<OGCommunityAnswer>() {

    /**
     * The position of each name here is the index selectName returns: branch 0 handles
     * isAcceptedAnswer, 3 handles question and 14 handles updatedAt. Inserting or reordering a
     * name shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isAcceptedAnswer",
            "isPendingUpload",
            "owner",
            "question",
            "resourceFiles",
            "text",
            "upvotedByUser",
            "upvotes",
            "createdAt",
            "deleted",
            "hidden",
            "_id",
            "syncTime",
            "synchronized",
            "updatedAt"
        )
    /**
     * Shared by all six Boolean properties; the boxed object type lets a JSON null decode to null
     * rather than fail as a primitive boolean would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAcceptedAnswer")
    private val nullableOGUserAdapter: JsonAdapter<OGUser?> =
        moshi.adapter(OGUser::class.java, emptySet(), "owner")
    /**
     * Used for both question and text; the last argument only labels the property in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "questionId")
    private val nullableListOfOGResourceFileAdapter: JsonAdapter<List<OGResourceFile>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OGResourceFile::class.java
            ), emptySet(), "resourceFiles"
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "upvotes")
    /**
     * Used for both createdAt and updatedAt, and fromJson treats a null result as an error for
     * each of them.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")
    /**
     * Reads and writes the _id key, which fromJson requires to be non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * Reads one JSON object whose keys may arrive in any order; if a key repeats, the last value
     * read wins. Throws if createdAt, _id or updatedAt is present with a null value.
     */
    override fun fromJson(reader: JsonReader): OGCommunityAnswer {
        var isAcceptedAnswer_: Boolean? = null
        var isPendingUpload_: Boolean? = null
        var owner_: OGUser? = null
        var questionId_: String? = null
        var resourceFiles_: List<OGResourceFile>? = null
        var text_: String? = null
        var upvotedByUser_: Boolean? = null
        var upvotes_: Int? = null
        var createdAt_: ZonedDateTime? = null
        var deleted_: Boolean? = null
        var hidden_: Boolean? = null
        var objectId_: String? = null
        var syncTime_: ZonedDateTime? = null
        var synchronized_: Boolean? = null
        var updatedAt_: ZonedDateTime? = null
        // These flags record whether a nullable property's key appeared at all, so an explicit
        // JSON null can be told apart from an absent key. createdAt, objectId and updatedAt need
        // no flag, because a null value for them is rejected as soon as it is read.
        var isAcceptedAnswerSet = false
        var isPendingUploadSet = false
        var ownerSet = false
        var questionIdSet = false
        var resourceFilesSet = false
        var textSet = false
        var upvotedByUserSet = false
        var upvotesSet = false
        var deletedSet = false
        var hiddenSet = false
        var syncTimeSet = false
        var synchronizedSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAcceptedAnswer_ = nullableBooleanAdapter.fromJson(reader)
                    isAcceptedAnswerSet = true
                }
                1 -> {
                    isPendingUpload_ = nullableBooleanAdapter.fromJson(reader)
                    isPendingUploadSet = true
                }
                2 -> {
                    owner_ = nullableOGUserAdapter.fromJson(reader)
                    ownerSet = true
                }
                3 -> {
                    questionId_ = nullableStringAdapter.fromJson(reader)
                    questionIdSet = true
                }
                4 -> {
                    resourceFiles_ = nullableListOfOGResourceFileAdapter.fromJson(reader)
                    resourceFilesSet = true
                }
                5 -> {
                    text_ = nullableStringAdapter.fromJson(reader)
                    textSet = true
                }
                6 -> {
                    upvotedByUser_ = nullableBooleanAdapter.fromJson(reader)
                    upvotedByUserSet = true
                }
                7 -> {
                    upvotes_ = nullableIntAdapter.fromJson(reader)
                    upvotesSet = true
                }
                8 -> {
                    createdAt_ = zonedDateTimeAdapter.fromJson(reader)
                    // Util.unexpectedNull builds an exception naming the property, the JSON key
                    // and the reader's path, which aborts the whole parse.
                    if (createdAt_ == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                9 -> {
                    deleted_ = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                10 -> {
                    hidden_ = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                11 -> {
                    objectId_ = stringAdapter.fromJson(reader)
                    if (objectId_ == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                12 -> {
                    syncTime_ =nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }


                13 -> {
                    synchronized_ = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                14 -> {
                    updatedAt_ = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt_ == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }

            }
        }
        // endObject needs every name and value inside the object to have been consumed, which the
        // skipping in the -1 branch guarantees for unknown keys.
        reader.endObject()

        // Starting from a default-constructed answer means properties whose key was absent keep
        // the class's initial values. For example, {"_id":"a","text":null} sets objectId to "a"
        // and sets text to null because textSet is true. It leaves upvotes at its default because
        // upvotesSet stays false.
        return OGCommunityAnswer().also {
            it.isAcceptedAnswer = if (isAcceptedAnswerSet) isAcceptedAnswer_ else it.isAcceptedAnswer
            it.isPendingUpload = if (isPendingUploadSet) isPendingUpload_ else it.isPendingUpload
            it.owner = if (ownerSet) owner_ else it.owner
            it.questionId = if (questionIdSet) questionId_ else it.questionId
            it.resourceFiles =
                if (resourceFilesSet) resourceFiles_ else it.resourceFiles
            it.text = if (textSet) text_ else it.text
            it.upvotedByUser = if (upvotedByUserSet) upvotedByUser_ else it.upvotedByUser
            it.upvotes = if (upvotesSet) upvotes_ else it.upvotes
            // For the three required keys, a non-null holder is the presence test, so an absent
            // key keeps the default value.
            it.createdAt = createdAt_ ?: it.createdAt
            it.deleted = if (deletedSet) deleted_ else it.deleted
            it.hidden = if (hiddenSet) hidden_ else it.hidden
            it.objectId = objectId_ ?: it.objectId
            it.syncTime = if (syncTimeSet) syncTime_ else it.syncTime
            it.synchronized = if (synchronizedSet) synchronized_ else it.synchronized
            it.updatedAt = updatedAt_ ?: it.updatedAt
        }
    }

    /**
     * Calls name for every key on each call, in the same order as the options table. A null answer
     * throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OGCommunityAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAcceptedAnswer")
        nullableBooleanAdapter.toJson(writer, value_.isAcceptedAnswer)
        writer.name("isPendingUpload")
        nullableBooleanAdapter.toJson(writer, value_.isPendingUpload)
        writer.name("owner")
        nullableOGUserAdapter.toJson(writer, value_.owner)
        // questionId is written under the key "question", matching what branch 3 of fromJson
        // reads.
        writer.name("question")
        nullableStringAdapter.toJson(writer, value_.questionId)
        writer.name("resourceFiles")
        nullableListOfOGResourceFileAdapter.toJson(writer, value_.resourceFiles)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("upvotedByUser")
        nullableBooleanAdapter.toJson(writer, value_.upvotedByUser)
        writer.name("upvotes")
        nullableIntAdapter.toJson(writer, value_.upvotes)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted )
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden )
        // objectId is written under "_id", mirroring branch 11 of fromJson.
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
     * Labels the adapter in logs and debugger output; the 42 is only the builder's initial
     * capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OGCommunityAnswer").append(')')
    }

}
