/*
 * Converts OGProfileSessionCompleteItem to and from a JSON object with Moshi, mapping the keys
 * "object", "community", "user" and "_id" onto sessionComplete, communityId, userId and objectId,
 * and the remaining keys onto same-named properties. Child adapters are fetched once at
 * construction and shared by both directions. fromJson gathers each key into a local and then
 * copies the locals onto a new item. toJson writes all fourteen keys back in a fixed order.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.session.OGSessionComplete

import org.threeten.bp.ZonedDateTime

class OGProfileSessionCompleteItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGProfileSessionCompleteItem>() {
  /**
   * A key's position here is its branch number in fromJson, so adding or reordering names without
   * renumbering the branches would send values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("object", "_isSeparator",
      "community", "date", "objRef", "objType", "user", "createdAt", "deleted", "hidden", "_id",
      "syncTime", "synchronized", "updatedAt")

  private val nullableOGSessionCompleteAdapter:
      JsonAdapter<OGSessionComplete?> = moshi.adapter(OGSessionComplete::class.java, emptySet(),
      "sessionComplete")

  /**
   * Non-null adapter for _isSeparator; fromJson rejects a JSON null here instead of keeping the
   * default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "_isSeparator")

  /**
   * Shared by the "community", "objRef" and "user" keys, despite the name it was requested with.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "communityId")

  private val nullableZonedDateTimeAdapter:
      JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

  private val nullableOGProfileTimelineTypeAdapter:
      JsonAdapter<OGProfileTimelineType?> = moshi.adapter(OGProfileTimelineType::class.java,
      emptySet(), "objType")

  /**
   * Non-null variant for "createdAt" and "updatedAt", which both reject an explicit JSON null.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  /**
   * javaObjectType gives a boxed Boolean adapter that can yield null for "deleted", "hidden" and
   * "synchronized".
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  /**
   * Keys may arrive in any order; a repeated key overwrites the earlier value because each branch
   * just reassigns its local.
   */
  override fun fromJson(reader: JsonReader): OGProfileSessionCompleteItem {
    var _isSeparator: Boolean? = null
    var sessionComplete: OGSessionComplete? = null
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

    // A local still holding null can't tell an absent key from an explicit null, so these flags
    // record which nullable keys were seen and let an explicit null replace the item's default.
    var __sessionComplete = false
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
      // selectName returns the key's index in options, or -1 for names not listed.
      when (reader.selectName(options)) {
        0 -> {
          sessionComplete = nullableOGSessionCompleteAdapter.fromJson(reader)
          __sessionComplete = true
        }
        1 -> {
          // Util.unexpectedNull builds a JsonDataException naming the property and key, so an
          // explicit null aborts the whole read.
          _isSeparator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_isSeparator",
              "_isSeparator", reader)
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
          // Stored as objectId but read from "_id"; both names go into the error.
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
    reader.endObject()
    // Properties absent from the JSON keep the defaults of a freshly created item.
    return OGProfileSessionCompleteItem().apply {
      // Example: {"_id":"a1","community":null,"extra":5} gives objectId "a1", sets communityId to
      // null because its flag is true, drops "extra", and leaves every other property at its
      // default.
      this.sessionComplete = if (__sessionComplete) sessionComplete else this.sessionComplete
      this._isSeparator = _isSeparator ?: this._isSeparator
      this.communityId = if (__communityId) communityId else this.communityId
      this.date = if (__date) date else this.date
      this.objRef = if (__objRef) objRef else this.objRef
      this.objType = if (__objType) objType else this.objType
      this.userId = if (__userId) userId else this.userId
      // No flag is needed for non-null properties: null here can only mean the key was absent,
      // since an explicit null already threw.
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
   * A null item throws instead of writing JSON null, so callers that may pass null need the
   * nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: OGProfileSessionCompleteItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the options order, nullable ones included; whether a null value shows up
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("object")
    nullableOGSessionCompleteAdapter.toJson(writer, value_.sessionComplete)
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
   * Names the adapter and its target type when printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(${"OGProfileSessionCompleteItem"})"
}
