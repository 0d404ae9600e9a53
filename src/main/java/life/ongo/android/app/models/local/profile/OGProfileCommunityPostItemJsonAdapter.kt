/*
 * Converts a profile timeline item that wraps a community post between JSON and
 * OGProfileCommunityPostItem for Moshi. It renames the keys "object", "community", "user" and
 * "_id" to post, communityId, userId and objectId. Delegate adapters are resolved once from the
 * Moshi instance in the constructor and shared across keys of the same type. fromJson collects
 * values by options index into locals and then copies them into an instance made with the
 * no-argument constructor, so absent keys keep their defaults. toJson writes all fourteen names in
 * the table's order.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import org.threeten.bp.ZonedDateTime

class OGProfileCommunityPostItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGProfileCommunityPostItem>() {

    /**
     * selectName returns the position in this list, 0 for "object" through 13 for "updatedAt", and
     * the when branches in fromJson depend on that numbering. Changing the list means renumbering
     * them in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("object",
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
            "updatedAt")

    private val nullableOGProfileCommunityPostAdapter:
            JsonAdapter<OGProfileCommunityPost?> =
            moshi.adapter<OGProfileCommunityPost?>(OGProfileCommunityPost::class.java, emptySet(),
            "post")

    /**
     * This adapter is for the primitive boolean and rejects null, so "_isSeparator" may be missing
     * but may not be a literal null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "_isSeparator")

    /**
     * One nullable String adapter serves "community", "objRef" and "user".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "communityId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "date")

    private val nullableOGProfileTimelineTypeAdapter: JsonAdapter<OGProfileTimelineType?> =
            moshi.adapter<OGProfileTimelineType?>(OGProfileTimelineType::class.java, emptySet(),
            "objType")

    /**
     * createdAt and updatedAt share this non-null adapter, so a literal null for either key
     * throws.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * The boxed Boolean? adapter is shared by deleted, hidden and synchronized, which lets a JSON
     * null through.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * This adapter serves only "_id", and a null there throws.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "objectId")
    override fun toString(): String = "GeneratedJsonAdapter(${"OGProfileCommunityPostItem"})"


    override fun fromJson(reader: JsonReader): OGProfileCommunityPostItem {
        var post1: OGProfileCommunityPost? = null
        var _isSeparator1: Boolean? = null
        var communityId: String? = null
        var date1: ZonedDateTime? = null
        var objRef: String? = null
        var objType1: OGProfileTimelineType? = null
        var userId: String? = null
        var createdAt1: ZonedDateTime? = null
        var deleted1: Boolean? = null
        var hidden1: Boolean? = null
        var objectId: String? = null
        var syncTime1: ZonedDateTime? = null
        var synchronized1: Boolean? = null
        var updatedAt1: ZonedDateTime? = null
        // A flag of 1 means its key was seen, even with a null value. The builder then overwrites
        // the default, possibly with null, instead of keeping it. _isSeparator, createdAt,
        // objectId and updatedAt have no flag because their locals can only be set non-null, so a
        // null local already means the key was absent.
        var post1Set = 0
        var communityIdSet = 0
        var date1Set = 0
        var objRefSet = 0
        var objType1Set = 0
        var userIdSet = 0
        var deleted1Set = 0
        var hidden1Set = 0
        var syncTime1Set = 0
        var synchronized1Set = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is parsed twice and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    post1 = nullableOGProfileCommunityPostAdapter.fromJson(reader)
                    post1Set = 1
                }
                1 -> {
                    // An explicit null fails here with a JsonDataException that names the property
                    // and the JSON key. A missing key does not fail and leaves the constructor
                    // default.
                    _isSeparator1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_isSeparator", "_isSeparator", reader)
                }
                2 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = 1
                }
                3 -> {
                    date1 = nullableZonedDateTimeAdapter.fromJson(reader)
                    date1Set = 1
                }
                4 -> {
                    objRef = nullableStringAdapter.fromJson(reader)
                    objRefSet = 1
                }
                5 -> {
                    objType1 = nullableOGProfileTimelineTypeAdapter.fromJson(reader)
                    objType1Set = 1
                }
                6 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = 1
                }
                7 -> {
                    createdAt1 = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
                8 -> {
                    deleted1 = nullableBooleanAdapter.fromJson(reader)
                    deleted1Set = 1
                }
                9 -> {
                    hidden1 = nullableBooleanAdapter.fromJson(reader)
                    hidden1Set = 1
                }
                10 -> {
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
                }
                11 -> {
                    syncTime1 = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime1Set = 1
                }
                12 -> {
                    synchronized1 = nullableBooleanAdapter.fromJson(reader)
                    synchronized1Set = 1
                }
                13 -> {
                    updatedAt1 = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, nested or not, so the loop continues at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked example: for {"object":{...},"user":null,"_isSeparator":true}, post is parsed by
        // the post adapter and _isSeparator becomes true. userId is set to null because userIdSet
        // is 1. communityId, date, objectId and the other absent fields keep their constructor
        // defaults.
        return OGProfileCommunityPostItem().apply {
                post = if (post1Set == 0) this.post else post1
                _isSeparator = if (_isSeparator1 == null) this._isSeparator else _isSeparator1
                // The locals communityId, objRef, userId and objectId shadow the properties of the
                // same names, so the this. prefix is what makes these lines assign the properties.
                this.communityId = if (communityIdSet == 0) this.communityId else communityId
                date = if (date1Set == 0) this.date else date1
                this.objRef = if (objRefSet == 0) this.objRef else objRef
                objType = if (objType1Set == 0) this.objType else objType1
                this.userId = if (userIdSet == 0) this.userId else userId
                createdAt = if (createdAt1 == null) this.createdAt else createdAt1
                deleted = if (deleted1Set == 0) this.deleted else deleted1
                hidden = if (hidden1Set == 0) this.hidden else hidden1
                this.objectId = if (objectId == null) this.objectId else objectId
                syncTime = if (syncTime1Set == 0) this.syncTime else syncTime1
                this.synchronized = if (synchronized1Set == 0) this.synchronized else synchronized1
                updatedAt = if (updatedAt1 == null) this.updatedAt else updatedAt1
            }
    }

    /**
     * Writing a null item is refused. Callers with nullable values wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityPostItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are emitted as JSON nulls, and a Moshi writer drops those pairs unless
        // serializeNulls is enabled. Non-null fields always appear in the options order.
        writer.beginObject()
        writer.name("object")
        nullableOGProfileCommunityPostAdapter.toJson(writer, value_.post)
        writer.name("_isSeparator")
        booleanAdapter.toJson(writer, value_._isSeparator)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("date")
        nullableZonedDateTimeAdapter.toJson(writer, value_.date)
        writer.name("objRef")
        nullableStringAdapter.toJson(writer, value_.objRef)
        writer.name("objType")
        nullableOGProfileTimelineTypeAdapter.toJson(writer, value_.objType)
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
}
