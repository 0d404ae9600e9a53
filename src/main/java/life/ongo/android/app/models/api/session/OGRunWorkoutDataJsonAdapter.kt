/*
 * Converts OGRunWorkoutData to and from JSON with Moshi, renaming several API keys to different
 * property names, such as "community" to communityId, "startLocation" to startLatLng and "_id" to
 * objectId. The constructor resolves one delegate adapter per value type from the supplied Moshi
 * instance, and both fromJson and toJson route each field through the matching delegate. Reading
 * matches keys by their index in a fixed options table and collects values and presence flags in
 * locals. It then copies them onto a default-constructed instance, so absent keys keep the class
 * defaults. Writing emits every key in the same order as the options table.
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

/**
 * GeneratedJsonAdapter for [OGRunWorkoutData].
 *
 * Handles mapping between API field names (e.g. `"community"`) and Kotlin property names (e.g. `communityId`).
 */
class OGRunWorkoutDataJsonAdapter(moshi: Moshi) : JsonAdapter<OGRunWorkoutData>() {

  // Moshi reader options for the JSON fields
  private val options: JsonReader.Options = JsonReader.Options.of(
    "community", "locationIds", "locations", "mood", "owner",
    "runDistance", "runDuration", "sessionElement", "session",
    "sessionTitle", "source", "sourceId", "sourceName",
    "startDate", "startLocation", "stopLocation", "tags",
    "timezone", "track", "trackTitle", "type",
    "createdAt", "deleted", "hidden", "_id",
    "syncTime", "synchronized", "updatedAt"
  )

