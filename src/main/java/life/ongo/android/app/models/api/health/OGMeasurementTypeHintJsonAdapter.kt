/*
 * Converts between a JSON object with keys factor, label and precision and an
 * OGMeasurementTypeHint. fromJson reads the keys in any order into locals and records in a bitmask
 * which keys were seen. It then copies only those keys onto a newly constructed instance, so
 * absent keys keep the class's own defaults. toJson always emits all three keys in a fixed order.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGMeasurementTypeHintJsonAdapter(moshi: Moshi) : JsonAdapter<OGMeasurementTypeHint>() {

    private val options: JsonReader.Options = JsonReader.Options.of("factor", "label", "precision")

    /**
     * javaObjectType asks Moshi for the boxed Double adapter, which accepts and writes JSON null,
     * where the primitive double adapter would reject it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "factor")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "precision")

    override fun fromJson(reader: JsonReader): OGMeasurementTypeHint {
        // Each bit marks a property that was present in the JSON.
        var set = 0

        var factor: Double? = null
        var label: String? = null
        var precision: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for an unknown key, so the
            // branch numbers must stay in step with the order of names in options.
            when (reader.selectName(options)) {
                0 -> {
                    factor = nullableDoubleAdapter.fromJson(reader)
                    set = set or 0b0001
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    set = set or 0b0010
                }
                2 -> {
                    precision = nullableIntAdapter.fromJson(reader)
                    set = set or 0b0100
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val value = OGMeasurementTypeHint()
        // A key given as explicit null still sets its bit, so the property becomes null rather
        // than keeping its default; a repeated key keeps its last value.
        value.factor = if ((set and 0b0001) != 0) factor else value.factor
        value.label = if ((set and 0b0010) != 0) label else value.label
        value.precision = if ((set and 0b0100) != 0) precision else value.precision

        return value
    }

    override fun toJson(writer: JsonWriter, value_: OGMeasurementTypeHint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("factor")
        nullableDoubleAdapter.toJson(writer, value_.factor)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("precision")
        nullableIntAdapter.toJson(writer, value_.precision)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OGMeasurementTypeHint" + ")"
    }
}
