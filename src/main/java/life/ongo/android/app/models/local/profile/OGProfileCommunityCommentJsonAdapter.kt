/*
 * Converts a community comment between JSON and OGProfileCommunityComment for Moshi, and maps the
 * JSON key "_id" to the objectId property. The constructor looks up one delegate adapter per value
 * type from the Moshi instance, and fromJson and toJson reuse these delegates on every call.
 * Several keys share one delegate. fromJson matches each key against the options table by index
 * and holds the values in locals. Only after the object is closed does it build the result with
 * the no-argument constructor and copy in the keys that appeared. toJson writes the twelve names
 * in the same fixed order.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class OGProfileCommunityCommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGProfileCommunityComment>() {

    /**
     * The index order here is the contract for the when branches in fromJson. selectName returns 0
     * for "comment" up to 11 for "updatedAt", so any added, removed or reordered key means
     * renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment",
            "community",
            "owner",
            "resourceFiles",
            "story",
            "createdAt",
            "deleted",
            "hidden",
            "_id",
            "syncTime",
            "synchronized",
            "updatedAt")

    private val nullableOGProfileLegacyCommentAdapter: JsonAdapter<OGProfileLegacyComment?> =
            moshi.adapter<OGProfileLegacyComment?>(OGProfileLegacyComment::class.java, emptySet(),
            "comment")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "community")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "resourceFiles")

    private val nullableOGProfileCommunityPostAdapter:
            JsonAdapter<OGProfileCommunityPost?> =
            moshi.adapter<OGProfileCommunityPost?>(OGProfileCommunityPost::class.java, emptySet(),
            "story")

    /**
     * createdAt and updatedAt share this non-null variant, so a literal JSON null for either key
     * throws instead of being stored.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * One Boolean? adapter serves deleted, hidden and synchronized. javaObjectType asks for the
     * boxed Boolean so that a null can pass through.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * This non-null String adapter reads and writes the "_id" key. It is labelled objectId after
     * the property it fills.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "objectId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "syncTime")
    override fun toString(): String = "GeneratedJsonAdapter(${"OGProfileCommunityComment"})"


    override fun fromJson(reader: JsonReader): OGProfileCommunityComment {
        var comment1: OGProfileLegacyComment? = null
        var community1: String? = null
        var owner1: String? = null
        var resourceFiles1: List<String>? = null
        var story1: OGProfileCommunityPost? = null
        var createdAt1: ZonedDateTime? = null
        var deleted1: Boolean? = null
        var hidden1: Boolean? = null
        var objectId: String? = null
        var syncTime1: ZonedDateTime? = null
        var synchronized1: Boolean? = null
        var updatedAt1: ZonedDateTime? = null
        // Each flag records that its key was present, even when its value was null. This lets the
        // builder tell an explicit null, which overwrites the default, from an absent key, which
        // keeps it. createdAt, objectId and updatedAt need no flag because their locals can only
        // become non-null.
        var comment1Set = 0
        var community1Set = 0
        var owner1Set = 0
        var resourceFiles1Set = 0
        var story1Set = 0
        var deleted1Set = 0
        var hidden1Set = 0
        var syncTime1Set = 0
        var synchronized1Set = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    comment1 = nullableOGProfileLegacyCommentAdapter.fromJson(reader)
                    comment1Set = 1
                }
                1 -> {
                    community1 = nullableStringAdapter.fromJson(reader)
                    community1Set = 1
                }
                2 -> {
                    owner1 = nullableStringAdapter.fromJson(reader)
                    owner1Set = 1
                }
                3 -> {
                    resourceFiles1 = nullableListOfStringAdapter.fromJson(reader)
                    resourceFiles1Set = 1
                }
                4 -> {
                    story1 = nullableOGProfileCommunityPostAdapter.fromJson(reader)
                    story1Set = 1
                }
                5 -> {
                    // A literal null throws a JsonDataException that names both the property and
                    // the JSON key. An absent key does not throw and leaves the constructor
                    // default in place.
                    createdAt1 = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
                6 -> {
                    deleted1 = nullableBooleanAdapter.fromJson(reader)
                    deleted1Set = 1
                }
                7 -> {
                    hidden1 = nullableBooleanAdapter.fromJson(reader)
                    hidden1Set = 1
                }
                8 -> {
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
                }
                9 -> {
                    syncTime1 = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime1Set = 1
                }
                10 -> {
                    synchronized1 = nullableBooleanAdapter.fromJson(reader)
                    synchronized1Set = 1
                }
                11 -> {
                    updatedAt1 = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // reading resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked example: for {"_id":"a1","story":null,"extra":5}, the extra key is skipped and
        // objectId becomes "a1". story is set to null because story1Set is 1. comment, createdAt
        // and every other absent field keep what the no-argument constructor gave them.
        val result = OGProfileCommunityComment().apply {
                    comment = if (comment1Set == 0) this.comment else comment1
                    community = if (community1Set == 0) this.community else community1
                    owner = if (owner1Set == 0) this.owner else owner1
                    resourceFiles = if (resourceFiles1Set == 0) this.resourceFiles else resourceFiles1
                    story = if (story1Set == 0) this.story else story1
                    createdAt = if (createdAt1 == null) this.createdAt else createdAt1
                    deleted = if (deleted1Set == 0) this.deleted else deleted1
                    hidden = if (hidden1Set == 0) this.hidden else hidden1
                    // The local objectId shadows the property, so the this. prefix is what makes
                    // this assign the property.
                    this.objectId = if (objectId == null) this.objectId else objectId
                    syncTime = if (syncTime1Set == 0) this.syncTime else syncTime1
                    this.synchronized = if (synchronized1Set == 0) this.synchronized else synchronized1
                    updatedAt = if (updatedAt1 == null) this.updatedAt else updatedAt1
                }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityComment?) {
        // A null comment is rejected here. Callers that may pass null have to wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names go out in the same order as the options table. Null values are written as JSON
        // nulls, and a Moshi writer drops those name and null pairs unless serializeNulls is
        // enabled.
        writer.beginObject()
        writer.name("comment")
        nullableOGProfileLegacyCommentAdapter.toJson(writer, value_.comment)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.community)
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value_.owner)
        writer.name("resourceFiles")
        nullableListOfStringAdapter.toJson(writer, value_.resourceFiles)
        writer.name("story")
        nullableOGProfileCommunityPostAdapter.toJson(writer, value_.story)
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
}
