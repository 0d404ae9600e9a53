/*
 * Converts a UserProfileResponse to and from a JSON object with Moshi, passing each property to a
 * delegate adapter that is looked up once when this adapter is built. fromJson matches each key to
 * an index in options, reads the value into a local and skips unknown keys. Only user and goal are
 * required: either one being null or absent makes the read fail. toJson writes all twelve keys in
 * a fixed order. One Int? adapter is shared by the four counts, and one Double? adapter by the
 * three run figures.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunity
import org.threeten.bp.ZonedDateTime

class UserProfileResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserProfileResponse>() {

    /**
     * selectName in fromJson returns a name's position in this list, so any reordering here must
     * be matched in the when branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user",
            "community",
            "communityRole",
            "goal",
            "memberSinceDate",
            "sessionCount",
            "trackCount",
            "postCount",
            "questionCount",
            "totalRunDistance",
            "recentRunDistance",
            "recentRunDuration")

    /**
     * The third argument only names the field in Moshi's error message if no adapter can be found
     * for the type.
     */
    private val oGUserAdapter: JsonAdapter<OGUser> = moshi.adapter<OGUser>(OGUser::class.java,
            emptySet(), "user")

    private val nullableOGCommunityAdapter: JsonAdapter<OGCommunity?> =
            moshi.adapter<OGCommunity?>(OGCommunity::class.java, emptySet(), "community")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "communityRole")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "goal")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "memberSinceDate")

    /**
     * javaObjectType asks for boxed Integer rather than primitive int, so a JSON null can be read
     * as null; the same applies to Double below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "sessionCount")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "totalRunDistance")

    override fun toString(): String = "GeneratedJsonAdapter(UserProfileResponse)"

    /**
     * Keys may come in any order. A key that appears twice overwrites its local, so the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): UserProfileResponse {
        var oGUserValue: OGUser? = null
        var nullableOGCommunityValue: OGCommunity? = null
        var nullableStringValue: String? = null
        var stringValue: String? = null
        var nullableZonedDateTimeValue: ZonedDateTime? = null
        var nullableIntValue: Int? = null
        var nullableIntValue1: Int? = null
        var nullableIntValue2: Int? = null
        var nullableIntValue3: Int? = null
        var nullableDoubleValue: Double? = null
        var nullableDoubleValue1: Double? = null
        var nullableDoubleValue2: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    oGUserValue = this.oGUserAdapter.fromJson(reader)
                    // An explicit JSON null for user fails at once with an error naming the field
                    // and the reader's path, instead of being treated as absent.
                    if (oGUserValue == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                1 -> nullableOGCommunityValue = this.nullableOGCommunityAdapter.fromJson(reader)
                2 -> nullableStringValue = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    stringValue = this.stringAdapter.fromJson(reader)
                    if (stringValue == null) {
                        throw Util.unexpectedNull("goal", "goal", reader)
                    }
                }
                4 -> nullableZonedDateTimeValue = this.nullableZonedDateTimeAdapter.fromJson(reader)
                5 -> nullableIntValue = this.nullableIntAdapter.fromJson(reader)
                6 -> nullableIntValue1 = this.nullableIntAdapter.fromJson(reader)
                7 -> nullableIntValue2 = this.nullableIntAdapter.fromJson(reader)
                8 -> nullableIntValue3 = this.nullableIntAdapter.fromJson(reader)
                9 -> nullableDoubleValue = this.nullableDoubleAdapter.fromJson(reader)
                10 -> nullableDoubleValue1 = this.nullableDoubleAdapter.fromJson(reader)
                11 -> nullableDoubleValue2 = this.nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check catches required keys that never appeared. For example, {"goal":"x"} reads
        // without error up to this point and then fails because user is missing.
        if (oGUserValue == null) {
            throw Util.missingProperty("user", "user", reader)
        }
        if (stringValue == null) {
            throw Util.missingProperty("goal", "goal", reader)
        }
        // Arguments are positional. The Int values hold options 5 to 8 and the Double values hold
        // options 9 to 11, in list order, so they must stay aligned with the constructor's
        // parameter order.
        return UserProfileResponse(oGUserValue, nullableOGCommunityValue, nullableStringValue, stringValue,
                nullableZonedDateTimeValue, nullableIntValue, nullableIntValue1, nullableIntValue2,
                nullableIntValue3, nullableDoubleValue, nullableDoubleValue1, nullableDoubleValue2)
    }

    /**
     * A null response is refused here; the nullSafe() wrapper handles null instead. Every property
     * is written each time, and whether a null one appears as JSON null or is dropped depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        this.oGUserAdapter.toJson(writer, value.user)
        writer.name("community")
        this.nullableOGCommunityAdapter.toJson(writer, value.community)
        writer.name("communityRole")
        this.nullableStringAdapter.toJson(writer, value.communityRole)
        writer.name("goal")
        this.stringAdapter.toJson(writer, value.goal)
        writer.name("memberSinceDate")
        this.nullableZonedDateTimeAdapter.toJson(writer, value.memberSinceDate)
        writer.name("sessionCount")
        this.nullableIntAdapter.toJson(writer, value.sessionCount)
        writer.name("trackCount")
        this.nullableIntAdapter.toJson(writer, value.trackCount)
        writer.name("postCount")
        this.nullableIntAdapter.toJson(writer, value.postCount)
        writer.name("questionCount")
        this.nullableIntAdapter.toJson(writer, value.questionCount)
        writer.name("totalRunDistance")
        this.nullableDoubleAdapter.toJson(writer, value.totalRunDistance)
        writer.name("recentRunDistance")
        this.nullableDoubleAdapter.toJson(writer, value.recentRunDistance)
        writer.name("recentRunDuration")
        this.nullableDoubleAdapter.toJson(writer, value.recentRunDuration)
        writer.endObject()
    }
}
