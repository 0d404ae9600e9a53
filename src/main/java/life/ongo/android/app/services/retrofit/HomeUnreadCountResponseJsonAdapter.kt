/*
 * Converts the home unread count response between JSON and objects through a nullable Int adapter
 * from the supplied Moshi instance. Because the count has a default, decoding records in a bit
 * mask whether the key was present. When it was, the constructor is called directly. Otherwise a
 * synthetic defaults constructor, found by reflection and then cached, fills in the default.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [HomeUnreadCountResponse].
 */
internal class HomeUnreadCountResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<HomeUnreadCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unreadCount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "unreadCount")

  /**
   * Holds the reflectively found constructor after its first use, and volatile so that other
   * threads see it.
   */
  @Volatile
  private var constructorRef: Constructor<HomeUnreadCountResponse>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("HomeUnreadCountResponse").append(')')
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): HomeUnreadCountResponse {
    var unreadCount: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and still clears the bit below, so {"unreadCount": null} takes
          // the direct path with a null count.
          unreadCount = nullableIntAdapter.fromJson(reader)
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
    // For {}, mask0 stays -1. Bit 0 therefore stays set, and the defaults constructor applies the
    // declared default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HomeUnreadCountResponse(
          unreadCount = unreadCount,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructor = this.constructorRef ?: HomeUnreadCountResponse::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          unreadCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomeUnreadCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unreadCount")
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.endObject()
  }
}
