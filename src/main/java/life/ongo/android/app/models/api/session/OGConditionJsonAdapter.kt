/*
 * Reads and writes OGCondition as a JSON object through Moshi. The name table drives fromJson:
 * each recognised key is decoded by a shared delegate into a local variable, unknown keys are
 * skipped, and the locals are then applied onto a new OGCondition. toJson emits the eleven keys in
 * the same order, with "_id" carrying objectId. Any key missing from the input leaves that
 * property at its constructor default.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

internal class OGConditionJsonAdapter(moshi: Moshi) : JsonAdapter<OGCondition>() {
  /**
   * selectName answers with an index into this list, so the order must match the numbered branches
   * in fromJson exactly; the four condition keys come before the common OGObject keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("owner",
      "relationship", "stringValue", "type", "createdAt", "deleted", "hidden", "_id", "syncTime",
      "synchronized", "updatedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "owner")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  /**
   * This single adapter is shared by deleted, hidden and synchronized.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  /**
   * objectId goes through a non-null string adapter so that fromJson can reject a JSON null for
   * "_id".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  override fun fromJson(reader: JsonReader): OGCondition {
    reader.beginObject()
    var owner: String? = null
    var relationship: String? = null
    var stringValue: String? = null
    var type: String? = null
    var createdAt: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    var objectId: String? = null
    var syncTime: ZonedDateTime? = null
    var synchronized: Boolean? = null
    var updatedAt: ZonedDateTime? = null
    // Each flag records that its key was present, even with a null value. For {"type": null} the
    // type becomes null, while omitting "type" keeps whatever OGCondition() set.
    var ownerSet = false
    var relationshipSet = false
    var stringValueSet = false
    var typeSet = false
    var deletedSet = false
    var hiddenSet = false
    var syncTimeSet = false
    var synchronizedSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          owner = nullableStringAdapter.fromJson(reader)
          ownerSet = true
        }
        1 -> {
          relationship = nullableStringAdapter.fromJson(reader)
          relationshipSet = true
        }
        2 -> {
          stringValue = nullableStringAdapter.fromJson(reader)
          stringValueSet = true
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          typeSet = true
        }
        4 -> {
          // A JSON null here throws a JsonDataException naming createdAt, and the same holds for
          // "_id" and "updatedAt". These three keep their default only when the key is missing.
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }
        5 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }
        6 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }
        7 -> {
          objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id",
              reader)
        }
        8 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }
        9 -> {
          synchronized = nullableBooleanAdapter.fromJson(reader)
          synchronizedSet = true
        }
        10 -> {
          updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name was not consumed by selectName, so skipName and skipValue together drop the
          // whole entry, nested values included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields without a flag fall back with the elvis operator, so a null local, which can only
    // mean the key was missing, leaves the default untouched.
    return OGCondition().apply {
      this.owner = if (ownerSet) owner else this.owner
      this.relationship = if (relationshipSet) relationship else this.relationship
      this.stringValue = if (stringValueSet) stringValue else this.stringValue
      this.type = if (typeSet) type else this.type
      this.createdAt = createdAt ?: this.createdAt
      this.deleted = if (deletedSet) deleted else this.deleted
      this.hidden = if (hiddenSet) hidden else this.hidden
      this.objectId = objectId ?: this.objectId
      this.syncTime = if (syncTimeSet) syncTime else this.syncTime
      this.synchronized = if (synchronizedSet) synchronized else this.synchronized
      this.updatedAt = updatedAt ?: this.updatedAt
    }
  }

  /**
   * Writes the fields in name-table order. A null property reaches its delegate, and the writer's
   * serializeNulls setting decides whether that key is kept.
   */
  override fun toJson(writer: JsonWriter, value_: OGCondition?) {
    // Passing null is an error here; nullSafe() must wrap the adapter to emit a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("owner")
    nullableStringAdapter.toJson(writer, value_.owner)
    writer.name("relationship")
    nullableStringAdapter.toJson(writer, value_.relationship)
    writer.name("stringValue")
    nullableStringAdapter.toJson(writer, value_.stringValue)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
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

  override fun toString(): String = "GeneratedJsonAdapter(OGCondition)"
}
