/*
 * Converts OGProfileCommunityQuestionItem to and from JSON with Moshi. It maps the JSON keys
 * "object", "community", "user" and "_id" onto question, communityId, userId and objectId, and
 * every other key keeps its property name. fromJson reads all values into locals first, then
 * builds a fresh item and copies values over, so a missing key leaves the item's constructor
 * default in place. toJson writes all fourteen keys in the same order as the options table. Nested
 * values go through adapters that the constructor fetches from the supplied Moshi, so that Moshi
 * must be able to supply one for every property type used here.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import org.threeten.bp.ZonedDateTime

class OGProfileCommunityQuestionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGProfileCommunityQuestionItem>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson are tied
     * to this order. Inserting or reordering a name shifts every index after it: for example,
     * adding a name before "date" would send "date" to branch 4, which stores objRef.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("object", "_isSeparator",
            "community", "date", "objRef", "objType", "user", "createdAt", "deleted",
            "hidden", "_id", "syncTime", "synchronized", "updatedAt")

    /**
     * Reads the nested "object" value; the question's own fields are parsed by whatever adapter
     * Moshi returns for OGProfileCommunityQuestion.
     */
    private val nullableOGProfileCommunityQuestionAdapter: JsonAdapter<OGProfileCommunityQuestion?>
            = moshi.adapter(OGProfileCommunityQuestion::class.java, emptySet(), "question")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "_isSeparator")

    /**
     * Shared by the "community", "objRef" and "user" keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "communityId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
            emptySet(), "date")

    private val nullableOGProfileTimelineTypeAdapter: JsonAdapter<OGProfileTimelineType?>
            = moshi.adapter(OGProfileTimelineType::class.java, emptySet(), "objType")

    /**
     * Used for createdAt and updatedAt, whose JSON nulls are rejected, while
     * nullableZonedDateTimeAdapter serves date and syncTime, where null is kept.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime>
            = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Uses the boxed Boolean type so deleted, hidden and synchronized, which share this adapter,
     * can carry JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
            = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Used only for "_id", which must not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "objectId")

    /**
     * Keys may arrive in any order; a key that appears twice keeps its last value, because each
     * branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): OGProfileCommunityQuestionItem? {
        reader.beginObject()
        var question: OGProfileCommunityQuestion? = null
        var userId: String? = null
        var communityId: String? = null
        var objectId: String? = null
        var objType: OGProfileTimelineType? = null
        var objRef: String? = null
        // createdAt, updatedAt, objectId and _isSeparator get no flag below: their branches throw
        // on null, so a null local afterwards can only mean the key was absent.
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var _isSeparator: Boolean? = null
        var date: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var synchronized: Boolean? = null
        var syncTime: ZonedDateTime? = null
        // Track which nullable fields were present so absent ones keep their defaults
        var questionSet = false
        var userIdSet = false
        var communityIdSet = false
        var objTypeSet = false
        var objRefSet = false
        var dateSet = false
        var deletedSet = false
        var hiddenSet = false
        var synchronizedSet = false
        var syncTimeSet = false
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
                ) {
                -1 -> {
                    // -1 means the name is not in options; both the name and its whole value, even
                    // a nested object or array, must be consumed, or the next selectName would
                    // read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    question = nullableOGProfileCommunityQuestionAdapter.fromJson(reader)
                    questionSet = true
                }
                2 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = true
                }
                1 -> {
                    // A JSON null here ends parsing with an exception that names the property, the
                    // key and the reader's path, instead of falling back to a default.
                    _isSeparator = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "_isSeparator", "_isSeparator", reader
                        )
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
                        ?: throw Util.unexpectedNull(
                            "createdAt", "createdAt", reader
                        )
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
                    // The error names both the property objectId and the JSON key _id, since the
                    // two differ.
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "objectId", "_id", reader
                    )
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
                        ?: throw Util.unexpectedNull(
                            "updatedAt", "updatedAt", reader
                        )
                }
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing array or object
        // continues at the next token.
        reader.endObject()

        // Built only after the whole object is read, so the values set by the no-argument
        // constructor serve as the defaults used below.
        val item = OGProfileCommunityQuestionItem()

        item.question = if (!questionSet) item.question else question

        item.userId = if (!userIdSet) item.userId else userId

        item.communityId = if (!communityIdSet) item.communityId else communityId

        // Non-null fields use ?: instead of a flag: a null local can only mean the key was absent,
        // so JSON without "_id" keeps the constructor's objectId.
        item.objectId = objectId ?: item.objectId

        item.objType = if (!objTypeSet) item.objType else objType

        item.objRef = if (!objRefSet) item.objRef else objRef

        item.createdAt = createdAt ?: item.createdAt

        item.updatedAt = updatedAt ?: item.updatedAt

        item._isSeparator = _isSeparator ?: item._isSeparator

        item.date = if (!dateSet) item.date else date

        item.deleted = if (!deletedSet) item.deleted else deleted

        // Example: {"_id":"a1","hidden":null} sets hiddenSet, so hidden becomes null; if the
        // "hidden" key is left out, the constructor's value stays.
        item.hidden = if (!hiddenSet) item.hidden else hidden

        item.synchronized = if (!synchronizedSet) item.synchronized else synchronized

        item.syncTime = if (!syncTimeSet) item.syncTime else syncTime

        return item
    }

    /**
     * A null item is rejected with an NPE; a caller that needs to write null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityQuestionItem?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        // Keys are written in options order, and each value goes through the same adapter fromJson
        // uses, so the output can be read back by fromJson.
        writer.name("object")
        nullableOGProfileCommunityQuestionAdapter.toJson(
            writer,
            value_.question
        )

        writer.name("_isSeparator")
        booleanAdapter.toJson(writer, value_._isSeparator)


        writer.name("community")
        nullableStringAdapter.toJson(
            writer,
            value_.communityId
        )

        writer.name("date")
        nullableZonedDateTimeAdapter.toJson(
            writer,
            value_.date
        )

        writer.name("objRef")
        nullableStringAdapter.toJson(writer, value_.objRef)

        writer.name("objType")
        nullableOGProfileTimelineTypeAdapter.toJson(
            writer,
            value_.objType
        )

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
        return "GeneratedJsonAdapter(OGProfileCommunityQuestionItem)"
    }
}
