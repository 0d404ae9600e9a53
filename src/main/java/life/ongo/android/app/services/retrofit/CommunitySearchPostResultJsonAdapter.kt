/*
 * Converts CommunitySearchPostResult to and from JSON, mapping the keys "_id", "type" and "object"
 * onto objectId, type and obj. fromJson reads keys in any order, skips unknown ones and calls the
 * constructor directly, since no parameter has a default. All three values are required and must
 * be non-null. toJson writes them back under the same JSON names.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.community.OGCommunityPost

/**
 * Generated code.
 */
public class CommunitySearchPostResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommunitySearchPostResult>() {
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CommunitySearchPostResult").append(')')
    }

  /**
   * The indices 0, 1 and 2 returned by selectName line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "type", "object")

  /**
   * Used for both objectId and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val oGCommunityPostAdapter: JsonAdapter<OGCommunityPost> =
      moshi.adapter(OGCommunityPost::class.java, emptySet(), "obj")

  public override fun fromJson(reader: JsonReader): CommunitySearchPostResult {
    var objectId: String? = null
    var type: String? = null
    var obj: OGCommunityPost? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // objectId is non-null
          objectId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("objectId", "_id", reader)
        }
        1 -> {
          // type is non-null
          type = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
          // obj is non-null
          obj = oGCommunityPostAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("obj", "object", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty reports both the Kotlin
    // property and its JSON key, for example obj and object.
    return CommunitySearchPostResult(
        objectId = objectId ?: throw Util.missingProperty("objectId", "_id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        obj = obj ?: throw Util.missingProperty("obj", "object", reader)
    )
  }

  /**
   * Throws on a null value instead of writing a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: CommunitySearchPostResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("object")
    oGCommunityPostAdapter.toJson(writer, value_.obj)
    writer.endObject()
  }
}
