/*
 * Converts between JSON objects and OGUser instances with Moshi: fromJson reads each recognized
 * key into a local variable and then copies the locals onto a newly built OGUser, and toJson
 * writes the same keys back in the same order. The options table sets the key order, and the index
 * that selectName returns picks the branch in fromJson, so the table and the branches must change
 * together. Per-key flags in fromJson tell an absent key apart from one sent as null. Three keys
 * (createdAt, _id, updatedAt) go through non-null adapters and make parsing fail when their value
 * is null.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

/**
 * One adapter per value type is fetched from the Moshi instance when the class is built and is
 * shared by every property of that type. If Moshi has no adapter for a requested type, such as
 * ZonedDateTime, construction fails.
 */
class OGUserJsonAdapter(moshi: Moshi) : JsonAdapter<OGUser>() {
    /**
     * Position in this list is the number selectName returns, so the when branches 0 to 28 in
     * fromJson rely on this exact order, and inserting a key shifts every later branch. The JSON
     * names "private" and "_id" feed the properties isPrivate and objectId.
     */
    private val options = JsonReader.Options.of(
            "avatarOptimizedUrl",
            "avatarThumbnailUrl",
            "avatarUrl",
            "bioHeight",
            "bioWeight",
            "dateOfBirth",
            "email",
            "emailVerified",
            "firstName",
            "gender",
            "private",
            "lastName",
            "location",
            "prefNotificationCommunityLike",
            "prefNotificationCommunityMutualResponse",
            "prefNotificationCommunityResponse",
            "prefShareCommunityActivity",
            "prefShareCommunityStats",
            "prefShareGoal",
            "prefShareSessionActivity",
            "prefShareWorkoutActivity",
            "role",
            "createdAt",
            "deleted",
            "hidden",
            "_id",
            "syncTime",
            "synchronized",
            "updatedAt")

