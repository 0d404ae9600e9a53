/*
 * Converts OGActivityMetric to and from JSON with Moshi, reading known keys by index and skipping
 * unknown ones. fromJson collects values into locals and tracks in a bitmask whether the optional
 * property appeared. It then calls either the primary constructor or, reflectively, the synthetic
 * default-argument constructor so that Kotlin supplies the default. That reflected constructor is
 * looked up once and cached in a volatile field shared across calls.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OGActivityMetricJsonAdapter(moshi: Moshi) : JsonAdapter<OGActivityMetric>() {
    /**
     * The order of names here fixes the selectName results 0, 1 and 2 that fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "type", "defaultValue")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "defaultValue")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OGActivityMetric>? = null

    override fun fromJson(reader: JsonReader): OGActivityMetric? {
        var enabled: Boolean? = null
        var type: String? = null
        var defaultValue: Int? = null
        // Each present optional property clears its bit; -1 means all defaults are used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val enabled2 = booleanAdapter.fromJson(reader)
                    if (enabled2 == null) {
                        // An explicit JSON null for a non-null property fails immediately rather
                        // than being treated as absent.
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    } else {
                        enabled = enabled2
                    }
                }
                1 -> {
                    val type2 = stringAdapter.fromJson(reader)
                    if (type2 == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    } else {
                        type = type2
                    }
                }
                2 -> {
                    defaultValue = nullableIntAdapter.fromJson(reader)
                    // Clears bit value 4 because defaultValue was present, even when its JSON
                    // value was null: -1 and 4.inv() gives -5.
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // A mask of -5 means defaultValue was seen, so no default is needed and the primary
        // constructor is enough.
        if (mask0 == -5) {
            return OGActivityMetric(
                    enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    defaultValue = defaultValue)
        } else {
            // The synthetic constructor takes the three properties, the mask and a marker; bits
            // still set in the mask tell it which parameters to default.
            val localConstructorRef = constructorRef
                    ?: OGActivityMetric::class.java.getDeclaredConstructor(Boolean::class.java,
                            String::class.java, Int::class.javaObjectType,
                            Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            return localConstructorRef.newInstance(
                    enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    defaultValue,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OGActivityMetric?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("defaultValue")
        // defaultValue is always written, as JSON null when absent, so reading the output back
        // takes the -5 path.
        nullableIntAdapter.toJson(writer, value_.defaultValue)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("OGActivityMetric")
            append(')')
        }
    }
}
