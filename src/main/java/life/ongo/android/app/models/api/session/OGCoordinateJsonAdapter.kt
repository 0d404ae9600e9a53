/*
 * Moshi adapter that turns a JSON object holding a single "coordinates" array of numbers into an
 * OGCoordinate and writes it back the same way. Reading walks the object once, hands the matching
 * value to a shared list adapter built in the constructor, and skips every other key; writing
 * emits only that one key.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class OGCoordinateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGCoordinate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

  private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "coordinates")

  public override fun fromJson(reader: JsonReader): OGCoordinate {
    var coordinates: List<Double>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 when the key equals "coordinates" and -1 for any other key.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here instead of being left as null.
        0 -> coordinates = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates",
            "coordinates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, parsing fails with a missing-property error.
    return OGCoordinate(
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates",
        reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OGCoordinate?) {
    // Nullable values must go through nullSafe(), which handles null before this adapter sees it.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("coordinates")
    listOfDoubleAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(OGCoordinate)"
}
