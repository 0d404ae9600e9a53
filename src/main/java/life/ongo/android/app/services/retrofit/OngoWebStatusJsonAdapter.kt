/*
 * Converts OngoWebStatus to and from JSON with Moshi. fromJson matches keys against options by
 * index and skips unknown keys. A field stays null when its key is absent or its value is null.
 * The class declares no default values, so the constructor is called directly, with no mask.
 * toJson writes both keys and rejects a null status.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OngoWebStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OngoWebStatus>() {
    private val options = JsonReader.Options.of(
        "underMaintenance",
        "alert"
    )

    /**
     * The boxed Boolean type means a JSON null yields a null flag instead of an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "underMaintenance"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "alert"
    )

    override fun toString(): String = "GeneratedJsonAdapter(OngoWebStatus)"

    override fun fromJson(reader: JsonReader): OngoWebStatus {
        var underMaintenance: Boolean? = null
        var alert: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown key unread, so both its name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> underMaintenance = nullableBooleanAdapter.fromJson(reader)
                1 -> alert = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OngoWebStatus(underMaintenance, alert)
    }

    override fun toJson(writer: JsonWriter, value: OngoWebStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("underMaintenance")
        nullableBooleanAdapter.toJson(writer, value.underMaintenance)
        writer.name("alert")
        nullableStringAdapter.toJson(writer, value.alert)
        writer.endObject()
    }
}
