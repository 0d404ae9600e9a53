/*
 * Converts OGCommunityTag to and from JSON with Moshi, following the same scheme as the question
 * adapter but with ten keys. fromJson reads each known key into a local variable and, apart from
 * createdAt and updatedAt, raises a flag. It then copies onto a freshly constructed tag only the
 * properties whose keys appeared. toJson writes all ten keys back in options order. The JSON keys
 * "community" and "_id" map to the properties communityId and objectId.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import org.threeten.bp.ZonedDateTime

class OGCommunityTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGCommunityTag>() {
  /**
   * Index order matters: branch 0 is "community", which fills communityId, and branch 6 is "_id",
   * which fills objectId. Any change to this list must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("community", "name", "resourceFile",
      "createdAt", "deleted", "hidden", "_id", "syncTime", "synchronized", "updatedAt")

  /**
   * Shared by the community and name keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "communityId")

  private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> =
      moshi.adapter(OGResourceFile::class.java, emptySet(), "resourceFile")

  /**
   * Shared by createdAt and updatedAt.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  /**
   * Shared by the deleted, hidden and synchronized keys.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  override fun toString(): String = "GeneratedJsonAdapter(OGCommunityTag)"

  /**
   * Example: {"community":"c1","resourceFile":null,"_id":"t9"} gives communityId "c1" and objectId
   * "t9". resourceFile is set explicitly to null, and every other property keeps its
   * OGCommunityTag() default.
   */
  override fun fromJson(reader: JsonReader): OGCommunityTag {
    var communityId0: String? = null
    var name0: String? = null
    var resourceFile0: OGResourceFile? = null
    // createdAt and updatedAt need no flags, because their locals become non-null only after a
    // successful read.
    var createdAt0: ZonedDateTime? = null
    var deleted0: Boolean? = null
    var hidden0: Boolean? = null
    var objectId0: String? = null
    var syncTime0: ZonedDateTime? = null
    var synchronized0: Boolean? = null
    var updatedAt0: ZonedDateTime? = null
    // Tracks which keys were present so absent ones keep the model's defaults.
    var communityIdSet = false
    var nameSet = false
    var resourceFileSet = false
    var deletedSet = false
    var hiddenSet = false
    var objectIdSet = false
    var syncTimeSet = false
    var synchronizedSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          communityId0 = nullableStringAdapter.fromJson(reader)
          communityIdSet = true
        }
        1 -> {
          name0 = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        2 -> {
          resourceFile0 = nullableOGResourceFileAdapter.fromJson(reader)
          resourceFileSet = true
        }
        3 -> {
          createdAt0 = zonedDateTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("createdAt", "createdAt", reader)
        }
        4 -> {
          deleted0 = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }
        5 -> {
          hidden0 = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }
        6 -> {
          // An explicit null _id throws with both the property name and the JSON key. objectIdSet
          // is therefore only raised for a real string.
          objectId0 = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("objectId", "_id", reader)
          objectIdSet = true
        }
        7 -> {
          syncTime0 = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }
        8 -> {
          synchronized0 = nullableBooleanAdapter.fromJson(reader)
          synchronizedSet = true
        }
        9 -> {
          updatedAt0 = zonedDateTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("updatedAt", "updatedAt", reader)
        }
        -1 -> {
          // Unknown keys are skipped, name and value both, so parsing continues at the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Defaults come from the no-arg constructor. A key that was present but null overrides the
    // default; an absent key does not.
    return OGCommunityTag().apply {
      this.communityId = if (communityIdSet) communityId0 else this.communityId
      this.name = if (nameSet) name0 else this.name
      this.resourceFile = if (resourceFileSet) resourceFile0 else this.resourceFile
      this.createdAt = createdAt0 ?: this.createdAt
      this.deleted = if (deletedSet) deleted0 else this.deleted
      this.hidden = if (hiddenSet) hidden0 else this.hidden
      // The !! cannot fire, since the flag is raised only after the null check.
      this.objectId = if (objectIdSet) objectId0!! else this.objectId
      this.syncTime = if (syncTimeSet) syncTime0 else this.syncTime
      this.synchronized = if (synchronizedSet) synchronized0 else this.synchronized
      this.updatedAt = updatedAt0 ?: this.updatedAt
    }
  }

  /**
   * Writes the ten keys in options order. A null value_ throws, so nullable values need
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OGCommunityTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // communityId is written under "community", matching what fromJson reads.
    writer.name("community")
    nullableStringAdapter.toJson(writer, value_.communityId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("resourceFile")
    nullableOGResourceFileAdapter.toJson(writer, value_.resourceFile)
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
}
