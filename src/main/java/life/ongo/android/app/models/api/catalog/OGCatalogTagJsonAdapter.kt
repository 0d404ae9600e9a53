/*
 * Reads and writes OGCatalogTag as a JSON object with ten keys: its own three fields plus the
 * seven inherited from OGObject. fromJson matches each key by its index in options and decodes the
 * value with a per-type delegate adapter taken from the Moshi instance. It then builds a fresh
 * OGCatalogTag and copies over only the keys that appeared. toJson writes all ten keys in a fixed
 * order.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

public class OGCatalogTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGCatalogTag>() {
  /**
   * The position of each name here is the index selectName returns, so the cases in fromJson must
   * follow this order; for example "_id" is index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("community", "name",
      "resourceFile", "createdAt", "deleted", "hidden", "_id", "syncTime", "synchronized",
      "updatedAt")

  /**
   * One nullable String delegate serves community, name and resourceFile alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "communityId")

  /**
   * Non-null delegate for createdAt and updatedAt; a JSON null for either is rejected in fromJson.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "deleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  override fun toString() = buildString(43) {
      append("GeneratedJsonAdapter(").append("OGCatalogTag").append(')') }

  /**
   * Each field has a value plus a _set flag, so a key present with null differs from an absent
   * key. An absent key keeps the default from the OGCatalogTag constructor, such as a random UUID
   * objectId or the current time for createdAt. A present null overwrites the default, so
   * {"_id":"a","hidden":null} yields hidden null but deleted false.
   */
  override fun fromJson(reader: JsonReader): OGCatalogTag? {
    var communityId_set = false
    var communityId: String? = null
    var name_set = false
    var name: String? = null
    var resourceFileId_set = false
    var resourceFileId: String? = null
    var createdAt_set = false
    var createdAt: ZonedDateTime? = null
    var deleted_set = false
    var deleted: Boolean? = null
    var hidden_set = false
    var hidden: Boolean? = null
    var objectId_set = false
    var objectId: String? = null
    var syncTime_set = false
    var syncTime: ZonedDateTime? = null
    var synchronized_set = false
    var synchronized: Boolean? = null
    var updatedAt_set = false
    var updatedAt: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
            // Unknown keys are consumed together with their values so the loop can move on to the
            // next name.
            reader.skipName()
            reader.skipValue()
          }
        0 -> {
          communityId = this.nullableStringAdapter.fromJson(reader)
          communityId_set = true
        }
        1 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          name_set = true
        }
        2 -> {
          resourceFileId = this.nullableStringAdapter.fromJson(reader)
          resourceFileId_set = true
        }
        3 -> {
          createdAt = this.zonedDateTimeAdapter.fromJson(reader)
          // createdAt, _id and updatedAt are non-null properties, so an explicit null fails here,
          // naming the field and the JSON key, rather than later.
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
          }
          createdAt_set = true
        }
        4 -> {
          deleted = this.nullableBooleanAdapter.fromJson(reader)
          deleted_set = true
        }
        5 -> {
          hidden = this.nullableBooleanAdapter.fromJson(reader)
          hidden_set = true
        }
        6 -> {
          objectId = this.stringAdapter.fromJson(reader)
          if (objectId == null) {
            throw Util.unexpectedNull("objectId", "_id", reader)
          }
          objectId_set = true
        }
        7 -> {
          syncTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
          syncTime_set = true
        }
        8 -> {
          synchronized = this.nullableBooleanAdapter.fromJson(reader)
          synchronized_set = true
        }
        9 -> {
          updatedAt = this.zonedDateTimeAdapter.fromJson(reader)
          if (updatedAt == null) {
            throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
          }
          updatedAt_set = true
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The object is built only after the whole JSON object is read, so defaults come from the
    // constructor and only keys that were seen replace them.
    val result = OGCatalogTag()
    result.communityId = if (communityId_set) communityId else result.communityId
    result.name = if (name_set) name else result.name
    result.resourceFileId = if (resourceFileId_set) resourceFileId else result.resourceFileId
    // The !! holds because a null value would already have thrown before the flag was set.
    result.createdAt = if (createdAt_set) createdAt!! else result.createdAt
    result.deleted = if (deleted_set) deleted else result.deleted
    result.hidden = if (hidden_set) hidden else result.hidden
    result.objectId = if (objectId_set) objectId!! else result.objectId
    result.syncTime = if (syncTime_set) syncTime else result.syncTime
    result.synchronized = if (synchronized_set) synchronized else result.synchronized
    result.updatedAt = if (updatedAt_set) updatedAt!! else result.updatedAt
    return result
  }

  /**
   * Every property is written, nullable ones included; null values pass through the delegates, so
   * whether they appear depends on the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, `value_`: OGCatalogTag?) {
    if (`value_` == null) {
      // A null tag is rejected rather than written as JSON null; wrapping this adapter with
      // nullSafe() covers that case.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("community")
    this.nullableStringAdapter.toJson(writer, `value_`.communityId)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, `value_`.name)
    writer.name("resourceFile")
    this.nullableStringAdapter.toJson(writer, `value_`.resourceFileId)
    writer.name("createdAt")
    this.zonedDateTimeAdapter.toJson(writer, `value_`.createdAt)
    writer.name("deleted")
    this.nullableBooleanAdapter.toJson(writer, `value_`.deleted)
    writer.name("hidden")
    this.nullableBooleanAdapter.toJson(writer, `value_`.hidden)
    writer.name("_id")
    this.stringAdapter.toJson(writer, `value_`.objectId)
    writer.name("syncTime")
    this.nullableZonedDateTimeAdapter.toJson(writer, `value_`.syncTime)
    writer.name("synchronized")
    this.nullableBooleanAdapter.toJson(writer, `value_`.synchronized)
    writer.name("updatedAt")
    this.zonedDateTimeAdapter.toJson(writer, `value_`.updatedAt)
    writer.endObject()
  }
}
