/*
 * Reads and writes OGProfileTrackCompleteItem as a JSON object through Moshi, with the
 * track-completion payload under "object", communityId under "community", userId under "user" and
 * objectId under "_id". Adapters for each value type are looked up once when this adapter is built
 * and reused for every call. fromJson fills locals while scanning keys and applies them to a new
 * item at the end. toJson emits the same fourteen keys in the order of options.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.session.OGTrackComplete

import org.threeten.bp.ZonedDateTime

class OGProfileTrackCompleteItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGProfileTrackCompleteItem>() {
  /**
   * Order matters: selectName yields an index into this list, and each index is hard-wired to one
   * branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("object", "_isSeparator",
      "community", "date", "objRef", "objType", "user", "createdAt", "deleted", "hidden", "_id",
      "syncTime", "synchronized", "updatedAt")

  /**
   * Nullable, so "object": null is accepted and recorded through __trackComplete.
   */
  private val nullableOGTrackCompleteAdapter: JsonAdapter<OGTrackComplete?> =
      moshi.adapter(OGTrackComplete::class.java, emptySet(), "trackComplete")

  /**
   * Used for _isSeparator, which may be missing but not null in the JSON.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "_isSeparator")

  /**
   * One adapter serves all three nullable string keys: "community", "objRef" and "user".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "communityId")

  /**
   * Shared by "date" and "syncTime".
   */
  private val nullableZonedDateTimeAdapter:
      JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

  private val nullableOGProfileTimelineTypeAdapter:
      JsonAdapter<OGProfileTimelineType?> = moshi.adapter(OGProfileTimelineType::class.java,
      emptySet(), "objType")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  /**
   * Boxed Boolean via javaObjectType, so "deleted", "hidden" and "synchronized" can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  /**
   * If a key appears twice, the last value read wins.
   */
  override fun fromJson(reader: JsonReader): OGProfileTrackCompleteItem {
    var _isSeparator: Boolean? = null
    var trackComplete: OGTrackComplete? = null
    var communityId: String? = null
    var date: ZonedDateTime? = null
    var objRef: String? = null
    var objType: OGProfileTimelineType? = null
    var userId: String? = null
    var createdAt: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    var objectId: String? = null
    var syncTime: ZonedDateTime? = null
    var synchronized: Boolean? = null
    var updatedAt: ZonedDateTime? = null

    // Each flag turns true once its key is read, even with a null value; the apply block uses it
    // to decide between the read value and the default.
    var __trackComplete = false
    var __communityId = false
    var __date = false
    var __objRef = false
    var __objType = false
    var __userId = false
    var __deleted = false
    var __hidden = false
    var __syncTime = false
    var __synchronized = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside options give -1 and land in the skip branch below.
      when (reader.selectName(options)) {
        0 -> {
          trackComplete = nullableOGTrackCompleteAdapter.fromJson(reader)
          __trackComplete = true
        }
        1 -> {
          // An explicit null for a non-null property raises a JsonDataException from
          // Util.unexpectedNull and ends the read.
          _isSeparator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_isSeparator", "_isSeparator", reader)
        }
        2 -> {
          communityId = nullableStringAdapter.fromJson(reader)
          __communityId = true
        }
        3 -> {
          date = nullableZonedDateTimeAdapter.fromJson(reader)
          __date = true
        }
        4 -> {
          objRef = nullableStringAdapter.fromJson(reader)
          __objRef = true
        }
        5 -> {
          objType = nullableOGProfileTimelineTypeAdapter.fromJson(reader)
          __objType = true
        }
        6 -> {
          userId = nullableStringAdapter.fromJson(reader)
          __userId = true
        }
        7 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }
        8 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          __deleted = true
        }
        9 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          __hidden = true
        }
        10 -> {
          // The error message reports both the property name and its JSON key "_id".
          objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id",
              reader)
        }
        11 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          __syncTime = true
        }
        12 -> {
          synchronized = nullableBooleanAdapter.fromJson(reader)
          __synchronized = true
        }
        13 -> {
          updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Any exception above leaves the method before an item is constructed, so no partly filled
    // item escapes.
    reader.endObject()
    // Properties absent from the JSON keep the defaults of a freshly created item.
    return OGProfileTrackCompleteItem().apply {
      // Example: if "object" is present as null, the flag is true and trackComplete becomes null;
      // if the key is missing, the item keeps its own initial value.
      this.trackComplete = if (__trackComplete) {
        trackComplete
      } else {
        this.trackComplete
      }
      // An elvis suffices for the four non-null properties, since a null local can only mean the
      // key never appeared.
      this._isSeparator = _isSeparator ?: this._isSeparator
      this.communityId = if (__communityId) communityId else this.communityId
      this.date = if (__date) date else this.date
      this.objRef = if (__objRef) objRef else this.objRef
      this.objType = if (__objType) objType else this.objType
      this.userId = if (__userId) userId else this.userId
      this.createdAt = createdAt ?: this.createdAt
      this.deleted = if (__deleted) deleted else this.deleted
      this.hidden = if (__hidden) hidden else this.hidden
      this.objectId = objectId ?: this.objectId
      this.syncTime = if (__syncTime) syncTime else this.syncTime
      this.synchronized = if (__synchronized) synchronized else this.synchronized
      this.updatedAt = updatedAt ?: this.updatedAt
    }
  }

  /**
   * Rejects a null item with NullPointerException; writing a nullable item requires nullSafe()
   * around this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: OGProfileTrackCompleteItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including nulls, so whether null entries survive is decided by
    // the writer's serializeNulls flag.
    writer.beginObject()
    writer.name("object")
    nullableOGTrackCompleteAdapter.toJson(writer, value_.trackComplete)
    writer.name("_isSeparator")
    booleanAdapter.toJson(writer, value_._isSeparator)
    writer.name("community")
    nullableStringAdapter.toJson(writer, value_.communityId)
    writer.name("date")
    nullableZonedDateTimeAdapter.toJson(writer, value_.date)
    writer.name("objRef")
    nullableStringAdapter.toJson(writer, value_.objRef)
    writer.name("objType")
    nullableOGProfileTimelineTypeAdapter.toJson(writer, value_.objType)
    writer.name("user")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("createdAt")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("hidden")
    nullableBooleanAdapter.toJson(writer, value_.hidden)
    // The read side takes objectId from "_id", so this key keeps a round trip symmetric.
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

  /**
   * Identifies this adapter and its item type in printed output.
   */
  override fun toString(): String = "GeneratedJsonAdapter(${"OGProfileTrackCompleteItem"})"
}
