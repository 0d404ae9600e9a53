/*
 * Converts an OGLocationDataPoint to and from a JSON object with Moshi. fromJson matches each key
 * against options and reads its value with the adapter for that type. A bitmask records which of
 * the seven constructor keys appeared, and that choice decides between the primary constructor and
 * a cached defaults constructor. The seven remaining properties are then assigned on the new
 * instance. toJson writes all fourteen keys in a fixed order. The reflected constructor is cached
 * in constructorRef and shared by every call and thread.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [OGLocationDataPoint]. The primary-constructor values are passed to the
 * constructor (through the defaults constructor when some are missing); the remaining properties
 * are assigned on the created instance afterwards.
 */
class OGLocationDataPointJsonAdapter(moshi: Moshi) : JsonAdapter<OGLocationDataPoint>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson test, so the list and the branches must be reordered together. The key
     * "long" feeds the lng property.
     */
    private val options = JsonReader.Options.of(
        "seg",
        "lat",
        "long",
        "altitude",
        "timestamp",
        "ha",
        "va",
        "createdAt",
        "deleted",
        "hidden",
        "_id",
        "syncTime",
        "synchronized",
        "updatedAt",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seg")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "timestamp")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * Volatile makes a constructor found by one thread visible to the others. If two threads race,
     * each does the lookup and stores the same constructor, so the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OGLocationDataPoint>? = null

    override fun fromJson(reader: JsonReader): OGLocationDataPoint {
        // These are placeholders for the primitive constructor parameters. When a key is missing,
        // its bit stays set in mask0 and the defaults constructor uses the class default instead
        // of this value.
        var seg: Int? = 0
        var lat: Double? = 0.0
        var long: Double? = 0.0
        var altitude: Double? = 0.0
        var timestamp: ZonedDateTime? = null
        var ha: Double? = 0.0
        var va: Double? = 0.0
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        // The _set flags tell an absent key apart from a key given as JSON null. These properties
        // accept null, so an explicit null must overwrite the class default.
        var deleted_set = false
        var hidden: Boolean? = null
        var hidden_set = false
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var syncTime_set = false
        var synchronized: Boolean? = null
        var synchronized_set = false
        var updatedAt: ZonedDateTime? = null
        // All bits start set. Each of the seven constructor keys clears its own bit, from seg at
        // 0x1 to va at 0x40. If only altitude is missing, mask0 ends as -0x78, which is -0x80 with
        // bit 0x8 still set.
        var mask0 = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // seg
                0 -> {
                    // A JSON null for a non-null field throws JsonDataException rather than
                    // keeping the placeholder.
                    seg = intAdapter.fromJson(reader) ?: throw unexpectedNull("seg", "seg", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                // lat
                1 -> {
                    lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                // long
                2 -> {
                    // The error reports the property name lng together with the JSON key long.
                    long = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lng", "long", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                // altitude
                3 -> {
                    altitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("altitude", "altitude", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                // timestamp
                4 -> {
                    timestamp = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "timestamp",
                        "timestamp",
                        reader,
                    )
                    mask0 = mask0 and 0x10.inv()
                }

                // ha
                5 -> {
                    ha = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("ha", "ha", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                // va
                6 -> {
                    va = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("va", "va", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                // createdAt (set after construction)
                7 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "createdAt",
                    "createdAt",
                    reader,
                )

                // deleted
                8 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted_set = true
                }

                // hidden
                9 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hidden_set = true
                }

                // objectId (_id)
                10 -> objectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "objectId",
                    "_id",
                    reader,
                )

                // syncTime
                11 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime_set = true
                }

                // synchronized
                12 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronized_set = true
                }

                // updatedAt
                13 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "updatedAt",
                    "updatedAt",
                    reader,
                )
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x80 means the low seven bits are all cleared, so every constructor key was present and
        // the primary constructor can be called directly.
        val result = if (mask0 == -0x80) {
            OGLocationDataPoint(
                seg = seg!!,
                lat = lat!!,
                lng = long!!,
                altitude = altitude!!,
                timestamp = timestamp!!,
                ha = ha!!,
                va = va!!,
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // This signature is the Kotlin synthetic defaults constructor: the seven
                // parameters, then an Int mask of the parameters to default, then the marker type.
                constructor = OGLocationDataPoint::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    ZonedDateTime::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = constructor
            }
            // mask0 is passed as the default mask, and null fills the marker slot.
            constructor.newInstance(seg, lat, long, altitude, timestamp, ha, va, mask0, null)
        }
        // For createdAt, objectId and updatedAt a null local can only mean the key was absent,
        // because reading a null throws above. An absent key keeps the value the class set itself.
        result.createdAt = createdAt ?: result.createdAt
        // deleted, hidden, syncTime and synchronized take the parsed value, including null,
        // whenever the key was present.
        result.deleted = if (deleted_set) deleted else result.deleted
        result.hidden = if (hidden_set) hidden else result.hidden
        result.objectId = objectId ?: result.objectId
        result.syncTime = if (syncTime_set) syncTime else result.syncTime
        result.synchronized = if (synchronized_set) synchronized else result.synchronized
        result.updatedAt = updatedAt ?: result.updatedAt
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGLocationDataPoint?) {
        // A null value is rejected here. Nullable values have to go through nullSafe().
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("seg")
        intAdapter.toJson(writer, value_.seg)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("long")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("altitude")
        doubleAdapter.toJson(writer, value_.altitude)
        writer.name("timestamp")
        zonedDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("ha")
        doubleAdapter.toJson(writer, value_.ha)
        writer.name("va")
        doubleAdapter.toJson(writer, value_.va)
        // createdAt, _id and updatedAt are written with non-null adapters, even though syncTime
        // uses the nullable one.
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

    /**
     * 45 is only the initial capacity of the builder.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OGLocationDataPoint").append(')')
    }
}
