/*
 * Converts the home carousel request body between JSON and objects, reading and writing a single
 * "types" string list through a list adapter from the supplied Moshi instance. While decoding, a
 * bit mask records whether "types" appeared. When the key is absent, the class's own default is
 * used through its synthetic defaults constructor, which is found by reflection once and then
 * cached.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [HomeCarouselRequestBody].
 */
internal class HomeCarouselRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<HomeCarouselRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("types")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")

  /**
   * Cached after the first reflective lookup, and volatile so that a constructor stored by one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<HomeCarouselRequestBody>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("HomeCarouselRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeCarouselRequestBody {
    var types_: List<String>? = null
    // All bits set means every defaulted parameter is still missing, and bit 0 stands for types.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          types_ = listOfStringAdapter.fromJson(reader)
          if (types_ == null) {
            throw unexpectedNull("types_", "types", reader)
          }
          // Clearing bit 0 marks types as given, so -1 becomes 0xfffffffe (-2). A repeated key
          // just overwrites types_ with the later value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when types was read. If the key never came, mask0 stays -1, and the set
    // bit 0 tells the defaults constructor to use the declared default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HomeCarouselRequestBody(
          types = types_ as List<String>,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructor = this.constructorRef ?: HomeCarouselRequestBody::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          types_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomeCarouselRequestBody?) {
    if (value_ == null) {
      // Null values are not written here. Callers that need them must wrap the adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("types")
    listOfStringAdapter.toJson(writer, value_.types)
    writer.endObject()
  }
}
