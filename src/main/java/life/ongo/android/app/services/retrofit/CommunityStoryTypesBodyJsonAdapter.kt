/*
 * Converts CommunityStoryTypesBody to and from JSON with a single "types" key. When the key is
 * present, the public constructor gets the parsed list. When it is absent, the Kotlin
 * default-argument constructor is found by reflection, cached, and called with a bit mask, so the
 * parameter falls back to its default list.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityStoryTypesBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CommunityStoryTypesBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("types")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")
    /**
     * Volatile lets a constructor cached by one thread be seen by other threads; two threads
     * racing here may both look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommunityStoryTypesBody>? = null

    override fun fromJson(reader: JsonReader): CommunityStoryTypesBody {
        var types: List<String>? = null
        // A cleared bit marks a parameter that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    /*
                      * Unknown name, skip it.
                      */
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    types = listOfStringAdapter.fromJson(reader)
                    if (types == null) {
                        throw Util.unexpectedNull("types_", "types", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -1 has every bit set, and reading "types" clears bit 0, giving -2, so -2 means no
        // default is needed. A missing key leaves -1, and the default storyTypes list is used.
        return if (mask0 == -2) {
            CommunityStoryTypesBody(types = types as List<String>)
        } else {
            // Missing values fall back to the constructor defaults.
            val localConstructor = this.constructorRef ?:
            CommunityStoryTypesBody::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The final null fills the marker parameter that the default-argument constructor
            // requires.
            localConstructor.newInstance(types, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommunityStoryTypesBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("types")
        listOfStringAdapter.toJson(writer, value_.types)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommunityStoryTypesBody)"
}
