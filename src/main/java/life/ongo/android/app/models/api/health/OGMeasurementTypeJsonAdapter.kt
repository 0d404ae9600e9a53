/*
 * Maps the JSON form of a measurement type, which has eight keys, to and from OGMeasurementType.
 * fromJson collects each known key into a local, marks it in an eight-bit mask and skips unknown
 * keys. It then builds a default instance and overwrites only the marked properties. The nested
 * uiHints object is handed to whatever adapter the Moshi instance supplies for
 * OGMeasurementUIHint, so its parsing and writing happen there. toJson writes all eight keys in a
 * fixed order.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGMeasurementTypeJsonAdapter(moshi: Moshi) : JsonAdapter<OGMeasurementType>() {

    private val options: JsonReader.Options = JsonReader.Options.of("active", "identifier",
            "internalUnits", "name", "objectId", "uiHints", "uiType", "unitClass")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    /**
     * This single String adapter is shared by all six string keys: identifier, internalUnits,
     * name, objectId, uiType and unitClass.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * The adapter for OGMeasurementUIHint is looked up once, at construction, so every
     * OGMeasurementType read or written reuses it.
     */
    private val nullableOGMeasurementUIHintAdapter: JsonAdapter<OGMeasurementUIHint?> = moshi.adapter(OGMeasurementUIHint::class.java, emptySet(), "uiHints")

    override fun fromJson(reader: JsonReader): OGMeasurementType {
        // Each bit marks a property that was present in the JSON.
        var set = 0

        var active: Boolean? = null
        var identifier: String? = null
        var internalUnits: String? = null
        var name: String? = null
        var objectId: String? = null
        var uiHints: OGMeasurementUIHint? = null
        var uiType: String? = null
        var unitClass: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    set = set or 0b0001
                }
                1 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    set = set or 0b0010
                }
                2 -> {
                    internalUnits = nullableStringAdapter.fromJson(reader)
                    set = set or 0b0100
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    set = set or 0b1000
                }
                4 -> {
                    objectId = nullableStringAdapter.fromJson(reader)
                    // Bits follow the order of options: objectId is the fifth key, so it takes bit
                    // 4, value 16.
                    set = set or 0b0001_0000
                }
                5 -> {
                    uiHints = nullableOGMeasurementUIHintAdapter.fromJson(reader)
                    set = set or 0b0010_0000
                }
                6 -> {
                    uiType = nullableStringAdapter.fromJson(reader)
                    set = set or 0b0100_0000
                }
                7 -> {
                    unitClass = nullableStringAdapter.fromJson(reader)
                    set = set or 0b1000_0000
                }
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object or
                    // array, are consumed so that the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val value = OGMeasurementType()
        // Example: for {"name":"Weight","extra":1} the mask ends as 0b1000, so only name is
        // assigned and the other seven properties keep what the OGMeasurementType constructor gave
        // them.
        value.active = if ((set and 0b0001) != 0) active else value.active
        value.identifier = if ((set and 0b0010) != 0) identifier else value.identifier
        value.internalUnits = if ((set and 0b0100) != 0) internalUnits else value.internalUnits
        value.name = if ((set and 0b1000) != 0) name else value.name
        value.objectId = if ((set and 0b0001_0000) != 0) objectId else value.objectId
        value.uiHints = if ((set and 0b0010_0000) != 0) uiHints else value.uiHints
        value.uiType = if ((set and 0b0100_0000) != 0) uiType else value.uiType
        value.unitClass = if ((set and 0b1000_0000) != 0) unitClass else value.unitClass

        return value
    }

    override fun toJson(writer: JsonWriter, value_: OGMeasurementType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        // Null properties reach the writer as nullValue through these nullable adapters; while the
        // writer's serializeNulls is off, Moshi drops those keys from the output.
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("internalUnits")
        nullableStringAdapter.toJson(writer, value_.internalUnits)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("objectId")
        nullableStringAdapter.toJson(writer, value_.objectId)
        writer.name("uiHints")
        nullableOGMeasurementUIHintAdapter.toJson(writer, value_.uiHints)
        writer.name("uiType")
        nullableStringAdapter.toJson(writer, value_.uiType)
        writer.name("unitClass")
        nullableStringAdapter.toJson(writer, value_.unitClass)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OGMeasurementType" + ")"
    }
}
