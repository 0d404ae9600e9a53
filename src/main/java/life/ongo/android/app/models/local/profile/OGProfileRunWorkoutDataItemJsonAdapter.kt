/*
 * Converts between JSON objects and OGProfileRunWorkoutDataItem instances with Moshi, using a
 * read-then-assign pattern. fromJson collects each recognised key into a local, then copies
 * present values onto a freshly constructed instance whose own initial values fill any gaps.
 * Several JSON keys differ from property names: "object" maps to runWorkoutData, "community" to
 * communityId, "user" to userId and "_id" to objectId. toJson writes all fourteen keys under those
 * JSON names, in options order, so output and input share one format. Member adapters are looked
 * up once at construction, and some are shared, such as one nullable String adapter for community,
 * objRef and user.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.session.OGRunWorkoutData

import org.threeten.bp.ZonedDateTime

/**
 * [JsonAdapter] to deserialize [OGProfileRunWorkoutDataItem] classes
 */
class OGProfileRunWorkoutDataItemJsonAdapter(moshi: Moshi) :
  JsonAdapter<OGProfileRunWorkoutDataItem>() {

  /**
   * List of json file's fields to iterate
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "object",
    "_isSeparator",
    "community",
    "date",
    "objRef",
    "objType",
    "user",
    "createdAt",
    "deleted",
    "hidden",
    "_id",
    "syncTime",
    "synchronized",
    "updatedAt")

  /** [OGRunWorkoutData] Adapter */
  private val nullableOGRunWorkoutDataAdapter: JsonAdapter<OGRunWorkoutData?> = moshi.adapter<OGRunWorkoutData?>(OGRunWorkoutData::class.java, emptySet(), "runWorkoutData")

  /** [Boolean] Adapter */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "_isSeparator")

  /** [String] Adapter */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "communityId")

  /** [ZonedDateTime] Adapter */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "date")

  /** [OGProfileTimelineType] Adapter */
  private val nullableOGProfileTimelineTypeAdapter: JsonAdapter<OGProfileTimelineType?> = moshi.adapter<OGProfileTimelineType?>(OGProfileTimelineType::class.java, emptySet(), "objType")

  /** [ZonedDateTime] Adapter */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "createdAt")

  /** [Boolean] Adapter*/
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "deleted")

  /** [String] Adapter */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "objectId")

  /** Returns a string representation of this `JsonAdapter`. This should be suitable for use in error messages and logs. */
  override fun toString() = "GeneratedJsonAdapter(OGProfileRunWorkoutDataItem)"

  /**
   * Deserializes json files info in a new [OGProfileRunWorkoutDataItem] instance
   */
  override fun fromJson(reader: JsonReader): OGProfileRunWorkoutDataItem {
    // runWorkoutSet pairs with the nullable value so that an explicit "object": null can clear the
    // property, while a missing "object" leaves the instance's initial value in place.
    var runWorkoutData: OGRunWorkoutData? = null
    var runWorkoutSet = 0
    // isSeparator, createdAt, id and updatedAt have no flag: a JSON null for any of them throws,
    // so a null local can only mean the key was absent.
    var isSeparator: Boolean? = null
    var communityId: String? = null
    var communitySet = 0
    var date: ZonedDateTime? = null
    var dateSet = 0
    var objRef: String? = null
    var objRefSet = 0
    var objType: OGProfileTimelineType? = null
    var objTypeSet = 0
    var userId: String? = null
    var userIdSet = 0
    var createdAt: ZonedDateTime? = null
    var deleted: Boolean? = null
    var deletedSet = 0
    var hidden: Boolean? = null
    var hiddenSet = 0
    var id: String? = null
    var syncTime: ZonedDateTime? = null
    var syncTimeSet = 0
    var isSynchronized: Boolean? = null
    var isSynchronizedSet = 0
    var updatedAt: ZonedDateTime? = null
    // beginObject requires the next token to open an object; each loop pass then consumes exactly
    // one name and its value.
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are positions in options, so 0 is "object" and 13 is "updatedAt". A key
      // that matches none of them yields -1.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unmatched keys are dropped rather than failing the parse; skipValue consumes a nested
          // array or object whole.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // The nested value is parsed by the adapter Moshi holds for OGRunWorkoutData, and any
          // exception it raises propagates out of this method.
          runWorkoutData = this.nullableOGRunWorkoutDataAdapter.fromJson(reader)
          runWorkoutSet = 1
        }

        1 -> {
          // "_isSeparator" uses the non-null Boolean adapter. {"_isSeparator": null} throws an
          // error naming both the property and the JSON key, while leaving the key out keeps the
          // default.
          isSeparator = this.booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("_isSeparator", "_isSeparator", reader)
        }

        2 -> {
          communityId = this.nullableStringAdapter.fromJson(reader)
          communitySet = 1
        }

        3 -> {
          // date and syncTime share the nullable ZonedDateTime adapter, while createdAt and
          // updatedAt use the non-null one, which rejects null.
          date = this.nullableZonedDateTimeAdapter.fromJson(reader)
          dateSet = 1
        }

        4 -> {
          objRef = this.nullableStringAdapter.fromJson(reader)
          objRefSet = 1
        }

        5 -> {
          objType = this.nullableOGProfileTimelineTypeAdapter.fromJson(reader)
          objTypeSet = 1
        }

        6 -> {
          userId = this.nullableStringAdapter.fromJson(reader)
          userIdSet = 1
        }

        7 -> {
          createdAt = this.zonedDateTimeAdapter.fromJson(reader)
            ?: throw unexpectedNull("createdAt", "createdAt", reader)
        }

        8 -> {
          deleted = this.nullableBooleanAdapter.fromJson(reader)
          deletedSet = 1
        }

        9 -> {
          hidden = this.nullableBooleanAdapter.fromJson(reader)
          hiddenSet = 1
        }

        10 -> {
          id = this.stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("objectId", "_id", reader)
        }

        11 -> {
          syncTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = 1
        }

        12 -> {
          isSynchronized = this.nullableBooleanAdapter.fromJson(reader)
          isSynchronizedSet = 1
        }

        13 -> {
          updatedAt = this.zonedDateTimeAdapter.fromJson(reader)
            ?: throw unexpectedNull("updatedAt", "updatedAt", reader)
        }
      }
    }
    // endObject consumes the closing brace, and construction begins only after it, so an exception
    // during reading never yields a partly filled instance.
    reader.endObject()

    val instance = OGProfileRunWorkoutDataItem()

    // Worked case: the input {"_id":"a","object":null} gives runWorkoutSet 1 and runWorkoutData
    // null, so the property is set to null. objRefSet stays 0, so objRef keeps its initial value,
    // and id "a" replaces objectId.
    instance.runWorkoutData = if (runWorkoutSet == 0) instance.runWorkoutData else runWorkoutData
    instance._isSeparator = isSeparator ?: instance._isSeparator
    instance.communityId = if (communitySet == 0) instance.communityId else communityId
    instance.date = if (dateSet == 0) instance.date else date
    instance.objRef = if (objRefSet == 0) instance.objRef else objRef
    instance.objType = if (objTypeSet == 0) instance.objType else objType
    instance.userId = if (userIdSet == 0) instance.userId else userId
    instance.createdAt = createdAt ?: instance.createdAt
    instance.deleted = if (deletedSet == 0) instance.deleted else deleted
    instance.hidden = if (hiddenSet == 0) instance.hidden else hidden
    instance.objectId = id ?: instance.objectId
    instance.syncTime = if (syncTimeSet == 0) instance.syncTime else syncTime
    instance.synchronized = if (isSynchronizedSet == 0) instance.synchronized else isSynchronized
    instance.updatedAt = updatedAt ?: instance.updatedAt
    return instance
  }

  /**
   * Serializes [OGProfileRunWorkoutDataItem] values
   */
  override fun toJson(writer: JsonWriter, value_: OGProfileRunWorkoutDataItem?) {
    // Null input throws instead of writing a JSON null; wrapping the adapter with nullSafe()
    // handles that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("object")
    this.nullableOGRunWorkoutDataAdapter.toJson(writer, value_.runWorkoutData)
    writer.name("_isSeparator")
    this.booleanAdapter.toJson(writer, value_._isSeparator)
    writer.name("community")
    this.nullableStringAdapter.toJson(writer, value_.communityId)
    writer.name("date")
    this.nullableZonedDateTimeAdapter.toJson(writer, value_.date)
    writer.name("objRef")
    this.nullableStringAdapter.toJson(writer, value_.objRef)
    writer.name("objType")
    this.nullableOGProfileTimelineTypeAdapter.toJson(writer, value_.objType)
    writer.name("user")
    this.nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("createdAt")
    this.zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("deleted")
    this.nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("hidden")
    this.nullableBooleanAdapter.toJson(writer, value_.hidden)
    // Written under "_id", the key that fromJson maps back to objectId, so a written item reads
    // back into the same property.
    writer.name("_id")
    this.stringAdapter.toJson(writer, value_.objectId)
    writer.name("syncTime")
    this.nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
    writer.name("synchronized")
    this.nullableBooleanAdapter.toJson(writer, value_.synchronized)
    writer.name("updatedAt")
    this.zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
