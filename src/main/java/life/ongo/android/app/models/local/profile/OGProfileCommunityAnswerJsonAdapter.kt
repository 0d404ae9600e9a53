/*
 * Converts OGProfileCommunityAnswer to and from JSON with Moshi. Each name in options maps by
 * position to a branch in fromJson, which reads the value with one of the adapters fetched from
 * the Moshi instance when this adapter is built. fromJson creates the answer with its no-arg
 * constructor and overwrites only the properties whose keys appeared. toJson writes every property
 * back under the same names, in the same order. Two JSON names differ from their properties:
 * "question" fills questionObj and "_id" fills objectId.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import life.ongo.android.app.models.api.common.OGUser

import org.threeten.bp.ZonedDateTime

class OGProfileCommunityAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<OGProfileCommunityAnswer>() {
    /**
     * The position of each name is the index that selectName returns, so inserting, removing or
     * reordering a name means renumbering the when branches in fromJson; for example "_id" is
     * index 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isAcceptedAnswer",
        "owner",
        "question",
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
     * The third argument only labels the property in Moshi's lookup errors. This boxed Boolean
     * adapter is shared by isAcceptedAnswer, upvotedByUser, deleted, hidden and synchronized.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isAcceptedAnswer"
    )

    private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter(
        OGUser::class.java,
        emptySet(),
        "owner"
    )

    /**
     * It is registered under questionObj, the property that the JSON name "question" fills.
     */
    private val nullableOGProfileCommunityQuestionAdapter: JsonAdapter<OGProfileCommunityQuestion?> = moshi.adapter(
        OGProfileCommunityQuestion::class.java,
        emptySet(),
        "questionObj"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "upvotes"
    )

    /**
     * This non-null adapter is shared by createdAt and updatedAt, so a JSON null for either makes
     * fromJson throw rather than store null.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "createdAt"
    )

    /**
     * The non-null String adapter serves only objectId, which is read from and written to "_id".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "objectId"
    )

    /**
     * syncTime is the one timestamp allowed to be null, so it gets the nullable variant.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "syncTime"
    )

    /**
     * A key that is present overrides the default, and for nullable properties that includes an
     * explicit null. A key that is missing leaves the value from the no-arg constructor. If a key
     * repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): OGProfileCommunityAnswer {
        reader.beginObject()
        // The *Set flags record which keys were present, so absent ones keep the model's defaults
        var isAcceptedAnswer: Boolean? = null
        var isAcceptedAnswerSet = false
        var owner: OGUser? = null
        var ownerSet = false
        var questionObj: OGProfileCommunityQuestion? = null
        var questionObjSet = false
        var text: String? = null
        var textSet = false
        var upvotedByUser: Boolean? = null
        var upvotedByUserSet = false
        var upvotes: Int? = null
        var upvotesSet = false
        // createdAt, objectId and updatedAt need no flag: their branches throw on null, so null
        // here can only mean the key never appeared.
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
                    // skipName drops the unknown name so that skipValue can discard its whole
                    // value, nested objects included, leaving the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Example: {"isAcceptedAnswer": null} stores null and sets the flag, so the
                    // property ends up null even if the model's default is not.
                    isAcceptedAnswer = nullableBooleanAdapter.fromJson(reader)
                    isAcceptedAnswerSet = true
                }
                1 -> {
                    owner = nullableOGUserAdapter.fromJson(reader)
                    ownerSet = true
                }
                2 -> {
                    questionObj = nullableOGProfileCommunityQuestionAdapter.fromJson(reader)
                    questionObjSet = true
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    textSet = true
                }
                4 -> {
                    upvotedByUser = nullableBooleanAdapter.fromJson(reader)
                    upvotedByUserSet = true
                }
                5 -> {
                    upvotes = nullableIntAdapter.fromJson(reader)
                    upvotesSet = true
                }
                // An explicit JSON null throws Moshi's unexpected-null error naming createdAt. If
                // the key is absent altogether, nothing is thrown.
                6 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                    "createdAt",
                    reader
                )
                7 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                8 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                // The error names both the property objectId and the JSON key _id, so the message
                // points at the payload field.
                9 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "objectId",
                    "_id",
                    reader
                )
                10 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                11 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                12 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updatedAt",
                    "updatedAt",
                    reader
                )
            }
        }
        // endObject consumes the closing brace and fails if unread names remain in the object.
        reader.endObject()
        // Values are applied to a fresh instance instead of being passed to a constructor, so the
        // model must keep a no-arg constructor and mutable properties.
        val defaultConstructor = OGProfileCommunityAnswer()
        return defaultConstructor.apply {
            this.isAcceptedAnswer = if (isAcceptedAnswerSet) isAcceptedAnswer else this.isAcceptedAnswer
            this.owner = if (ownerSet) owner else this.owner
            this.questionObj = if (questionObjSet) questionObj else this.questionObj
            this.text = if (textSet) text else this.text
            this.upvotedByUser = if (upvotedByUserSet) upvotedByUser else this.upvotedByUser
            this.upvotes = if (upvotesSet) upvotes else this.upvotes
            // With no flag, the elvis keeps the constructor's value whenever createdAt was absent.
            // A payload without createdAt therefore never clears it.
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
     * Writes all thirteen names in the order of options. A null value throws, so callers that need
     * null support wrap this adapter with nullSafe(). With Moshi's default writer settings, names
     * whose value is null are dropped unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAcceptedAnswer")
        nullableBooleanAdapter.toJson(writer, value_.isAcceptedAnswer)
        writer.name("owner")
        nullableOGUserAdapter.toJson(writer, value_.owner)
        writer.name("question")
        // questionObj goes back out under "question", mirroring fromJson so that a round trip
        // keeps the key.
        nullableOGProfileCommunityQuestionAdapter.toJson(writer, value_.questionObj)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("upvotedByUser")
        nullableBooleanAdapter.toJson(writer, value_.upvotedByUser)
        writer.name("upvotes")
        nullableIntAdapter.toJson(writer, value_.upvotes)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.name("_id")
        // objectId is written under "_id", the same name fromJson reads it from.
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
    override fun toString(): String = "GeneratedJsonAdapter(OGProfileCommunityAnswer)"
}
