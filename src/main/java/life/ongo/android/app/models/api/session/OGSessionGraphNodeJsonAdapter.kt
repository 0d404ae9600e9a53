/*
 * Converts OGSessionGraphNode to and from JSON objects with the keys "_id", "type" and "next"
 * using Moshi. fromJson accepts keys in any order, skips unknown ones, and fails when "_id" or
 * "type" is null or absent. A bit mask records whether "next" appeared, which decides between the
 * plain constructor and a reflected one that lets the class apply its own default. toJson always
 * writes all three keys.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class OGSessionGraphNodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGSessionGraphNode>() {
  /**
   * The option indexes 0, 1 and 2 match the when branches in fromJson, so reordering these names
   * would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "type", "next")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "nodeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "next")

  /**
   * Filled on the first read that lacks "next", then reused for later reads.
   */
  @Volatile
  private var constructorRef: Constructor<OGSessionGraphNode>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OGSessionGraphNode)"

  override fun fromJson(reader: JsonReader): OGSessionGraphNode {
    var nodeId: String? = null
    var type: String? = null
    var next: String? = null
    // -1 has every bit set; reading "next" turns it into 0xfffffffb, the value tested after
    // endObject.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nodeId = stringAdapter.fromJson(reader)
          if (nodeId == null) {
            throw unexpectedNull("nodeId", "_id", reader)
          }
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          next = nullableStringAdapter.fromJson(reader)
          // Clear bit 2 to mark "next" as present, so its default is not applied
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when "next" was read, so every argument is known and the plain constructor
    // suffices.
    if (mask0 == 0xfffffffb.toInt()) {
      return OGSessionGraphNode(
          nodeId = nodeId ?: throw missingProperty("nodeId", "_id", reader),
          type = type ?: throw missingProperty("type", "type", reader),
          next = next
          )
    } else {
      // The reflected constructor takes the mask plus a null marker, so OGSessionGraphNode fills
      // in its own default for next.
      val localConstructor: Constructor<OGSessionGraphNode> = this.constructorRef ?:
          OGSessionGraphNode::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          nodeId ?: throw missingProperty("nodeId", "_id", reader),
          type ?: throw missingProperty("type", "type", reader),
          next,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OGSessionGraphNode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.nodeId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("next")
    // A null next is still passed on; Moshi writers drop the name and the null unless
    // serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