  // Individual adapters for each type
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "communityId")
  /**
   * Shared by the "locationIds" and "tags" keys in both directions.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "locationIds")
  /**
   * Element type is OGLocationDataPoint; used only for the "locations" key.
   */
  private val nullableListOfNullableOGLocationDataPointAdapter: JsonAdapter<List<OGLocationDataPoint>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, OGLocationDataPoint::class.java),
      emptySet(),
      "locations"
    )
  /**
   * The boxed Double class selects the adapter for java.lang.Double, which reads a JSON null as
   * null rather than failing as a primitive double would; shared by runDistance and runDuration.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "runDistance")
  /**
   * Shared by startDate and syncTime, both of which may be null.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
    moshi.adapter(ZonedDateTime::class.java, emptySet(), "startDate")
  /**
   * Shared by the "startLocation" and "stopLocation" keys, which map to startLatLng and
   * stopLatLng.
   */
  private val nullableOGCoordinateAdapter: JsonAdapter<OGCoordinate?> =
    moshi.adapter(OGCoordinate::class.java, emptySet(), "startLatLng")
  /**
   * Looks up the same ZonedDateTime type as the nullable adapter above; non-null is enforced only
   * by the throws in fromJson for createdAt and updatedAt.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
    moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")
  /**
   * Boxed Boolean, so null is accepted; shared by deleted, hidden and synchronized.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")
  /**
   * Used only for "_id"; a null read through it is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "objectId")

  /**
   * Deserializes a [OGRunWorkoutData] from a JSON reader.
   *
   * @param reader The Moshi [JsonReader] used for parsing.
   * @return A fully initialized [OGRunWorkoutData] instance.
   * @throws JsonDataException If a non-null field is given as null.
   */
  override fun fromJson(reader: JsonReader): OGRunWorkoutData {
    // Expects the reader to be at the start of a JSON object; any other token makes beginObject
    // throw before any field is read.
    reader.beginObject()

    // Temporary variables and "set" flags for each field
    var communityId: String? = null
    // Each *Set flag records that the key appeared, even with a null value, so an explicit null
    // can overwrite a class default while a missing key leaves the default untouched.
    var communityIdSet = false
    var locationIds: List<String>? = null
    var locationIdsSet = false
    var locations: List<OGLocationDataPoint>? = null
    var locationsSet = false
    var mood: String? = null
    var moodSet = false
    var owner: String? = null
    var ownerSet = false
    var runDistance: Double? = null
    var runDistanceSet = false
    var runDuration: Double? = null
    var runDurationSet = false
    var sessionElementId: String? = null
    var sessionElementIdSet = false
    var sessionId: String? = null
    var sessionIdSet = false
    var sessionTitle: String? = null
    var sessionTitleSet = false
    var source: String? = null
    var sourceSet = false
    var sourceId: String? = null
    var sourceIdSet = false
    var sourceName: String? = null
    var sourceNameSet = false
    var startDate: ZonedDateTime? = null
    var startDateSet = false
    var startLatLng: OGCoordinate? = null
    var startLatLngSet = false
    var stopLatLng: OGCoordinate? = null
    var stopLatLngSet = false
    var tags: List<String>? = null
    var tagsSet = false
    var timezone: String? = null
    var timezoneSet = false
    var trackId: String? = null
    var trackIdSet = false
    var trackTitle: String? = null
    var trackTitleSet = false
    var type: String? = null
    var typeSet = false
    // createdAt, objectId and updatedAt have no flag: a JSON null throws while reading, so a
    // non-null local already proves the key was present.
    var createdAt: ZonedDateTime? = null
    var deleted: Boolean? = null
    var deletedSet = false
    var hidden: Boolean? = null
    var hiddenSet = false
    var objectId: String? = null
    var syncTime: ZonedDateTime? = null
    var syncTimeSet = false
    var synchronized: Boolean? = null
    var synchronizedSet = false
    var updatedAt: ZonedDateTime? = null

    // Loop through the JSON object fields and map them to properties
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so each case number must stay aligned with
      // the position of its name in that table. If a key repeats, it is read again and the last
      // value wins.
      when (reader.selectName(options)) {
        0 -> {
          communityId = nullableStringAdapter.fromJson(reader)
          communityIdSet = true
        }
        1 -> {
          locationIds = nullableListOfStringAdapter.fromJson(reader)
          locationIdsSet = true
        }
        2 -> {
          locations = nullableListOfNullableOGLocationDataPointAdapter.fromJson(reader)
          locationsSet = true
        }
        3 -> {
          mood = nullableStringAdapter.fromJson(reader)
          moodSet = true
        }
        4 -> {
          owner = nullableStringAdapter.fromJson(reader)
          ownerSet = true
        }
        5 -> {
          runDistance = nullableDoubleAdapter.fromJson(reader)
          runDistanceSet = true
        }
        6 -> {
          runDuration = nullableDoubleAdapter.fromJson(reader)
          runDurationSet = true
        }
        7 -> {
          sessionElementId = nullableStringAdapter.fromJson(reader)
          sessionElementIdSet = true
        }
        // The API key "session" fills sessionId, just as "sessionElement" fills sessionElementId
        // in the case above.
        8 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          sessionIdSet = true
        }
        9 -> {
          sessionTitle = nullableStringAdapter.fromJson(reader)
          sessionTitleSet = true
        }
        10 -> {
          source = nullableStringAdapter.fromJson(reader)
          sourceSet = true
        }
        11 -> {
          sourceId = nullableStringAdapter.fromJson(reader)
          sourceIdSet = true
        }
        12 -> {
          sourceName = nullableStringAdapter.fromJson(reader)
          sourceNameSet = true
        }
        13 -> {
          startDate = nullableZonedDateTimeAdapter.fromJson(reader)
          startDateSet = true
        }
        14 -> {
          startLatLng = nullableOGCoordinateAdapter.fromJson(reader)
          startLatLngSet = true
        }
        15 -> {
          stopLatLng = nullableOGCoordinateAdapter.fromJson(reader)
          stopLatLngSet = true
        }
        16 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          tagsSet = true
        }
        17 -> {
          timezone = nullableStringAdapter.fromJson(reader)
          timezoneSet = true
        }
        // The API key "track" fills trackId.
        18 -> {
          trackId = nullableStringAdapter.fromJson(reader)
          trackIdSet = true
        }
        19 -> {
          trackTitle = nullableStringAdapter.fromJson(reader)
          trackTitleSet = true
        }
        20 -> {
          type = nullableStringAdapter.fromJson(reader)
          typeSet = true
        }
        // An explicit null throws through Util.unexpectedNull, whose error names both the property
        // and the JSON key.
        21 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "createdAt", "createdAt", reader
          )
        }
        22 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }
        23 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }
        // "_id" fills objectId and, like createdAt, rejects null.
        24 -> {
          objectId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("objectId", "_id", reader)
        }
        25 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }
        26 -> {
          synchronized = nullableBooleanAdapter.fromJson(reader)
          synchronizedSet = true
        }
        27 -> {
          updatedAt = zonedDateTimeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
        }
        -1 -> {
          // Ignore unknown fields
          reader.skipName()
          // When no option matches, selectName returns -1 without consuming the name, so skipName
          // must run before skipValue discards the value, including any nested object or array.
          reader.skipValue()
        }
      }
    }

    // Consumes the closing brace so the reader is left just past this object for any enclosing
    // adapter.
    reader.endObject()

    // Construct the instance using default values, then override if fields were set
    val result = OGRunWorkoutData()
    // The no-argument constructor supplies the defaults, and each assignment keeps a default
    // unless its flag shows the key was present. For example, {"mood": null} sets mood to null,
    // while {} leaves whatever OGRunWorkoutData() assigned.
    result.communityId = if (communityIdSet) communityId else result.communityId
    result.locationIds = if (locationIdsSet) locationIds else result.locationIds
    result.locations = if (locationsSet) locations else result.locations
    result.mood = if (moodSet) mood else result.mood
    result.owner = if (ownerSet) owner else result.owner
    result.runDistance = if (runDistanceSet) runDistance else result.runDistance
    result.runDuration = if (runDurationSet) runDuration else result.runDuration
    result.sessionElementId = if (sessionElementIdSet) sessionElementId else result.sessionElementId
    result.sessionId = if (sessionIdSet) sessionId else result.sessionId
    result.sessionTitle = if (sessionTitleSet) sessionTitle else result.sessionTitle
    result.source = if (sourceSet) source else result.source
    result.sourceId = if (sourceIdSet) sourceId else result.sourceId
    result.sourceName = if (sourceNameSet) sourceName else result.sourceName
    result.startDate = if (startDateSet) startDate else result.startDate
    result.startLatLng = if (startLatLngSet) startLatLng else result.startLatLng
    result.stopLatLng = if (stopLatLngSet) stopLatLng else result.stopLatLng
    result.tags = if (tagsSet) tags else result.tags
    // Unlike the other flagged fields, timezone also needs a non-null value, so {"timezone": null}
    // keeps the default instead of clearing it.
    result.timezone = if (timezoneSet && timezone != null) timezone else result.timezone
    result.trackId = if (trackIdSet) trackId else result.trackId
    result.trackTitle = if (trackTitleSet) trackTitle else result.trackTitle
    result.type = if (typeSet) type else result.type
    // createdAt can only be null here when the key was absent, and in that case the default stays.
    result.createdAt = createdAt ?: result.createdAt
    result.deleted = if (deletedSet) deleted else result.deleted
    result.hidden = if (hiddenSet) hidden else result.hidden
    // Same rule as createdAt: a missing "_id" keeps the constructor's objectId.
    result.objectId = objectId ?: result.objectId
    result.syncTime = if (syncTimeSet) syncTime else result.syncTime
    result.synchronized = if (synchronizedSet) synchronized else result.synchronized
    result.updatedAt = updatedAt ?: result.updatedAt
    return result
  }

  /**
   * Serializes a [OGRunWorkoutData] object into a JSON writer.
   *
   * @param writer The Moshi [JsonWriter] used for writing JSON.
   * @param value_ The [OGRunWorkoutData] object to serialize.
   */
  override fun toJson(writer: JsonWriter, value_: OGRunWorkoutData?) {
    // A null instance is rejected outright; callers that need to write null wrap this adapter with
    // Moshi's nullSafe().
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    // All 28 keys are written in options order whatever their values; null properties are passed
    // to their adapters as null.
    writer.beginObject()

    // communityId goes out under "community", the reverse of case 0, so that reading back what was
    // written restores the same property.
    writer.name("community")
    nullableStringAdapter.toJson(writer, value_.communityId)

    writer.name("locationIds")
    nullableListOfStringAdapter.toJson(writer, value_.locationIds)

    writer.name("locations")
    nullableListOfNullableOGLocationDataPointAdapter.toJson(writer, value_.locations)

    writer.name("mood")
    nullableStringAdapter.toJson(writer, value_.mood)

    writer.name("owner")
    nullableStringAdapter.toJson(writer, value_.owner)

    writer.name("runDistance")
    nullableDoubleAdapter.toJson(writer, value_.runDistance)

    writer.name("runDuration")
    nullableDoubleAdapter.toJson(writer, value_.runDuration)

    writer.name("sessionElement")
    nullableStringAdapter.toJson(writer, value_.sessionElementId)

    writer.name("session")
    nullableStringAdapter.toJson(writer, value_.sessionId)

    writer.name("sessionTitle")
    nullableStringAdapter.toJson(writer, value_.sessionTitle)

    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)

    writer.name("sourceId")
    nullableStringAdapter.toJson(writer, value_.sourceId)

    writer.name("sourceName")
    nullableStringAdapter.toJson(writer, value_.sourceName)

    writer.name("startDate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.startDate)

    // startLatLng is written under "startLocation" and stopLatLng under "stopLocation", mirroring
    // cases 14 and 15.
    writer.name("startLocation")
    nullableOGCoordinateAdapter.toJson(writer, value_.startLatLng)

    writer.name("stopLocation")
    nullableOGCoordinateAdapter.toJson(writer, value_.stopLatLng)

    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)

    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)

    writer.name("track")
    nullableStringAdapter.toJson(writer, value_.trackId)

    writer.name("trackTitle")
    nullableStringAdapter.toJson(writer, value_.trackTitle)

    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)

    // createdAt, and updatedAt further down, pass through the adapter whose reads reject null.
    writer.name("createdAt")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)

    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)

    writer.name("hidden")
    nullableBooleanAdapter.toJson(writer, value_.hidden)

    // objectId goes out under "_id", the reverse of case 24.
    writer.name("_id")
    stringAdapter.toJson(writer, value_.objectId)

    writer.name("syncTime")
    nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)

    writer.name("synchronized")
    nullableBooleanAdapter.toJson(writer, value_.synchronized)

    writer.name("updatedAt")
    zonedDateTimeAdapter.toJson(writer, value_.updatedAt)

    // Closes the object opened by beginObject; the writer needs each begin matched by an end.
    writer.endObject()
  }

  /**
   * Fixed label naming the handled type, returned whenever the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(OGRunWorkoutData)"
}
