/*
 * Converts OGActivityTemplate objects to and from JSON objects with Moshi. The constructor gets
 * one delegate adapter per value type from the given Moshi. fromJson matches each key against a
 * fixed name table, decodes its value into a local, and then copies the locals onto a new
 * OGActivityTemplate. toJson writes the same eleven keys back in table order, with the JSON key
 * "_id" holding objectId.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

internal class OGActivityTemplateJsonAdapter(moshi: Moshi) :
    JsonAdapter<OGActivityTemplate>() {
  /**
   * The position of each name is the number selectName returns, so the branches in fromJson depend
   * on this exact order; adding or moving a name means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "identifier", "info", "name", "owner", "createdAt", "deleted", "hidden", "_id", "syncTime",
      "synchronized", "updatedAt")

  /**
   * One delegate serves all four optional string fields; the last argument only names a field for
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "identifier")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  /**
   * A non-null string adapter is used for objectId alone, so a JSON null under "_id" is caught in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  override fun fromJson(reader: JsonReader): OGActivityTemplate {
    reader.beginObject()
    var identifier: String? = null
    var info: String? = null
    var name: String? = null
    var owner: String? = null
    var createdAt: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    var objectId: String? = null
    var syncTime: ZonedDateTime? = null
    var synchronized: Boolean? = null
    var updatedAt: ZonedDateTime? = null
    // The Set flags tell a key given as JSON null from a missing key: for {"info": null} infoSet
    // is true and info becomes null, while for {} it stays false and the constructor default is
    // kept.
    var identifierSet = false
    var infoSet = false
    var nameSet = false
    var ownerSet = false
    var deletedSet = false
    var hiddenSet = false
    var syncTimeSet = false
    var synchronizedSet = false
    // A key repeated in the input is read again each time, so its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          identifier = nullableStringAdapter.fromJson(reader)
          identifierSet = true
        }
        1 -> {
          info = nullableStringAdapter.fromJson(reader)
          infoSet = true
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        3 -> {
          owner = nullableStringAdapter.fromJson(reader)
          ownerSet = true
        }
        // createdAt, objectId and updatedAt have no Set flag: an explicit null throws a
        // JsonDataException naming both the property and the JSON key, while a missing key keeps
        // the default.
        4 -> {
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
          // selectName returns -1 without consuming the name, so both the name and its whole value
          // must be skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is created first so that its own initial values can serve as the fallback in each
    // assignment below.
    return OGActivityTemplate().apply {
      this.identifier = if (identifierSet) identifier else this.identifier
      this.info = if (infoSet) info else this.info
      this.name = if (nameSet) name else this.name
      this.owner = if (ownerSet) owner else this.owner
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
   * Always writes every key. A null property is passed on to its delegate, and the writer's
   * serializeNulls setting decides whether that key then shows up.
   */
  override fun toJson(writer: JsonWriter, value_: OGActivityTemplate?) {
    // A null template is rejected rather than written as JSON null; callers that need null support
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value_.identifier)
    writer.name("info")
    nullableStringAdapter.toJson(writer, value_.info)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("owner")
    nullableStringAdapter.toJson(writer, value_.owner)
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

  override fun toString(): String = "GeneratedJsonAdapter(OGActivityTemplate)"
}
