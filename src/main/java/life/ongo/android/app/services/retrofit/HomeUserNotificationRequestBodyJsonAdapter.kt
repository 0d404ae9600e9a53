/*
 * Converts the user notification request body between JSON and objects, reading and writing its
 * "types" string list through a list adapter from the supplied Moshi instance. A bit mask records
 * whether "types" was read. If it was, the constructor is called directly. Otherwise the synthetic
 * defaults constructor, looked up by reflection once and cached, fills types with
 * OGUserNotification.SUPPORTED_TYPES.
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
 * [JsonAdapter] for [HomeUserNotificationRequestBody].
 */
internal class HomeUserNotificationRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<HomeUserNotificationRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("types")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "types")

  /**
   * Reused across calls so the reflective lookup normally happens once, and volatile for
   * visibility across threads.
   */
  @Volatile
  private var constructorRef: Constructor<HomeUserNotificationRequestBody>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("HomeUserNotificationRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeUserNotificationRequestBody {
    var types_: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          types_ = listOfStringAdapter.fromJson(reader)
          if (types_ == null) {
            // An explicit null is rejected rather than replaced by the default. Only a missing key
            // gets the default.
            throw unexpectedNull("types_", "types", reader)
          }
          // Clears bit 0, turning -1 into 0xfffffffe, which is the value tested after the loop.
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HomeUserNotificationRequestBody(
          types = types_ as List<String>,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructor = this.constructorRef ?: HomeUserNotificationRequestBody::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the parsed value (null here), the mask with bit 0 set to request the
      // default, and the marker placeholder.
      return localConstructor.newInstance(
          types_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomeUserNotificationRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("types")
    listOfStringAdapter.toJson(writer, value_.types)
    writer.endObject()
  }
}
