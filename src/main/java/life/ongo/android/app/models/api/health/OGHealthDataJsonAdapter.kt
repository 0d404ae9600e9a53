/*
 * Converts OGHealthData to and from JSON objects with Moshi, handing each property to a delegate
 * adapter built once from the Moshi instance. Reading matches each key against a fixed name list,
 * keeps the value in a local and clears a bit in an int mask for every key whose constructor
 * parameter has a default. When all those keys were seen, the primary constructor is called
 * directly; otherwise the mask goes to Kotlin's synthetic defaults constructor, found by
 * reflection and cached in a volatile field, so absent keys get their declared defaults. Four keys
 * (_id, community, user, type) have no default and fail the read when absent or null. Writing
 * emits all 26 names in a fixed order.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import life.ongo.android.app.models.api.common.OGResourceFile
import org.threeten.bp.ZonedDateTime

class OGHealthDataJsonAdapter(moshi: Moshi) : JsonAdapter<OGHealthData>() {
    /**
     * The position of a name in this list is the index selectName returns and the when branch
     * taken, so reordering names means renumbering the branches; JSON keys differ from property
     * names in places, e.g. "_id" feeds objectId and "pack" feeds packId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "community", "user", "source", "sourceId", "sourceName", "type", "name", "startDate", "startTime", "endDate", "endTime", "groupId", "refType", "refId", "refObj", "value", "units", "content", "sessionComplete", "sessionElement", "trackSession", "pack", "track", "createdAt", "updatedAt")

    /**
     * Shared by every non-null string key; the third argument is only the field name Moshi uses as
     * a hint in adapter lookup error messages, so sharing it across keys changes no parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")
    /**
     * Bound to the primitive double type for startTime and endTime, while value, which may be
     * null, uses the boxed type below.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "startTime")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "groupId")
    /**
     * Nested objects and timestamps are parsed entirely by whatever adapters the Moshi instance
     * supplies for OGResourceFile, OGHealthDataContent and ZonedDateTime.
     */
    private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> = moshi.adapter(OGResourceFile::class.java, emptySet(), "refObj")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")
    private val nullableOGHealthDataContentAdapter: JsonAdapter<OGHealthDataContent?> = moshi.adapter(OGHealthDataContent::class.java, emptySet(), "content")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    @Volatile
    private var constructorRef: Constructor<OGHealthData>? = null

    override fun fromJson(reader: JsonReader): OGHealthData {
        // Starts at 0.0, not null, because it is passed to a primitive double parameter of the
        // reflective constructor, where null would fail; if the key is absent its mask bit stays
        // set and the default replaces this value, and endTime follows the same rule.
        var startTime: Double? = 0.0
        var source: String? = null
        var sourceId: String? = null
        var sourceName: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var endTime: Double? = 0.0
        // All 32 bits set; bit n stands for constructor parameter n and is cleared when that key
        // is read, while bits 0, 1, 2 and 6 (objectId, communityId, userId, type) are never
        // cleared because those parameters have no default.
        var mask0 = -1
        reader.beginObject()
        var objectId: String? = null
        var communityId: String? = null
        var userId: String? = null
        var type: String? = null
        var name: String? = null
        var groupId: String? = null
        var refType: String? = null
        var refId: String? = null
        var refObj: OGResourceFile? = null
        var value: Double? = null
        var units: String? = null
        var content: OGHealthDataContent? = null
        var sessionCompleteId: String? = null
        var sessionElementId: String? = null
        var trackSessionId: String? = null
        var packId: String? = null
        var trackId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        // Keys may arrive in any order; a repeated key overwrites the earlier value, and clearing
        // the same mask bit twice changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        // A JSON null for a required key fails at once, with an error naming both
                        // the property and its JSON key.
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                1 -> {
                    communityId = stringAdapter.fromJson(reader)
                    if (communityId == null) {
                        throw Util.unexpectedNull("communityId", "community", reader)
                    }
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user", reader)
                    }
                }
                3 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    } else {
                        // Clears bit 3, the position of source among the constructor parameters;
                        // each later branch clears its own parameter's bit, e.g. 0xfffffdff clears
                        // bit 9 for startTime.
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                }
                4 -> {
                    sourceId = stringAdapter.fromJson(reader)
                    if (sourceId == null) {
                        throw Util.unexpectedNull("sourceId", "sourceId", reader)
                    } else {
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                }
                5 -> {
                    sourceName = stringAdapter.fromJson(reader)
                    if (sourceName == null) {
                        throw Util.unexpectedNull("sourceName", "sourceName", reader)
                    } else {
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }
                }
                6 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                7 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    } else {
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }
                }
                8 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "startDate", reader)
                    } else {
                        mask0 = mask0 and 0xfffffeff.toInt()
                    }
                }
                9 -> {
                    startTime = doubleAdapter.fromJson(reader)
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "startTime", reader)
                    } else {
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }
                }
                10 -> {
                    endDate = stringAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "endDate", reader)
                    } else {
                        mask0 = mask0 and 0xfffffbff.toInt()
                    }
                }
                11 -> {
                    endTime = doubleAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "endTime", reader)
                    } else {
                        mask0 = mask0 and 0xfffff7ff.toInt()
                    }
                }
                12 -> {
                    // Nullable keys clear their bit even when the JSON value is null, so an
                    // explicit null overrides the property's default rather than bringing it in.
                    groupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    refType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    refId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    refObj = nullableOGResourceFileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    units = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    content = nullableOGHealthDataContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    sessionCompleteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    sessionElementId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    trackSessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    packId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    trackId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    updatedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present: call the primary constructor directly
        return if (mask0 == 0xfc000047.toInt()) {
            // The as-casts cannot fail here because a matching mask means each of those keys was
            // read and passed its null check; the four required values still need ?: since their
            // absence leaves no trace in the mask.
            OGHealthData(
                    objectId = objectId ?: throw Util.missingProperty("objectId", "_id", reader),
                    communityId = communityId ?: throw Util.missingProperty("communityId", "community", reader),
                    userId = userId ?: throw Util.missingProperty("userId", "user", reader),
                    source = source as String,
                    sourceId = sourceId as String,
                    sourceName = sourceName as String,
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    name = name as String,
                    startDate = startDate as String,
                    startTime = startTime as Double,
                    endDate = endDate as String,
                    endTime = endTime as Double,
                    groupId = groupId,
                    refType = refType,
                    refId = refId,
                    refObj = refObj,
                    value = value,
                    units = units,
                    content = content,
                    sessionCompleteId = sessionCompleteId,
                    sessionElementId = sessionElementId,
                    trackSessionId = trackSessionId,
                    packId = packId,
                    trackId = trackId,
                    createdAt = createdAt,
                    updatedAt = updatedAt
            )
        } else {
            // The constructor is looked up only on the first read that needs defaults and reused
            // afterward.
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameter list must match OGHealthData's synthetic defaults constructor
                // exactly: the 26 property types in declaration order, primitive double for
                // startTime and endTime, boxed Double for value, then the int mask and the marker
                // type.
                constructor = OGHealthData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, OGResourceFile::class.java, Double::class.javaObjectType, String::class.java, OGHealthDataContent::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }
            }
            // mask0 tells the constructor which parameters take their defaults, and the trailing
            // null fills the marker parameter; arguments are evaluated first, so a missing
            // required key throws before any object is built.
            constructor.newInstance(
                objectId ?: throw Util.missingProperty("objectId", "_id", reader),
                communityId ?: throw Util.missingProperty("communityId", "community", reader),
                userId ?: throw Util.missingProperty("userId", "user", reader),
                source,
                sourceId,
                sourceName,
                type ?: throw Util.missingProperty("type", "type", reader),
                name,
                startDate,
                startTime,
                endDate,
                endTime,
                groupId,
                refType,
                refId,
                refObj,
                value,
                units,
                content,
                sessionCompleteId,
                sessionElementId,
                trackSessionId,
                packId,
                trackId,
                createdAt,
                updatedAt,
                mask0,
                null
            )
        }
    }

    /**
     * Emits a name for every property in the same order as options, mapping property names back to
     * JSON keys, e.g. sessionCompleteId to "sessionComplete"; how a null in a nullable property
     * appears is left to the writer.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: OGHealthData?) {
        // A null object is rejected instead of being written as JSON null; null support comes only
        // from wrapping this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        // Required properties go through the non-null adapters and those from groupId onward
        // through the nullable ones, matching their Kotlin types.
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("community")
        stringAdapter.toJson(writer, value_.communityId)
        writer.name("user")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("sourceId")
        stringAdapter.toJson(writer, value_.sourceId)
        writer.name("sourceName")
        stringAdapter.toJson(writer, value_.sourceName)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("startTime")
        doubleAdapter.toJson(writer, value_.startTime)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("endTime")
        doubleAdapter.toJson(writer, value_.endTime)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value_.groupId)
        writer.name("refType")
        nullableStringAdapter.toJson(writer, value_.refType)
        writer.name("refId")
        nullableStringAdapter.toJson(writer, value_.refId)
        writer.name("refObj")
        nullableOGResourceFileAdapter.toJson(writer, value_.refObj)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("units")
        nullableStringAdapter.toJson(writer, value_.units)
        writer.name("content")
        nullableOGHealthDataContentAdapter.toJson(writer, value_.content)
        writer.name("sessionComplete")
        nullableStringAdapter.toJson(writer, value_.sessionCompleteId)
        writer.name("sessionElement")
        nullableStringAdapter.toJson(writer, value_.sessionElementId)
        writer.name("trackSession")
        nullableStringAdapter.toJson(writer, value_.trackSessionId)
        writer.name("pack")
        nullableStringAdapter.toJson(writer, value_.packId)
        writer.name("track")
        nullableStringAdapter.toJson(writer, value_.trackId)
        writer.name("createdAt")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableZonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, whatever the adapter's state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(OGHealthData)"
    }
}
