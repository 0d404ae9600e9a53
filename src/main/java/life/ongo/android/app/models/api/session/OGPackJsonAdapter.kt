/*
 * Converts OGPack objects to and from JSON with Moshi. Construction resolves one delegate adapter
 * per value type from the given Moshi, and fromJson and toJson route each property through them.
 * fromJson reads keys by their position in the options table and records which optional keys
 * appeared. It then builds a fresh OGPack and overwrites only what the JSON supplied, while toJson
 * writes all twelve keys in a fixed order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class OGPackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGPack>() {
  /**
   * Order matters: selectName returns the index into this list, and each branch of the when in
   * fromJson relies on that index, so inserting or reordering names means renumbering the
   * branches. The keys "track" and "_id" feed trackId and objectId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "ordering",
      "sessions", "title", "track", "createdAt", "deleted", "hidden", "_id", "syncTime",
      "synchronized", "updatedAt")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ordering")

  private val nullableListOfOGSessionAdapter: JsonAdapter<List<OGSession>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGSession::class.java), emptySet(),
          "sessions")

  /**
   * This non-null adapter is shared by createdAt and updatedAt. The Moshi instance must already
   * know how to adapt ZonedDateTime, because the lookup runs here, in the constructor.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  override fun fromJson(reader: JsonReader): OGPack {
    var description: String? = null
    var ordering: Int? = null
    var sessions: List<OGSession>? = null
    var title: String? = null
    var trackId: String? = null
    var createdAt: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    var objectId: String? = null
    var syncTime: ZonedDateTime? = null
    var synchronized: Boolean? = null
    var updatedAt: ZonedDateTime? = null
    // The Set flags tell an absent key from an explicit JSON null. Both leave the local at null,
    // but only a present key lets that null overwrite the OGPack default.
    var descriptionSet = false
    var orderingSet = false
    var sessionsSet = false
    var titleSet = false
    var trackSet = false
    var deletedSet = false
    var hiddenSet = false
    var syncTimeSet = false
    var synchronizedSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          descriptionSet = true
        }
        1 -> {
          ordering = nullableIntAdapter.fromJson(reader)
          orderingSet = true
        }
        2 -> {
          sessions = nullableListOfOGSessionAdapter.fromJson(reader)
          sessionsSet = true
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        4 -> {
          trackId = nullableStringAdapter.fromJson(reader)
          trackSet = true
        }
        // createdAt, _id and updatedAt reject an explicit null with a JsonDataException naming the
        // property and the JSON key. A missing key is still allowed and keeps the default.
        5 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "createdAt", "createdAt", reader)
        6 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }
        7 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }
        8 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
            "_id", reader)
        9 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }
        10 -> {
          synchronized = nullableBooleanAdapter.fromJson(reader)
          synchronizedSet = true
        }
        11 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "updatedAt", "updatedAt", reader)
      }
    }
    reader.endObject()
    // Starting from a freshly constructed OGPack means any key not seen keeps its constructor
    // default. For example, JSON {"title":null} sets title to null while description keeps its
    // default.
    return OGPack().apply {
      this.description = if (descriptionSet) description else this.description
      this.ordering = if (orderingSet) ordering else this.ordering
      this.sessions = if (sessionsSet) sessions else this.sessions
      this.title = if (titleSet) title else this.title
      this.trackId = if (trackSet) trackId else this.trackId
      // The three required fields need no flag: the local is null only when the key was absent,
      // since an explicit null has already thrown.
      this.createdAt = createdAt ?: this.createdAt
      this.deleted = if (deletedSet) deleted else this.deleted
      this.hidden = if (hiddenSet) hidden else this.hidden
      this.objectId = objectId ?: this.objectId
      this.syncTime = if (syncTimeSet) syncTime else this.syncTime
      this.synchronized = if (synchronizedSet) synchronized else this.synchronized
      this.updatedAt = updatedAt ?: this.updatedAt
    }
  }

  override fun toJson(writer: JsonWriter, value_: OGPack?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether null values actually appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("ordering")
    nullableIntAdapter.toJson(writer, value_.ordering)
    writer.name("sessions")
    nullableListOfOGSessionAdapter.toJson(writer, value_.sessions)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("track")
    nullableStringAdapter.toJson(writer, value_.trackId)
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
   * This is only a debugging label; 37 is just the StringBuilder's initial capacity, not a limit.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OGPack").append(')') }
}
