/*
 * Converts OGElement objects to and from JSON objects using Moshi. The constructor resolves one
 * sub-adapter per value type from the given Moshi instance. fromJson matches each key against a
 * fixed name table, parses its value into a local variable, and then copies those values onto a
 * freshly constructed OGElement. Properties whose key was absent keep whatever OGElement() starts
 * with. toJson writes all 22 keys in one fixed order and names each value's JSON key explicitly,
 * so trackSession carries sessionId and _id carries objectId.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull
import life.ongo.android.app.models.api.common.OGResourceFile
import org.threeten.bp.ZonedDateTime

/**
 * The sub-adapters are fields set once at construction, so every read and write reuses them
 * instead of asking Moshi for an adapter on each call.
 */
public class OGElementJsonAdapter(moshi: Moshi) : JsonAdapter<OGElement>() {
  /**
   * selectName returns a key's position in this table, so these positions must match the when
   * branches in fromJson. For example, "_id" sits at index 18 and lands in objectId. Reordering or
   * inserting a name here without renumbering the branches would send values to the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activityTemplates",
      "captureMetrics", "conditionJoin", "conditions", "content", "description",
      "infoDescription", "infoResourceFile", "infoTitle", "isHiddenInPreview", "ordering",
      "resourceFile", "trackSession", "title", "type", "createdAt", "deleted", "hidden", "_id",
      "syncTime", "synchronized", "updatedAt")

  /**
   * The list adapters delegate parsing of each element to whatever adapter Moshi supplies for the
   * element class. They may return null, and the caller stores that null as-is.
   */
  private val nullableListOfOGActivityTemplateAdapter: JsonAdapter<List<OGActivityTemplate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGActivityTemplate::class.java),
      emptySet(), "activityTemplates")

  private val nullableListOfOGActivityMetricAdapter: JsonAdapter<List<OGActivityMetric>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGActivityMetric::class.java),
      emptySet(), "captureMetrics")

  /**
   * One non-null string adapter serves conditionJoin, trackSession, type and _id. In fromJson each
   * of these is followed by a null check that throws.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "conditionJoin")

  private val nullableListOfOGConditionAdapter: JsonAdapter<List<OGCondition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGCondition::class.java),
      emptySet(), "conditions")

  private val nullableOGElementContentAdapter: JsonAdapter<OGElementContent?> =
      moshi.adapter(OGElementContent::class.java, emptySet(), "content")

  /**
   * Shared by description, infoDescription, infoTitle and title, all of which accept an explicit
   * JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Shared by infoResourceFile and resourceFile.
   */
  private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> =
      moshi.adapter(OGResourceFile::class.java, emptySet(), "infoResourceFile")

  /**
   * The boxed Boolean type (javaObjectType) lets this adapter yield null. It is shared by
   * isHiddenInPreview, deleted, hidden and synchronized.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHiddenInPreview")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ordering")

  /**
   * Used for createdAt and updatedAt, which fromJson treats as required. syncTime has its own
   * nullable adapter declared below.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  /**
   * Gives a fixed label for logs and error output. The 31-character result
   * "GeneratedJsonAdapter(OGElement)" fits the initial capacity of 35.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OGElement").append(')') }

  /**
   * Reads one JSON object and returns a new OGElement. A key that appears twice keeps its last
   * value, because each branch simply reassigns its local.
   */
  public override fun fromJson(reader: JsonReader): OGElement {
    var activityTemplates: List<OGActivityTemplate>? = null
    // The Set flags separate "key present with null" from "key absent" for nullable properties.
    // With {"description": null} the property becomes null. If the key is missing, the default
    // from OGElement() stays.
    var activityTemplatesSet: Boolean = false
    var captureMetrics: List<OGActivityMetric>? = null
    var captureMetricsSet: Boolean = false
    var conditionJoin: String? = null
    var conditions: List<OGCondition>? = null
    var conditionsSet: Boolean = false
    var content: OGElementContent? = null
    var contentSet: Boolean = false
    var description: String? = null
    var descriptionSet: Boolean = false
    var infoDescription: String? = null
    var infoDescriptionSet: Boolean = false
    var infoResourceFile: OGResourceFile? = null
    var infoResourceFileSet: Boolean = false
    var infoTitle: String? = null
    var infoTitleSet: Boolean = false
    var isHiddenInPreview: Boolean? = null
    var isHiddenInPreviewSet: Boolean = false
    var ordering: Int? = null
    var resourceFile: OGResourceFile? = null
    var resourceFileSet: Boolean = false
    var sessionId: String? = null
    var title: String? = null
    var titleSet: Boolean = false
    var type: String? = null
    var createdAt: ZonedDateTime? = null
    var deleted: Boolean? = null
    var deletedSet: Boolean = false
    var hidden: Boolean? = null
    var hiddenSet: Boolean = false
    var objectId: String? = null
    var syncTime: ZonedDateTime? = null
    var syncTimeSet: Boolean = false
    var synchronized: Boolean? = null
    var synchronizedSet: Boolean = false
    var updatedAt: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys are matched by position in options, and -1 means the name is not in the table.
      when (reader.selectName(options)) {
        0 -> {
            activityTemplates = nullableListOfOGActivityTemplateAdapter.fromJson(reader)
            activityTemplatesSet = true
        }
        1 -> {
            captureMetrics = nullableListOfOGActivityMetricAdapter.fromJson(reader)
            captureMetricsSet = true
        }
        2 -> {
            // Non-null properties have no Set flag: a JSON null throws at once. A null local after
            // the loop can therefore only mean the key was absent.
            conditionJoin = stringAdapter.fromJson(reader) ?: throw unexpectedNull("conditionJoin",
                "conditionJoin", reader)
        }
        3 -> {
            conditions = nullableListOfOGConditionAdapter.fromJson(reader)
            conditionsSet = true
        }
        4 -> {
            content = nullableOGElementContentAdapter.fromJson(reader)
            contentSet = true
        }
        5 -> {
            description = nullableStringAdapter.fromJson(reader)
            descriptionSet = true
        }
        6 -> {
            infoDescription = nullableStringAdapter.fromJson(reader)
            infoDescriptionSet = true
        }
        7 -> {
            infoResourceFile = nullableOGResourceFileAdapter.fromJson(reader)
            infoResourceFileSet = true
        }
        8 -> {
            infoTitle = nullableStringAdapter.fromJson(reader)
            infoTitleSet = true
        }
        9 -> {
            isHiddenInPreview = nullableBooleanAdapter.fromJson(reader)
            isHiddenInPreviewSet = true
        }
        10 -> {
            // Same required-value rule for ordering. The resulting exception names both the
            // property and the JSON key, along with the reader's path.
            ordering = intAdapter.fromJson(reader) ?: throw unexpectedNull("ordering", "ordering",
                reader)
        }
        11 -> {
            resourceFile = nullableOGResourceFileAdapter.fromJson(reader)
            resourceFileSet = true
        }
        12 -> {
            // The JSON key trackSession maps to the sessionId property. The exception reports both
            // names so a failure can be traced in either form.
            sessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId",
                "trackSession", reader)
        }
        13 -> {
            title = nullableStringAdapter.fromJson(reader)
            titleSet = true
        }
        14 -> {
            type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        }
        15 -> {
            createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt",
                "createdAt", reader)
        }
        16 -> {
            deleted = nullableBooleanAdapter.fromJson(reader)
            deletedSet = true
        }
        17 -> {
            hidden = nullableBooleanAdapter.fromJson(reader)
            hiddenSet = true
        }
        18 -> {
            objectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("objectId", "_id",
                reader)
        }
        19 -> {
            syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
            syncTimeSet = true
        }
        20 -> {
            synchronized = nullableBooleanAdapter.fromJson(reader)
            synchronizedSet = true
        }
        21 -> {
            updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("updatedAt",
                "updatedAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On a miss, selectName leaves the name unread, so both the name and its value must be
          // skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, leaving the reader positioned for whatever encloses this
    // object.
    reader.endObject()
    // Values are applied onto a default instance, so any property whose key was absent keeps the
    // value OGElement() gives it.
    return OGElement().apply {
        this.activityTemplates = if (activityTemplatesSet) activityTemplates else
            this.activityTemplates
        this.captureMetrics = if (captureMetricsSet) captureMetrics else this.captureMetrics
        // For required properties, the Elvis operator falls back to the default only when the key
        // never appeared, since an explicit null has already thrown.
        this.conditionJoin = conditionJoin ?: this.conditionJoin 
        this.conditions = if (conditionsSet) conditions else this.conditions
        this.content = if (contentSet) content else this.content
        // A present-but-null description overwrites the default with null, unlike the Elvis cases
        // above.
        this.description = if (descriptionSet) description else this.description
        this.infoDescription = if (infoDescriptionSet) infoDescription else
            this.infoDescription
        this.infoResourceFile = if (infoResourceFileSet) infoResourceFile else
            this.infoResourceFile
        this.infoTitle = if (infoTitleSet) infoTitle else this.infoTitle
        this.isHiddenInPreview = if (isHiddenInPreviewSet) isHiddenInPreview else
            this.isHiddenInPreview
        // If ordering was missing, for example, the property keeps its default rather than
        // becoming null.
        this.ordering = ordering ?: this.ordering 
        this.resourceFile = if (resourceFileSet) resourceFile else this.resourceFile
        this.sessionId = sessionId ?: this.sessionId 
        this.title = if (titleSet) title else this.title
        this.type = type ?: this.type 
        this.createdAt = createdAt ?: this.createdAt 
        this.deleted = if (deletedSet) deleted else this.deleted
        this.hidden = if (hiddenSet) hidden else this.hidden
        this.objectId = objectId ?: this.objectId 
        this.syncTime = if (syncTimeSet) syncTime else this.syncTime
        this.synchronized = if (synchronizedSet) synchronized else this.synchronized
        this.updatedAt = updatedAt ?: this.updatedAt 
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OGElement?) {
    // A null value is rejected before beginObject, so nothing is written to the writer in that
    // case.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("activityTemplates")
    nullableListOfOGActivityTemplateAdapter.toJson(writer, value_.activityTemplates)
    writer.name("captureMetrics")
    nullableListOfOGActivityMetricAdapter.toJson(writer, value_.captureMetrics)
    writer.name("conditionJoin")
    stringAdapter.toJson(writer, value_.conditionJoin)
    writer.name("conditions")
    nullableListOfOGConditionAdapter.toJson(writer, value_.conditions)
    writer.name("content")
    nullableOGElementContentAdapter.toJson(writer, value_.content)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("infoDescription")
    nullableStringAdapter.toJson(writer, value_.infoDescription)
    writer.name("infoResourceFile")
    nullableOGResourceFileAdapter.toJson(writer, value_.infoResourceFile)
    writer.name("infoTitle")
    nullableStringAdapter.toJson(writer, value_.infoTitle)
    writer.name("isHiddenInPreview")
    nullableBooleanAdapter.toJson(writer, value_.isHiddenInPreview)
    writer.name("ordering")
    // Keys are written in the same order as the options table, so output keys line up with the
    // indices fromJson reads.
    intAdapter.toJson(writer, value_.ordering)
    writer.name("resourceFile")
    nullableOGResourceFileAdapter.toJson(writer, value_.resourceFile)
    writer.name("trackSession")
    // This mirrors index 12 on read: sessionId goes out under trackSession, so both directions use
    // the same key.
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("createdAt")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("hidden")
    nullableBooleanAdapter.toJson(writer, value_.hidden)
    writer.name("_id")
    // objectId goes out under _id, matching index 18 in fromJson.
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("syncTime")
    nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
    writer.name("synchronized")
    nullableBooleanAdapter.toJson(writer, value_.synchronized)
    writer.name("updatedAt")
    zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
