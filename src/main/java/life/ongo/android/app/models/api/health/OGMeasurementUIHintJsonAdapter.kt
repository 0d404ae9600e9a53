/*
 * Reads and writes OGMeasurementUIHint as a JSON object with optional imperial and metric entries,
 * each an OGMeasurementTypeHint object. fromJson marks each key it sees in a two-bit mask and
 * skips all other keys. It then assigns only the marked properties to a new instance. toJson
 * writes both keys, imperial first.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGMeasurementUIHintJsonAdapter(moshi: Moshi) : JsonAdapter<OGMeasurementUIHint>() {

    private val options: JsonReader.Options = JsonReader.Options.of("imperial", "metric")

    /**
     * Both keys share this one adapter from Moshi, so each nested hint is parsed and written by
     * the same code as a standalone OGMeasurementTypeHint.
     */
    private val nullableOGMeasurementTypeHintAdapter: JsonAdapter<OGMeasurementTypeHint?> = moshi.adapter(OGMeasurementTypeHint::class.java, emptySet(), "imperial")

    override fun fromJson(reader: JsonReader): OGMeasurementUIHint {
        // Each bit marks a property that was present in the JSON.
        var set = 0

        var imperial: OGMeasurementTypeHint? = null
        var metric: OGMeasurementTypeHint? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imperial = nullableOGMeasurementTypeHintAdapter.fromJson(reader)
                    set = set or 0b0001
                }
                1 -> {
                    metric = nullableOGMeasurementTypeHintAdapter.fromJson(reader)
                    set = set or 0b0010
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val value = OGMeasurementUIHint()
        // Because the constructor leaves both properties null, a missing key and an explicit null
        // both end as null here; for example, {"metric":{}} gives metric whatever the hint adapter
        // builds from an empty object and leaves imperial null.
        value.imperial = if ((set and 0b0001) != 0) imperial else value.imperial
        value.metric = if ((set and 0b0010) != 0) metric else value.metric

        return value
    }

    override fun toJson(writer: JsonWriter, value_: OGMeasurementUIHint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imperial")
        nullableOGMeasurementTypeHintAdapter.toJson(writer, value_.imperial)
        writer.name("metric")
        nullableOGMeasurementTypeHintAdapter.toJson(writer, value_.metric)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OGMeasurementUIHint" + ")"
    }
}