    /**
     * Serves every String? property in the class. The third argument only names a property for
     * this lookup and does not tie the adapter to avatarOptimizedUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatarOptimizedUrl")

    /**
     * javaObjectType asks for boxed java.lang.Double. Moshi's adapter for the boxed type accepts a
     * JSON null and returns null, where the primitive double adapter would reject it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "bioHeight")

    /**
     * Used for dateOfBirth and syncTime, where null is an allowed value.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateOfBirth")

    /**
     * Boxed Boolean for the same reason as the Double adapter, so that every Boolean? flag can be
     * read as null. One instance serves all of them.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailVerified")

    /**
     * Same type lookup as nullableZonedDateTimeAdapter, so only the declared Kotlin type differs.
     * fromJson enforces non-null results for createdAt and updatedAt with its own checks after
     * each read.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Used only for the _id key. fromJson throws if it yields null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    /**
     * Expects the reader to be positioned at the start of an object and consumes that whole
     * object. If a key appears twice, the later value overwrites the earlier one. Errors thrown by
     * the inner adapters propagate unchanged.
     */
    override fun fromJson(reader: JsonReader): OGUser {
        reader.beginObject()
        // Each flag turns to 1 once its key is seen, even when the value is null. For example,
        // {"email":null} sets email_set to 1 and email to null, so the result's email becomes
        // null, while {} leaves email_set at 0 and the OGUser default stands. createdAt, objectId
        // and updatedAt have no flag because a null value for them throws instead.
        var avatarOptimizedUrl_set = 0
        var avatarThumbnailUrl_set = 0
        var avatarUrl_set = 0
        var bioHeight_set = 0
        var bioWeight_set = 0
        var dateOfBirth_set = 0
        var email_set = 0
        var emailVerified_set = 0
        var firstName_set = 0
        var gender_set = 0
        var private_set = 0
        var lastName_set = 0
        var location_set = 0
        var prefNotificationCommunityLike_set = 0
        var prefNotificationCommunityMutualResponse_set = 0
        var prefNotificationCommunityResponse_set = 0
        var prefShareCommunityActivity_set = 0
        var prefShareCommunityStats_set = 0
        var prefShareGoal_set = 0
        var prefShareSessionActivity_set = 0
        var prefShareWorkoutActivity_set = 0
        var role_set = 0
        var deleted_set = 0
        var hidden_set = 0
        var syncTime_set = 0
        var synchronized_set = 0
        var avatarOptimizedUrl: String? = null
        var avatarThumbnailUrl: String? = null
        var avatarUrl: String? = null
        var bioHeight: Double? = null
        var bioWeight: Double? = null
        var dateOfBirth: ZonedDateTime? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        var firstName: String? = null
        var gender: String? = null
        var private: Boolean? = null
        var lastName: String? = null
        var location: String? = null
        var prefNotificationCommunityLike: Boolean? = null
        var prefNotificationCommunityMutualResponse: Boolean? = null
        var prefNotificationCommunityResponse: Boolean? = null
        var prefShareCommunityActivity: Boolean? = null
        var prefShareCommunityStats: Boolean? = null
        var prefShareGoal: Boolean? = null
        var prefShareSessionActivity: Boolean? = null
        var prefShareWorkoutActivity: Boolean? = null
        var role: String? = null
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var synchronized: Boolean? = null
        var updatedAt: ZonedDateTime? = null
        // hasNext turns false at the object's closing brace, so the loop handles one name/value
        // pair per pass.
        while (reader.hasNext()) {
            // A matching name is consumed and its index returned. A name not in options is left
            // unconsumed and yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    avatarOptimizedUrl = nullableStringAdapter.fromJson(reader)
                    avatarOptimizedUrl_set = 1
                }
                1 -> {
                    avatarThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    avatarThumbnailUrl_set = 1
                }
                2 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    avatarUrl_set = 1
                }
                3 -> {
                    bioHeight = nullableDoubleAdapter.fromJson(reader)
                    bioHeight_set = 1
                }
                4 -> {
                    bioWeight = nullableDoubleAdapter.fromJson(reader)
                    bioWeight_set = 1
                }
                5 -> {
                    dateOfBirth = nullableZonedDateTimeAdapter.fromJson(reader)
                    dateOfBirth_set = 1
                }
                6 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    email_set = 1
                }
                7 -> {
                    emailVerified = nullableBooleanAdapter.fromJson(reader)
                    emailVerified_set = 1
                }
                8 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    firstName_set = 1
                }
                9 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    gender_set = 1
                }
                10 -> {
                    private = nullableBooleanAdapter.fromJson(reader)
                    private_set = 1
                }
                11 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    lastName_set = 1
                }
                12 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    location_set = 1
                }
                13 -> {
                    prefNotificationCommunityLike = nullableBooleanAdapter.fromJson(reader)
                    prefNotificationCommunityLike_set = 1
                }
                14 -> {
                    prefNotificationCommunityMutualResponse = nullableBooleanAdapter.fromJson(reader)
                    prefNotificationCommunityMutualResponse_set = 1
                }
                15 -> {
                    prefNotificationCommunityResponse = nullableBooleanAdapter.fromJson(reader)
                    prefNotificationCommunityResponse_set = 1
                }
                16 -> {
                    prefShareCommunityActivity = nullableBooleanAdapter.fromJson(reader)
                    prefShareCommunityActivity_set = 1
                }
                17 -> {
                    prefShareCommunityStats = nullableBooleanAdapter.fromJson(reader)
                    prefShareCommunityStats_set = 1
                }
                18 -> {
                    prefShareGoal = nullableBooleanAdapter.fromJson(reader)
                    prefShareGoal_set = 1
                }
                19 -> {
                    prefShareSessionActivity = nullableBooleanAdapter.fromJson(reader)
                    prefShareSessionActivity_set = 1
                }
                20 -> {
                    prefShareWorkoutActivity = nullableBooleanAdapter.fromJson(reader)
                    prefShareWorkoutActivity_set = 1
                }
                21 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    role_set = 1
                }
                // A JSON null here throws, and the message carries both the property name and the
                // JSON key. If the createdAt key is missing, nothing is thrown and the local stays
                // null.
                22 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                23 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted_set = 1
                }
                24 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hidden_set = 1
                }
                // The JSON key _id feeds the property objectId, which is why unexpectedNull gets
                // two different names here.
                25 -> {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                26 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime_set = 1
                }
                27 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronized_set = 1
                }
                // Same rule as createdAt: an explicit null fails the parse, while a missing key
                // leaves the local null.
                28 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
                -1 -> {
                    // The name was not consumed by selectName, so it is skipped first. skipValue
                    // then discards the whole value, including any nested object or array, so
                    // extra keys do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Without this call, a caller reading an enclosing array or
        // object would find the reader still inside this one.
        reader.endObject()
        // Built with the no-argument constructor, whose property values serve as the defaults.
        // Every property is then assigned afterwards, so all of them must be mutable.
        val result = OGUser()
        // Properties missing from the JSON keep the defaults of a new OGUser.
        result.let {
            it.avatarOptimizedUrl = if (avatarOptimizedUrl_set == 0) it.avatarOptimizedUrl else avatarOptimizedUrl
            it.avatarThumbnailUrl = if (avatarThumbnailUrl_set == 0) it.avatarThumbnailUrl else avatarThumbnailUrl
            it.avatarUrl = if (avatarUrl_set == 0) it.avatarUrl else avatarUrl
            it.bioHeight = if (bioHeight_set == 0) it.bioHeight else bioHeight
            it.bioWeight = if (bioWeight_set == 0) it.bioWeight else bioWeight
            it.dateOfBirth = if (dateOfBirth_set == 0) it.dateOfBirth else dateOfBirth
            it.email = if (email_set == 0) it.email else email
            it.emailVerified = if (emailVerified_set == 0) it.emailVerified else emailVerified
            it.firstName = if (firstName_set == 0) it.firstName else firstName
            it.gender = if (gender_set == 0) it.gender else gender
            // The JSON key "private" is stored in isPrivate.
            it.isPrivate = if (private_set == 0) it.isPrivate else private
            it.lastName = if (lastName_set == 0) it.lastName else lastName
            it.location = if (location_set == 0) it.location else location
            it.prefNotificationCommunityLike = if (prefNotificationCommunityLike_set == 0) it.prefNotificationCommunityLike else prefNotificationCommunityLike
            it.prefNotificationCommunityMutualResponse = if (prefNotificationCommunityMutualResponse_set == 0) it.prefNotificationCommunityMutualResponse else prefNotificationCommunityMutualResponse
            it.prefNotificationCommunityResponse = if (prefNotificationCommunityResponse_set == 0) it.prefNotificationCommunityResponse else prefNotificationCommunityResponse
            it.prefShareCommunityActivity = if (prefShareCommunityActivity_set == 0) it.prefShareCommunityActivity else prefShareCommunityActivity
            it.prefShareCommunityStats = if (prefShareCommunityStats_set == 0) it.prefShareCommunityStats else prefShareCommunityStats
            it.prefShareGoal = if (prefShareGoal_set == 0) it.prefShareGoal else prefShareGoal
            it.prefShareSessionActivity = if (prefShareSessionActivity_set == 0) it.prefShareSessionActivity else prefShareSessionActivity
            it.prefShareWorkoutActivity = if (prefShareWorkoutActivity_set == 0) it.prefShareWorkoutActivity else prefShareWorkoutActivity
            it.role = if (role_set == 0) it.role else role
            // For the three required keys the local is null only when the key was absent, because
            // a JSON null already threw above. The elvis operator therefore keeps the default in
            // exactly that case.
            it.createdAt = createdAt ?: it.createdAt
            it.deleted = if (deleted_set == 0) it.deleted else deleted
            it.hidden = if (hidden_set == 0) it.hidden else hidden
            it.objectId = objectId ?: it.objectId
            it.syncTime = if (syncTime_set == 0) it.syncTime else syncTime
            it.synchronized = if (synchronized_set == 0) it.synchronized else synchronized
            it.updatedAt = updatedAt ?: it.updatedAt
        }
        return result
    }

    /**
     * Rejects a null OGUser outright. Callers that need to write null must wrap the adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: OGUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key in options is written, in the same order as the table. When a property is null
        // the inner adapter writes a JSON null, and Moshi's JsonWriter then drops the whole pair
        // unless serializeNulls is enabled on the writer.
        writer.beginObject()
        writer.name("avatarOptimizedUrl")
        nullableStringAdapter.toJson(writer, value_.avatarOptimizedUrl)
        writer.name("avatarThumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.avatarThumbnailUrl)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("bioHeight")
        nullableDoubleAdapter.toJson(writer, value_.bioHeight)
        writer.name("bioWeight")
        nullableDoubleAdapter.toJson(writer, value_.bioWeight)
        writer.name("dateOfBirth")
        nullableZonedDateTimeAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("emailVerified")
        nullableBooleanAdapter.toJson(writer, value_.emailVerified)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        // isPrivate goes out under "private", matching index 10 in options so that fromJson reads
        // it back into the same property.
        writer.name("private")
        nullableBooleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("prefNotificationCommunityLike")
        nullableBooleanAdapter.toJson(writer, value_.prefNotificationCommunityLike)
        writer.name("prefNotificationCommunityMutualResponse")
        nullableBooleanAdapter.toJson(writer, value_.prefNotificationCommunityMutualResponse)
        writer.name("prefNotificationCommunityResponse")
        nullableBooleanAdapter.toJson(writer, value_.prefNotificationCommunityResponse)
        writer.name("prefShareCommunityActivity")
        nullableBooleanAdapter.toJson(writer, value_.prefShareCommunityActivity)
        writer.name("prefShareCommunityStats")
        nullableBooleanAdapter.toJson(writer, value_.prefShareCommunityStats)
        writer.name("prefShareGoal")
        nullableBooleanAdapter.toJson(writer, value_.prefShareGoal)
        writer.name("prefShareSessionActivity")
        nullableBooleanAdapter.toJson(writer, value_.prefShareSessionActivity)
        writer.name("prefShareWorkoutActivity")
        nullableBooleanAdapter.toJson(writer, value_.prefShareWorkoutActivity)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("createdAt")
        // createdAt passes through the non-null-typed adapter. fromJson rejects a null here, so
        // writing null would produce output that fromJson cannot read back when serializeNulls is
        // on.
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        // objectId goes out under "_id", the key fromJson maps back to objectId at index 25.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
        writer.name("synchronized")
        nullableBooleanAdapter.toJson(writer, value_.synchronized)
        writer.name("updatedAt")
        // Same as createdAt: if a null is written here, the output can only be read back while the
        // writer omits nulls.
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        // Closes the object opened by beginObject, so the writer returns to the enclosing context.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type. It has no effect on reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(OGUser)"
    }

}
