/*
 * Converts OGTrack objects to and from JSON using Moshi, with one delegate adapter per field type
 * obtained once from the Moshi instance. fromJson matches each JSON name to an index in options
 * and decodes its value with the matching delegate. It records which names appeared in a bitmask,
 * then builds a default OGTrack and overwrites only those fields. toJson writes all 28 names in a
 * fixed order. The JSON key "goSession" maps to the goSessionId property, and "_id" maps to
 * objectId.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import org.threeten.bp.ZonedDateTime

class OGTrackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGTrack>() {
  /**
   * selectName returns the position of a name in this list, and fromJson's when branches rely on
   * those positions. For example, "_id" is position 24 and so fills objectId. Reordering or
   * inserting names here without renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiVersion", "archiveId",
      "archivedDate", "catalogAuthorName", "category", "coverImage", "coverImageHideOverlays",
      "description", "enrollCount", "enrollDate", "enrolled", "goSession", "identifier", "isPremium",
      "packs", "publishDate", "tags", "title", "trackId", "type", "variables", "createdAt", "deleted",
      "hidden", "_id", "syncTime", "synchronized", "updatedAt")

  /**
   * The name argument only labels the adapter in diagnostics. This one adapter serves every
   * nullable Int field, both apiVersion and enrollCount, just as the nullable String adapter
   * serves all nine string fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?>
      = moshi.adapter(Int::class.javaObjectType, emptySet(), "apiVersion")
  private val nullableStringAdapter: JsonAdapter<String?>
      = moshi.adapter(String::class.java, emptySet(), "archiveId")
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?>
      = moshi.adapter(ZonedDateTime::class.java, emptySet(), "archivedDate")
  private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?>
      = moshi.adapter(OGResourceFile::class.java, emptySet(), "coverImage")
  /**
   * Non-nullable Boolean adapter. A JSON null for coverImageHideOverlays is turned into an
   * exception in fromJson rather than stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean>
      = moshi.adapter(Boolean::class.java, emptySet(), "coverImageHideOverlays")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?>
      = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enrolled")
  // Types.newParameterizedType builds the parameterized List<element> type
  private val nullableListOfOGPackAdapter: JsonAdapter<List<OGPack>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, OGPack::class.java), emptySet(),
      "packs")
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")
  private val nullableListOfOGTrackVariableAdapter: JsonAdapter<List<OGTrackVariable>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, OGTrackVariable::class.java),
      emptySet(), "variables")
  /**
   * Non-nullable counterpart of the ZonedDateTime adapter above, used only for createdAt and
   * updatedAt, which reject null.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime>
      = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")
  /**
   * Used only for the "_id" key. A null there throws, because objectId is read as non-null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  /**
   * Reads one JSON object into a fresh OGTrack. Each locally held value is applied only if its key
   * appeared, so missing keys never clear defaults. A non-object token or malformed JSON fails in
   * the reader. A repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): OGTrack {
    var apiVersion: Int? = null
    var archiveId: String? = null
    var archivedDate: ZonedDateTime? = null
    var catalogAuthorName: String? = null
    var category: String? = null
    var coverImage: OGResourceFile? = null
    var coverImageHideOverlays: Boolean? = null
    var description: String? = null
    var enrollCount: Int? = null
    var enrollDate: ZonedDateTime? = null
    var enrolled: Boolean? = null
    var goSession: String? = null
    var identifier: String? = null
    var isPremium: Boolean? = null
    var packs: List<OGPack>? = null
    var publishDate: ZonedDateTime? = null
    var tags: List<String>? = null
    var title: String? = null
    var trackId: String? = null
    var type: String? = null
    var variables: List<OGTrackVariable>? = null
    var createdAt: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    var objectId: String? = null
    var syncTime: ZonedDateTime? = null
    var synchronized: Boolean? = null
    var updatedAt: ZonedDateTime? = null
    reader.beginObject()
    // Bit n+3 marks that option n was read, so "apiVersion" (0) sets 1 shl 3 and "updatedAt" (27)
    // sets 1 shl 30. Bits 0 to 2 stay unused, and bit 30 is the highest used; one more field would
    // reach the sign bit.
    var setFields : Int = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key with a JSON null still sets its bit. Then null, not the default, ends up in the
          // track.
          apiVersion = nullableIntAdapter.fromJson(reader)
          setFields = setFields or (1 shl 3)
        }
        1 -> {
          archiveId = nullableStringAdapter.fromJson(reader)
          setFields = setFields or (1 shl 4)
        }
        2 -> {
          archivedDate = nullableZonedDateTimeAdapter.fromJson(reader)
          setFields = setFields or (1 shl 5)
        }
        3 -> {
          catalogAuthorName = nullableStringAdapter.fromJson(reader)
          setFields = setFields or (1 shl 6)
        }
        4 -> {
          category = nullableStringAdapter.fromJson(reader)
          setFields = setFields or (1 shl 7)
        }
        5 -> {
          coverImage = nullableOGResourceFileAdapter.fromJson(reader)
          setFields = setFields or (1 shl 8)
        }
        6 -> {
          // Util.unexpectedNull builds a JsonDataException naming the property, the JSON key and
          // the reader path.
          coverImageHideOverlays = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImageHideOverlays", "coverImageHideOverlays", reader)
          setFields = setFields or (1 shl 9)
        }
        7 -> {
          description = nullableStringAdapter.fromJson(reader)
          setFields = setFields or (1 shl 10)
        }
        8 -> {
          enrollCount = nullableIntAdapter.fromJson(reader)
          setFields = setFields or (1 shl 11)
        }
        9 -> {
          enrollDate = nullableZonedDateTimeAdapter.fromJson(reader)
          setFields = setFields or (1 shl 12)
        }
        10 -> {
          enrolled = nullableBooleanAdapter.fromJson(reader)
          setFields = setFields or (1 shl 13)
        }
        11 -> {
          goSession = nullableStringAdapter.fromJson(reader)
          setFields = setFields or (1 shl 14)
        }
        12 -> {
          identifier = nullableStringAdapter.fromJson(reader)
          setFields = setFields or (1 shl 15)
        }
        13 -> {
          isPremium = nullableBooleanAdapter.fromJson(reader)
          setFields = setFields or (1 shl 16)
        }
        14 -> {
          packs = nullableListOfOGPackAdapter.fromJson(reader)
          setFields = setFields or (1 shl 17)
        }
        15 -> {
          publishDate = nullableZonedDateTimeAdapter.fromJson(reader)
          setFields = setFields or (1 shl 18)
        }
        16 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          setFields = setFields or (1 shl 19)
        }
        17 -> {
          title = nullableStringAdapter.fromJson(reader)
          setFields = setFields or (1 shl 20)
        }
        18 -> {
          trackId = nullableStringAdapter.fromJson(reader)
          setFields = setFields or (1 shl 21)
        }
        19 -> {
          type = nullableStringAdapter.fromJson(reader)
          setFields = setFields or (1 shl 22)
        }
        20 -> {
          variables = nullableListOfOGTrackVariableAdapter.fromJson(reader)
          setFields = setFields or (1 shl 23)
        }
        21 -> {
          // Rejects a JSON null for createdAt; its presence bit is never set in that case.
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
          setFields = setFields or (1 shl 24)
        }
        22 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          setFields = setFields or (1 shl 25)
        }
        23 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          setFields = setFields or (1 shl 26)
        }
        24 -> {
          // The exception names both the Kotlin property objectId and the JSON key "_id".
          objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
          setFields = setFields or (1 shl 27)
        }
        25 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          setFields = setFields or (1 shl 28)
        }
        26 -> {
          synchronized = nullableBooleanAdapter.fromJson(reader)
          setFields = setFields or (1 shl 29)
        }
        27 -> {
          updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
          setFields = setFields or (1 shl 30)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // When selectName returns -1 it leaves the name unconsumed. So the name is skipped
          // first, then its whole value, however deeply nested.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left positioned after this object for any caller
    // reading further.
    reader.endObject()
    // Fields absent from the JSON keep the defaults of the new track.
    val result : OGTrack = OGTrack().apply {
      // A clear bit keeps the default that OGTrack() assigned; a set bit takes the parsed value
      // even when null. For example, {"apiVersion": null} sets bit 3 and leaves apiVersion null,
      // while omitting the key keeps the default.
      this.apiVersion = if ((setFields and (1 shl 3)) == 0) this.apiVersion else apiVersion
      this.archiveId = if ((setFields and (1 shl 4)) == 0) this.archiveId else archiveId
      this.archivedDate = if ((setFields and (1 shl 5)) == 0) this.archivedDate else archivedDate
      this.catalogAuthorName = if ((setFields and (1 shl 6)) == 0) this.catalogAuthorName else catalogAuthorName
      this.category = if ((setFields and (1 shl 7)) == 0) this.category else category
      this.coverImage = if ((setFields and (1 shl 8)) == 0) this.coverImage else coverImage
      // The !! cannot fail here: bit 9 is set only after a non-null value was read, since the
      // reading branch throws on null.
      this.coverImageHideOverlays = if ((setFields and (1 shl 9)) == 0) this.coverImageHideOverlays else coverImageHideOverlays!!
      this.description = if ((setFields and (1 shl 10)) == 0) this.description else description
      this.enrollCount = if ((setFields and (1 shl 11)) == 0) this.enrollCount else enrollCount
      this.enrollDate = if ((setFields and (1 shl 12)) == 0) this.enrollDate else enrollDate
      this.enrolled = if ((setFields and (1 shl 13)) == 0) this.enrolled else enrolled
      // The JSON key "goSession" lands in the differently named goSessionId property.
      this.goSessionId = if ((setFields and (1 shl 14)) == 0) this.goSessionId else goSession
      this.identifier = if ((setFields and (1 shl 15)) == 0) this.identifier else identifier
      this.isPremium = if ((setFields and (1 shl 16)) == 0) this.isPremium else isPremium
      this.packs = if ((setFields and (1 shl 17)) == 0) this.packs else packs
      this.publishDate = if ((setFields and (1 shl 18)) == 0) this.publishDate else publishDate
      this.tags = if ((setFields and (1 shl 19)) == 0) this.tags else tags
      this.title = if ((setFields and (1 shl 20)) == 0) this.title else title
      this.trackId = if ((setFields and (1 shl 21)) == 0) this.trackId else trackId
      this.type = if ((setFields and (1 shl 22)) == 0) this.type else type
      this.variables = if ((setFields and (1 shl 23)) == 0) this.variables else variables
      // As with coverImageHideOverlays, the !! relies on the branch for option 21 having thrown on
      // null before setting bit 24.
      this.createdAt = if ((setFields and (1 shl 24)) == 0) this.createdAt else createdAt!!
      this.deleted = if ((setFields and (1 shl 25)) == 0) this.deleted else deleted
      this.hidden = if ((setFields and (1 shl 26)) == 0) this.hidden else hidden
      // objectId is read from "_id". Bit 27 is set only after a non-null string, so the !! holds.
      this.objectId = if ((setFields and (1 shl 27)) == 0) this.objectId else objectId!!
      this.syncTime = if ((setFields and (1 shl 28)) == 0) this.syncTime else syncTime
      this.synchronized = if ((setFields and (1 shl 29)) == 0) this.synchronized else synchronized
      this.updatedAt = if ((setFields and (1 shl 30)) == 0) this.updatedAt else updatedAt!!
    }
    return result
  }

  /**
   * Writes every property in the same order as options, including nulls. The nullable delegates
   * hand nulls to the writer, whose serializeNulls setting decides whether those names appear. A
   * null track itself is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: OGTrack?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiVersion")
    nullableIntAdapter.toJson(writer, value_.apiVersion)
    writer.name("archiveId")
    nullableStringAdapter.toJson(writer, value_.archiveId)
    writer.name("archivedDate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.archivedDate)
    writer.name("catalogAuthorName")
    nullableStringAdapter.toJson(writer, value_.catalogAuthorName)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("coverImage")
    nullableOGResourceFileAdapter.toJson(writer, value_.coverImage)
    writer.name("coverImageHideOverlays")
    // coverImageHideOverlays goes through the non-null Boolean adapter, matching the read side
    // that rejects null.
    booleanAdapter.toJson(writer, value_.coverImageHideOverlays)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("enrollCount")
    nullableIntAdapter.toJson(writer, value_.enrollCount)
    writer.name("enrollDate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.enrollDate)
    writer.name("enrolled")
    nullableBooleanAdapter.toJson(writer, value_.enrolled)
    writer.name("goSession")
    // Writes goSessionId under "goSession", the same key fromJson reads it from, so a round trip
    // keeps the value.
    nullableStringAdapter.toJson(writer, value_.goSessionId)
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value_.identifier)
    writer.name("isPremium")
    nullableBooleanAdapter.toJson(writer, value_.isPremium)
    writer.name("packs")
    nullableListOfOGPackAdapter.toJson(writer, value_.packs)
    writer.name("publishDate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.publishDate)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("trackId")
    nullableStringAdapter.toJson(writer, value_.trackId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("variables")
    nullableListOfOGTrackVariableAdapter.toJson(writer, value_.variables)
    writer.name("createdAt")
    // createdAt and updatedAt use the non-null date adapter, mirroring fromJson's refusal of null
    // for these keys.
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("hidden")
    nullableBooleanAdapter.toJson(writer, value_.hidden)
    writer.name("_id")
    // objectId is written under "_id", pairing with option 24 on the read side.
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
   * Returns "GeneratedJsonAdapter(OGTrack)"; the 44 only sizes the builder's initial buffer.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OGTrack").append(')')
    }
}
