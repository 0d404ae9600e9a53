/*
 * Converts OGCommunityMember objects to and from JSON with Moshi. It reads keys in any order and
 * writes them in a fixed order. fromJson matches each key against the options table by index and
 * decodes the value with one of five delegate adapters built from the Moshi instance at
 * construction. Only after the whole object is read does it copy the collected values onto a
 * freshly constructed model. toJson writes the same fourteen keys back under the same JSON names,
 * so the server names community, user and _id map to communityId, userId and objectId in both
 * directions.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class OGCommunityMemberJsonAdapter(moshi: Moshi) : JsonAdapter<OGCommunityMember>() {
    /**
     * The position of each name is the index selectName returns, so the numbered when branches in
     * fromJson depend on this order; inserting or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("community", "exp", "goal", "membershipExpires", "role", "serverTime", "user", "createdAt", "deleted", "hidden", "_id", "syncTime", "synchronized", "updatedAt")
    /**
     * One delegate per value type and nullability is shared by every field of that type;
     * zonedDateTimeAdapter and stringAdapter serve only the fields whose explicit null fromJson
     * rejects.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "communityId")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "membershipExpires")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    override fun fromJson(reader: JsonReader): OGCommunityMember {
        // The *_set flags record which nullable fields were present, so absent ones keep the model's defaults.
        var communityId: String? = null
        var communityId_set = false
        var exp: String? = null
        var exp_set = false
        var goal: String? = null
        var goal_set = false
        var membershipExpires: ZonedDateTime? = null
        var membershipExpires_set = false
        var role: String? = null
        var role_set = false
        var serverTime: ZonedDateTime? = null
        var serverTime_set = false
        var userId: String? = null
        var userId_set = false
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var deleted_set = false
        var hidden: Boolean? = null
        var hidden_set = false
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var syncTime_set = false
        var synchronized: Boolean? = null
        var synchronized_set = false
        var updatedAt: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options, which falls through to the
            // skipping branch.
            when (reader.selectName(options)) {
                0 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityId_set = true
                }
                1 -> {
                    exp = nullableStringAdapter.fromJson(reader)
                    exp_set = true
                }
                2 -> {
                    goal = nullableStringAdapter.fromJson(reader)
                    goal_set = true
                }
                3 -> {
                    membershipExpires = nullableZonedDateTimeAdapter.fromJson(reader)
                    membershipExpires_set = true
                }
                4 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    role_set = true
                }
                5 -> {
                    serverTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    serverTime_set = true
                }
                6 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userId_set = true
                }
                // createdAt, _id and updatedAt may be absent but not explicitly null: a null value
                // throws a JsonDataException naming both the property and the JSON key, while a
                // missing key leaves the model's default in place.
                7 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                8 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted_set = true
                }
                9 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hidden_set = true
                }
                10 -> {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                11 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime_set = true
                }
                12 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronized_set = true
                }
                13 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
                -1 -> {
                    // Both the name and its whole value, including any nested object or array, are
                    // consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The no-argument constructor supplies the defaults, and fields are assigned only
        // afterward; because the loop overwrites its locals, a duplicate key in the JSON means the
        // last occurrence wins.
        val result = OGCommunityMember()
        // Example: {"community": null} sets communityId to null even if the default is non-null,
        // whereas omitting "community" leaves the default untouched.
        result.communityId = if (communityId_set) communityId else result.communityId
        result.exp = if (exp_set) exp else result.exp
        result.goal = if (goal_set) goal else result.goal
        result.membershipExpires = if (membershipExpires_set) membershipExpires else result.membershipExpires
        result.role = if (role_set) role else result.role
        result.serverTime = if (serverTime_set) serverTime else result.serverTime
        result.userId = if (userId_set) userId else result.userId
        // For the required fields a null local can only mean the key was absent, since an explicit
        // null already threw inside the loop, so the elvis operator is enough here.
        result.createdAt = createdAt ?: result.createdAt
        result.deleted = if (deleted_set) deleted else result.deleted
        result.hidden = if (hidden_set) hidden else result.hidden
        result.objectId = objectId ?: result.objectId
        result.syncTime = if (syncTime_set) syncTime else result.syncTime
        result.synchronized = if (synchronized_set) synchronized else result.synchronized
        result.updatedAt = updatedAt ?: result.updatedAt
        return result
    }

    /**
     * Nullable properties go through the nullable adapters, so a null value is emitted as a JSON
     * null rather than causing an error, while the three required fields use the non-null
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: OGCommunityMember?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("exp")
        nullableStringAdapter.toJson(writer, value_.exp)
        writer.name("goal")
        nullableStringAdapter.toJson(writer, value_.goal)
        writer.name("membershipExpires")
        nullableZonedDateTimeAdapter.toJson(writer, value_.membershipExpires)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("serverTime")
        nullableZonedDateTimeAdapter.toJson(writer, value_.serverTime)
        writer.name("user")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.name("_id")
        // objectId is written under _id, mirroring the key read in fromJson, so output from this
        // method can be parsed back by it.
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
     * Gives the adapter a readable label in Moshi error messages and debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(OGCommunityMember)"
    }
}
