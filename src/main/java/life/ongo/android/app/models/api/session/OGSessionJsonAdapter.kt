/*
 * Converts OGSession objects to and from JSON objects with Moshi. The constructor asks the given
 * Moshi instance for one delegate adapter per value type, and fromJson and toJson pass each
 * property through the matching delegate. fromJson starts from a fresh OGSession and overwrites
 * only properties whose keys were read, so absent keys keep the object's own defaults. toJson
 * writes every property in a fixed key order. Two JSON names differ from the property names: pack
 * holds packId and _id holds objectId.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import life.ongo.android.app.lib.SingleToArray
import life.ongo.android.app.models.api.common.OGResourceFile

import org.threeten.bp.ZonedDateTime

class OGSessionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OGSession>() {
  /**
   * selectName returns a position in this list, and each position is wired to one branch in
   * fromJson. Inserting, removing or reordering a name here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowSpeechSynthesis",
      "archiveId", "conditionJoin", "coverImage", "coverImageHideOverlays", "dayOffset",
      "description", "elements", "estimatedTime", "graph", "hideWhatToExpect", "isPremium",
      "ordering", "pack", "requirements", "sets", "title", "type", "createdAt", "deleted",
      "hidden", "_id", "syncTime", "synchronized", "updatedAt")

  /**
   * Shared by every Boolean? property: allowSpeechSynthesis, hideWhatToExpect, deleted, hidden and
   * synchronized. The name argument only labels errors raised while Moshi looks up the adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowSpeechSynthesis")

  /**
   * Reused for the required keys archiveId, conditionJoin and _id. When it yields null, fromJson
   * turns that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "archiveId")

  private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> =
      moshi.adapter(OGResourceFile::class.java, emptySet(), "coverImage")

  /**
   * Boolean::class.java is the primitive boolean type, unlike the javaObjectType used for the
   * nullable adapter above. It serves coverImageHideOverlays and isPremium.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "coverImageHideOverlays")

  /**
   * Shared by dayOffset and estimatedTime.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dayOffset")

  /**
   * Shared by description, pack, title and type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableListOfOGElementAdapter: JsonAdapter<List<OGElement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGElement::class.java), emptySet(),
      "elements")

  private val nullableOGSessionGraphAdapter: JsonAdapter<OGSessionGraph?> =
      moshi.adapter(OGSessionGraph::class.java, emptySet(), "graph")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ordering")

  /**
   * The adapter is looked up with the qualifier annotations read back from this very field by
   * name. Moshi therefore returns whatever adapter is registered for SingleToArray on
   * List<OGSessionRequirement>. The string literal must match the field name, or the lookup fails.
   */
  @field:SingleToArray
  private val nullableListOfNullableOGSessionRequirementAtSingleToArrayAdapter:
          JsonAdapter<List<OGSessionRequirement>?> =
      moshi.adapter<List<OGSessionRequirement>?>(Types.newParameterizedType(List::class.java,
      OGSessionRequirement::class.java), Types.getFieldJsonQualifierAnnotations(javaClass,
      "nullableListOfNullableOGSessionRequirementAtSingleToArrayAdapter"),
      "requirements")

  private val nullableListOfOGSessionSetAdapter:
      JsonAdapter<List<OGSessionSet>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      OGSessionSet::class.java), emptySet(), "sets")

  /**
   * Serves the required createdAt and updatedAt keys. syncTime, which may be null, uses the
   * separate field below.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  /**
   * Expects the reader to sit at the start of an object. beginObject fails on anything else,
   * including a JSON null for the whole session.
   */
  override fun fromJson(reader: JsonReader): OGSession {
    // The *Set flags record which nullable keys were present, so absent ones keep their defaults.
    var allowSpeechSynthesis1: Boolean? = null
    var allowSpeechSynthesisSet: Boolean = false
    // Required keys get no *Set flag. A value read for them is never left null, so null alone
    // means the key was absent.
    var archiveId1: String? = null
    var conditionJoin1: String? = null
    var coverImage1: OGResourceFile? = null
    var coverImageSet: Boolean = false
    var coverImageHideOverlays1: Boolean? = null
    var dayOffset1: Int? = null
    var dayOffsetSet: Boolean = false
    var description1: String? = null
    var descriptionSet: Boolean = false
    var elements1: List<OGElement>? = null
    var elementsSet: Boolean = false
    var estimatedTime1: Int? = null
    var estimatedTimeSet: Boolean = false
    var graph1: OGSessionGraph? = null
    var graphSet: Boolean = false
    var hideWhatToExpect1: Boolean? = null
    var hideWhatToExpectSet: Boolean = false
    var isPremium1: Boolean? = null
    var ordering1: Int? = null
    var packId1: String? = null
    var packIdSet: Boolean = false
    var requirements1: List<OGSessionRequirement>? = null
    var requirementsSet: Boolean = false
    var sets1: List<OGSessionSet>? = null
    var setsSet: Boolean = false
    var title1: String? = null
    var titleSet: Boolean = false
    var type1: String? = null
    var typeSet: Boolean = false
    var createdAt1: ZonedDateTime? = null
    var deleted1: Boolean? = null
    var deletedSet: Boolean = false
    var hidden1: Boolean? = null
    var hiddenSet: Boolean = false
    var objectId1: String? = null
    var syncTime1: ZonedDateTime? = null
    var syncTimeSet: Boolean = false
    var synchronized1: Boolean? = null
    var synchronizedSet: Boolean = false
    var updatedAt1: ZonedDateTime? = null
    reader.beginObject()
    // A key repeated in the input is read again, and its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          allowSpeechSynthesis1 = nullableBooleanAdapter.fromJson(reader)
          allowSpeechSynthesisSet = true
        }
        // An explicit JSON null for a required key aborts parsing. unexpectedNull names both the
        // property and the JSON key.
        1 -> archiveId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("archiveId",
            "archiveId", reader)
        2 -> conditionJoin1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "conditionJoin", "conditionJoin", reader)
        3 -> {
          coverImage1 = nullableOGResourceFileAdapter.fromJson(reader)
          coverImageSet = true
        }
        4 -> coverImageHideOverlays1 = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("coverImageHideOverlays", "coverImageHideOverlays", reader)
        5 -> {
          dayOffset1 = nullableIntAdapter.fromJson(reader)
          dayOffsetSet = true
        }
        6 -> {
          description1 = nullableStringAdapter.fromJson(reader)
          descriptionSet = true
        }
        7 -> {
          elements1 = nullableListOfOGElementAdapter.fromJson(reader)
          elementsSet = true
        }
        8 -> {
          estimatedTime1 = nullableIntAdapter.fromJson(reader)
          estimatedTimeSet = true
        }
        9 -> {
          graph1 = nullableOGSessionGraphAdapter.fromJson(reader)
          graphSet = true
        }
        10 -> {
          hideWhatToExpect1 = nullableBooleanAdapter.fromJson(reader)
          hideWhatToExpectSet = true
        }
        11 -> isPremium1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPremium",
            "isPremium", reader)
        12 -> ordering1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordering",
            "ordering", reader)
        // The JSON key pack fills the property packId.
        13 -> {
          packId1 = nullableStringAdapter.fromJson(reader)
          packIdSet = true
        }
        14 -> {
          // Read through the qualified adapter, so its registered handling of the requirements
          // value applies here.
          requirements1 =
              nullableListOfNullableOGSessionRequirementAtSingleToArrayAdapter.fromJson(reader)
          requirementsSet = true
        }
        15 -> {
          sets1 = nullableListOfOGSessionSetAdapter.fromJson(reader)
          setsSet = true
        }
        16 -> {
          title1 = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        17 -> {
          type1 = nullableStringAdapter.fromJson(reader)
          typeSet = true
        }
        18 -> createdAt1 = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "createdAt", "createdAt", reader)
        19 -> {
          deleted1 = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }
        20 -> {
          hidden1 = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }
        // The property objectId comes from JSON key _id, so the error names both.
        21 -> objectId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
            "_id", reader)
        22 -> {
          syncTime1 = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }
        23 -> {
          synchronized1 = nullableBooleanAdapter.fromJson(reader)
          synchronizedSet = true
        }
        24 -> updatedAt1 = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "updatedAt", "updatedAt", reader)
        -1 -> {
          // When selectName returns -1 it leaves the name unconsumed. Both the name and its value
          // must be skipped to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is positioned after this object for any enclosing
    // parse.
    reader.endObject()
    // Defaults come from OGSession's no-argument constructor, and each assignment below either
    // keeps or replaces them. For example, {"description": null} sets description to null, {}
    // keeps its default, and {"ordering": null} has already thrown.
    val result = OGSession()
    result.allowSpeechSynthesis = if (allowSpeechSynthesisSet) allowSpeechSynthesis1 else
        result.allowSpeechSynthesis
    // An absent required key raises no error. The ?: simply falls back to the constructor default.
    result.archiveId = archiveId1 ?: result.archiveId
    result.conditionJoin = conditionJoin1 ?: result.conditionJoin
    result.coverImage = if (coverImageSet) coverImage1 else result.coverImage
    result.coverImageHideOverlays = coverImageHideOverlays1 ?: result.coverImageHideOverlays
    result.dayOffset = if (dayOffsetSet) dayOffset1 else result.dayOffset
    result.description = if (descriptionSet) description1 else result.description
    result.elements = if (elementsSet) elements1 else result.elements
    result.estimatedTime = if (estimatedTimeSet) estimatedTime1 else result.estimatedTime
    result.graph = if (graphSet) graph1 else result.graph
    result.hideWhatToExpect = if (hideWhatToExpectSet) hideWhatToExpect1 else
        result.hideWhatToExpect
    result.isPremium = isPremium1 ?: result.isPremium
    result.ordering = ordering1 ?: result.ordering
    result.packId = if (packIdSet) packId1 else result.packId
    result.requirements = if (requirementsSet) requirements1 else result.requirements
    result.sets = if (setsSet) sets1 else result.sets
    result.title = if (titleSet) title1 else result.title
    result.type = if (typeSet) type1 else result.type
    result.createdAt = createdAt1 ?: result.createdAt
    result.deleted = if (deletedSet) deleted1 else result.deleted
    result.hidden = if (hiddenSet) hidden1 else result.hidden
    result.objectId = objectId1 ?: result.objectId
    result.syncTime = if (syncTimeSet) syncTime1 else result.syncTime
    result.synchronized = if (synchronizedSet) synchronized1 else result.synchronized
    result.updatedAt = updatedAt1 ?: result.updatedAt
    return result
  }

  /**
   * Writes all properties in the order below, regardless of which keys were read. Moshi drops a
   * name followed by null unless the writer's serializeNulls is on, so null-valued keys may not
   * appear.
   */
  override fun toJson(writer: JsonWriter, value_: OGSession?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowSpeechSynthesis")
    nullableBooleanAdapter.toJson(writer, value_.allowSpeechSynthesis)
    writer.name("archiveId")
    stringAdapter.toJson(writer, value_.archiveId)
    writer.name("conditionJoin")
    stringAdapter.toJson(writer, value_.conditionJoin)
    writer.name("coverImage")
    nullableOGResourceFileAdapter.toJson(writer, value_.coverImage)
    writer.name("coverImageHideOverlays")
    booleanAdapter.toJson(writer, value_.coverImageHideOverlays)
    writer.name("dayOffset")
    nullableIntAdapter.toJson(writer, value_.dayOffset)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("elements")
    nullableListOfOGElementAdapter.toJson(writer, value_.elements)
    writer.name("estimatedTime")
    nullableIntAdapter.toJson(writer, value_.estimatedTime)
    writer.name("graph")
    nullableOGSessionGraphAdapter.toJson(writer, value_.graph)
    writer.name("hideWhatToExpect")
    nullableBooleanAdapter.toJson(writer, value_.hideWhatToExpect)
    writer.name("isPremium")
    booleanAdapter.toJson(writer, value_.isPremium)
    writer.name("ordering")
    intAdapter.toJson(writer, value_.ordering)
    // Mirrors the read side, so packId round-trips under the key pack.
    writer.name("pack")
    nullableStringAdapter.toJson(writer, value_.packId)
    writer.name("requirements")
    nullableListOfNullableOGSessionRequirementAtSingleToArrayAdapter.toJson(writer,
        value_.requirements)
    writer.name("sets")
    nullableListOfOGSessionSetAdapter.toJson(writer, value_.sets)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("createdAt")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("hidden")
    nullableBooleanAdapter.toJson(writer, value_.hidden)
    // objectId goes out under _id, matching the key fromJson reads it from.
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
   * 31 is the exact length of the resulting text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OGSession").append(')') }
}
