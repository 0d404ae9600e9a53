/*
 * Converts between JSON objects and OGProfileLegacyComment instances using Moshi. fromJson streams
 * the object's keys, matches each against the options table, reads the value with the member
 * adapter for its type, and keeps it in a per-field local. Only after endObject does it build a
 * default instance and copy over the values that were present. toJson writes the same twelve keys,
 * in the same order and under the same JSON names, so its output reads back through fromJson. The
 * member adapters are resolved once from the Moshi passed to the constructor and are shared by
 * both directions.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

import life.ongo.android.app.models.api.common.OGUser

import org.threeten.bp.ZonedDateTime

/**
 * [JsonAdapter] to deserialize [OGProfileLegacyComment] classes
 */
class OGProfileLegacyCommentJsonAdapter(moshi: Moshi) :
  JsonAdapter<OGProfileLegacyComment>() {

  /**
   * List of json file's fields to iterate
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "likeCount",
    "liked",
    "owner",
    "text",
    "type",
    "createdAt",
    "deleted",
    "hidden",
    "_id",
    "syncTime",
    "synchronized",
    "updatedAt")

  /** [Integer] Adapter */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "likeCount")

  /** [Boolean] Adapter */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "liked")

  /** [OGUser] Adapter */
  private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter<OGUser?>(OGUser::class.java, emptySet(), "owner")

  /** [String] Adapter */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "text")

  /** [ZonedDateTime] Adapter */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "createdAt")

  /** [Boolean] Adapter*/
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "deleted")

  /** [String] Adapter */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "objectId")

  /** [ZonedDateTime] Adapter */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "syncTime")

  /** Returns a string representation of this `JsonAdapter`. This should be suitable for use in error messages and logs. */
  override fun toString() = "GeneratedJsonAdapter(OGProfileLegacyComment)"

  /**
   * Deserializes json files info in a new [OGProfileLegacyComment] instance
   */
  override fun fromJson(reader: JsonReader): OGProfileLegacyComment {
    // Locals hold what was read. For non-null properties a null local can only mean the key never
    // appeared, so the instance's default value is kept later.
    var likeCount: Int? = null
    var liked: Boolean? = null
    // The *Set flags exist only for nullable properties, where null is a legal value: flag 0 means
    // the key was absent and the default is kept, flag 1 means the key was present and its value
    // (possibly null) is written.
    var ownerSet = 0
    var owner: OGUser? = null
    var comment: String? = null
    var commentSet = 0
    var typeSet = 0
    var type: String? = null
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
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the key within options, so each branch number must match
      // the position of its name there. Reordering options without renumbering the branches routes
      // values into the wrong fields.
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unknown key returns -1; both the name and its whole value, nested objects included,
          // are skipped so the reader stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null here raises the exception built by unexpectedNull instead of storing null.
          // A repeated key simply overwrites the earlier value, so the last one wins.
          likeCount = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("likeCount", "likeCount", reader)
        }

        1 -> {
          liked = this.booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("liked", "liked", reader)
        }

        2 -> {
          owner = this.nullableOGUserAdapter.fromJson(reader)
          ownerSet = 1
        }

        3 -> {
          // The JSON key "text" lands in the local comment and later in instance.text. Example:
          // {"text":null} sets comment to null and commentSet to 1, so text becomes null; omitting
          // "text" leaves commentSet at 0 and the default stays.
          comment = this.nullableStringAdapter.fromJson(reader)
          commentSet = 1
        }

        4 -> {
          type = this.nullableStringAdapter.fromJson(reader)
          typeSet = 1
        }

        5 -> {
          createdAt = this.zonedDateTimeAdapter.fromJson(reader)
            ?: throw unexpectedNull("createdAt", "createdAt", reader)
        }

        6 -> {
          deleted = this.nullableBooleanAdapter.fromJson(reader)
          deletedSet = 1
        }

        7 -> {
          hidden = this.nullableBooleanAdapter.fromJson(reader)
          hiddenSet = 1
        }

        8 -> {
          // The JSON key is "_id" while the property is objectId, which is why the error names
          // both.
          id = this.stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("objectId", "_id", reader)
        }

        9 -> {
          syncTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = 1
        }

        10 -> {
          isSynchronized = this.nullableBooleanAdapter.fromJson(reader)
          isSynchronizedSet = 1
        }

        11 -> {
          updatedAt = this.zonedDateTimeAdapter.fromJson(reader)
            ?: throw unexpectedNull("updatedAt", "updatedAt", reader)
        }
      }
    }
    reader.endObject()

    // The instance is made with its no-argument constructor, so its initial property values serve
    // as defaults for every key absent from the input.
    val instance = OGProfileLegacyComment()

    instance.likeCount = likeCount ?: instance.likeCount
    instance.liked = liked ?: instance.liked
    instance.owner = if (ownerSet == 0) instance.owner else owner
    instance.text = if (commentSet == 0) instance.text else comment
    instance.type = if (typeSet == 0) instance.type else type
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
   * A null value throws NullPointerException; callers that need null output wrap the adapter with
   * nullSafe(). Each of the twelve keys is written unconditionally, using the same adapter that
   * reads it.
   */
  override fun toJson(writer: JsonWriter, value_: OGProfileLegacyComment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("likeCount")
    this.intAdapter.toJson(writer, value_.likeCount)
    writer.name("liked")
    this.booleanAdapter.toJson(writer, value_.liked)
    writer.name("owner")
    this.nullableOGUserAdapter.toJson(writer, value_.owner)
    writer.name("text")
    this.nullableStringAdapter.toJson(writer, value_.text)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value_.type)
    writer.name("createdAt")
    this.zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("deleted")
    this.nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("hidden")
    this.nullableBooleanAdapter.toJson(writer, value_.hidden)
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
