/*
 * Converts a home screen card between JSON and OGHomeScreenCard, delegating each field to a Moshi
 * adapter that is looked up once in the constructor, including the adapters for the nested content
 * object and for ZonedDateTime. Most fields are optional and follow a seen-flag pattern that keeps
 * an explicit null apart from a missing key. createdAt, _id and updatedAt are read through
 * non-null adapters and reject an explicit JSON null with an exception. The JSON key _id maps to
 * the objectId property in both directions. toJson writes all twelve keys in the same order as the
 * options list.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

internal class OGHomeScreenCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGHomeScreenCard>() {
  /**
   * Indices 0 to 11 of this list drive the when branches in fromJson, so inserting a name shifts
   * every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("communityId", "content",
      "title", "type", "version", "createdAt", "deleted", "hidden", "_id", "syncTime",
      "synchronized", "updatedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "communityId")

  private val nullableOGHomeScreenCardContentAdapter: JsonAdapter<OGHomeScreenCardContent?> =
      moshi.adapter(OGHomeScreenCardContent::class.java, emptySet(), "content")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  /**
   * createdAt and updatedAt share this adapter, while syncTime reads through a nullable-typed one
   * from an identical lookup, so only the null checks in fromJson make the first two required.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  /**
   * Registered under the property name objectId, although the JSON key read and written for it is
   * _id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append(
      "OGHomeScreenCard").append(')') }

  override fun fromJson(reader: JsonReader): OGHomeScreenCard {
    reader.beginObject()
    var communityId: String? = null
    var communityIdSet: Boolean = false
    var content: OGHomeScreenCardContent? = null
    var contentSet: Boolean = false
    var title: String? = null
    var titleSet: Boolean = false
    var type: String? = null
    var typeSet: Boolean = false
    var version: Int? = null
    var versionSet: Boolean = false
    // The three required properties have no seen-flag: a local that is still null after the loop
    // means the key was absent.
    var createdAt: ZonedDateTime? = null
    var deleted: Boolean? = null
    var deletedSet: Boolean = false
    var hidden: Boolean? = null
    var hiddenSet: Boolean = false
    var objectId: String? = null
    var syncTime: ZonedDateTime? = null
    var syncTimeSet: Boolean = false
    var synchronized: Boolean? = null
    var synchronizedSet: Boolean = false
    var updatedAt: ZonedDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          communityId = nullableStringAdapter.fromJson(reader)
          communityIdSet = true
        }
        1 -> {
          content = nullableOGHomeScreenCardContentAdapter.fromJson(reader)
          contentSet = true
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          typeSet = true
        }
        4 -> {
          version = nullableIntAdapter.fromJson(reader)
          versionSet = true
        }
        5 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader)
          // An explicit null raises a JsonDataException from Util.unexpectedNull that names the
          // property and the JSON key, so parsing stops instead of producing a card without a
          // creation time.
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
          }
        }
        6 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }
        7 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }
        8 -> {
          objectId = stringAdapter.fromJson(reader)
          if (objectId == null) {
            // The message names both objectId and the JSON key _id, so an error can be matched to
            // the payload.
            throw Util.unexpectedNull("objectId", "_id", reader)
          }
        }
        9 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }
        10 -> {
          synchronized = nullableBooleanAdapter.fromJson(reader)
          synchronizedSet = true
        }
        11 -> {
          // updatedAt goes through the same non-null ZonedDateTime adapter, so it is required in
          // the same way as createdAt.
          updatedAt = zonedDateTimeAdapter.fromJson(reader)
          if (updatedAt == null) {
            throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields start from the defaults of the no-argument constructor. Optional fields are
    // overwritten whenever their key appeared, even with null. Required ones are overwritten only
    // when a non-null value was read.
    val result = OGHomeScreenCard()
    result.communityId = if (communityIdSet) communityId else result.communityId
    result.content = if (contentSet) content else result.content
    result.title = if (titleSet) title else result.title
    result.type = if (typeSet) type else result.type
    result.version = if (versionSet) version else result.version
    // The Elvis operator keeps the default when the key was missing: an input without createdAt
    // leaves result.createdAt as the constructor set it.
    result.createdAt = createdAt ?: result.createdAt
    result.deleted = if (deletedSet) deleted else result.deleted
    result.hidden = if (hiddenSet) hidden else result.hidden
    result.objectId = objectId ?: result.objectId
    result.syncTime = if (syncTimeSet) syncTime else result.syncTime
    result.synchronized = if (synchronizedSet) synchronized else result.synchronized
    result.updatedAt = updatedAt ?: result.updatedAt
    return result
  }

  override fun toJson(writer: JsonWriter, value_: OGHomeScreenCard?) {
      // Null input is refused here; wrapping the adapter with nullSafe() writes a JSON null
      // instead.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("communityId")
      nullableStringAdapter.toJson(writer, value_.communityId)
      writer.name("content")
      nullableOGHomeScreenCardContentAdapter.toJson(writer, value_.content)
      writer.name("title")
      nullableStringAdapter.toJson(writer, value_.title)
      writer.name("type")
      nullableStringAdapter.toJson(writer, value_.type)
      writer.name("version")
      nullableIntAdapter.toJson(writer, value_.version)
      writer.name("createdAt")
      zonedDateTimeAdapter.toJson(writer, value_.createdAt)
      writer.name("deleted")
      nullableBooleanAdapter.toJson(writer, value_.deleted)
      writer.name("hidden")
      nullableBooleanAdapter.toJson(writer, value_.hidden)
      // The objectId property is written back under the key _id, which keeps the JSON from toJson
      // readable by fromJson.
      writer.name("_id")
      stringAdapter.toJson(writer, value_.objectId)
      writer.name("syncTime")
      nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
      writer.name("synchronized")
      nullableBooleanAdapter.toJson(writer, value_.synchronized)
      writer.name("updatedAt")
      zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
      writer.endObject()
  }
}
