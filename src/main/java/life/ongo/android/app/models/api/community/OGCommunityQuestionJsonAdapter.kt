/*
 * Converts OGCommunityQuestion to and from JSON objects with Moshi. Each property type gets one
 * delegate adapter, and these are built once in the constructor. fromJson matches each key by its
 * index in options and stores the value in a local variable, and for most keys it also raises a
 * matching flag. It then builds a default instance and overwrites only the properties whose keys
 * appeared, so missing keys keep the model's defaults. toJson writes every property in the same
 * order and under the same keys as options. An explicit JSON null for answerCount, createdAt, _id
 * or updatedAt throws instead of being stored.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import org.threeten.bp.ZonedDateTime

class OGCommunityQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGCommunityQuestion>() {
  /**
   * A name's position in this list is the index selectName returns and the number the when
   * branches in fromJson match. Inserting, removing or reordering a name means renumbering those
   * branches. "_id" at index 14 is the JSON key for the objectId property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answerCount", "answers",
      "community", "description", "hasAcceptedAnswer", "isPendingUpload", "owner", "resourceFiles",
      "title", "upvotedByUser", "upvotes", "createdAt", "deleted", "hidden", "_id", "syncTime",
      "synchronized", "updatedAt")

  /**
   * This adapter has a non-null type, unlike nullableIntAdapter used for upvotes, so answerCount
   * is never assigned null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "answerCount")

  private val nullableMutableListOfOGCommunityAnswerAdapter: JsonAdapter<MutableList<OGCommunityAnswer>?>
      = moshi.adapter(Types.newParameterizedType(MutableList::class.java, OGCommunityAnswer::class.java),
      emptySet(), "answers")

  private val nullableOGCommunityAdapter: JsonAdapter<OGCommunity?> =
      moshi.adapter(OGCommunity::class.java, emptySet(), "community")

  /**
   * Shared by the description and title keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * One Boolean adapter serves all six Boolean keys. The last argument names only the first
   * property it was looked up for.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasAcceptedAnswer")

  private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter(OGUser::class.java,
      emptySet(), "owner")

  private val nullableListOfOGResourceFileAdapter: JsonAdapter<List<OGResourceFile>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, OGResourceFile::class.java),
      emptySet(), "resourceFiles")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "upvotes")

  /**
   * Shared by createdAt and updatedAt in both directions. fromJson still checks its result for
   * null and throws on it.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  /**
   * Reads and writes the "_id" key. The label passed here is the property name objectId, not the
   * JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  /**
   * Same value type as zonedDateTimeAdapter but nullable, so syncTime may be read or written as
   * null.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

  override fun toString(): String = "GeneratedJsonAdapter(OGCommunityQuestion)"

  /**
   * Example: {"_id":"q1","answerCount":3,"title":null,"extra":5} gives objectId "q1" and
   * answerCount 3. title becomes null because its key was present. "extra" is skipped, and every
   * other property keeps its OGCommunityQuestion() default.
   */
  override fun fromJson(reader: JsonReader): OGCommunityQuestion {
    var answerCount0: Int? = null
    var answers0: MutableList<OGCommunityAnswer>? = null
    var community0: OGCommunity? = null
    var description0: String? = null
    var hasAcceptedAnswer0: Boolean? = null
    var isPendingUpload0: Boolean? = null
    var owner0: OGUser? = null
    var resourceFiles0: List<OGResourceFile>? = null
    var title0: String? = null
    var upvotedByUser0: Boolean? = null
    var upvotes0: Int? = null
    // createdAt and updatedAt have no Set flag. Their locals can only become non-null once read,
    // so a null local already means the key was absent.
    var createdAt0: ZonedDateTime? = null
    var deleted0: Boolean? = null
    var hidden0: Boolean? = null
    var objectId0: String? = null
    var syncTime0: ZonedDateTime? = null
    var synchronized0: Boolean? = null
    var updatedAt0: ZonedDateTime? = null
    // Tracks which keys were present so absent ones keep the model's defaults.
    var answerCountSet = false
    var answersSet = false
    var communitySet = false
    var descriptionSet = false
    var hasAcceptedAnswerSet = false
    var isPendingUploadSet = false
    var ownerSet = false
    var resourceFilesSet = false
    var titleSet = false
    var upvotedByUserSet = false
    var upvotesSet = false
    var deletedSet = false
    var hiddenSet = false
    var objectIdSet = false
    var syncTimeSet = false
    var synchronizedSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any name not listed
      // there.
      when (reader.selectName(options)) {
        0 -> {
          // The throw happens before answerCountSet is raised, so a set flag always means
          // answerCount0 holds a non-null value.
          answerCount0 = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("answerCount", "answerCount", reader)
          answerCountSet = true
        }
        1 -> {
          answers0 = nullableMutableListOfOGCommunityAnswerAdapter.fromJson(reader)
          answersSet = true
        }
        2 -> {
          community0 = nullableOGCommunityAdapter.fromJson(reader)
          communitySet = true
        }
        3 -> {
          description0 = nullableStringAdapter.fromJson(reader)
          descriptionSet = true
        }
        4 -> {
          hasAcceptedAnswer0 = nullableBooleanAdapter.fromJson(reader)
          hasAcceptedAnswerSet = true
        }
        5 -> {
          isPendingUpload0 = nullableBooleanAdapter.fromJson(reader)
          isPendingUploadSet = true
        }
        6 -> {
          owner0 = nullableOGUserAdapter.fromJson(reader)
          ownerSet = true
        }
        7 -> {
          resourceFiles0 = nullableListOfOGResourceFileAdapter.fromJson(reader)
          resourceFilesSet = true
        }
        8 -> {
          title0 = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        9 -> {
          upvotedByUser0 = nullableBooleanAdapter.fromJson(reader)
          upvotedByUserSet = true
        }
        10 -> {
          upvotes0 = nullableIntAdapter.fromJson(reader)
          upvotesSet = true
        }
        11 -> {
          // No flag is raised here; see the note on createdAt0 above.
          createdAt0 = zonedDateTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("createdAt", "createdAt", reader)
        }
        12 -> {
          deleted0 = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }
        13 -> {
          hidden0 = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }
        14 -> {
          // The error names both the property objectId and the JSON key _id.
          objectId0 = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("objectId", "_id", reader)
          objectIdSet = true
        }
        15 -> {
          syncTime0 = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }
        16 -> {
          synchronized0 = nullableBooleanAdapter.fromJson(reader)
          synchronizedSet = true
        }
        17 -> {
          updatedAt0 = zonedDateTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("updatedAt", "updatedAt", reader)
        }
        -1 -> {
          // For an unknown key, both its name and its value are consumed so the loop resumes at
          // the next name. Such keys are dropped rather than kept on the model.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The no-arg constructor supplies the defaults, and each assignment takes the read value only
    // if its key appeared. So "description": null sets description to null, while no description
    // key at all leaves the default in place.
    return OGCommunityQuestion().apply {
      answerCount = if (answerCountSet) answerCount0!! else this.answerCount
      answers = if (answersSet) answers0 else this.answers
      community = if (communitySet) community0 else this.community
      description = if (descriptionSet) description0 else this.description
      hasAcceptedAnswer = if (hasAcceptedAnswerSet) hasAcceptedAnswer0 else this.hasAcceptedAnswer
      isPendingUpload = if (isPendingUploadSet) isPendingUpload0 else this.isPendingUpload
      owner = if (ownerSet) owner0 else this.owner
      resourceFiles = if (resourceFilesSet) resourceFiles0 else this.resourceFiles
      title = if (titleSet) title0 else this.title
      upvotedByUser = if (upvotedByUserSet) upvotedByUser0 else this.upvotedByUser
      upvotes = if (upvotesSet) upvotes0 else this.upvotes
      // The elvis works like a flag here because createdAt0 is null only when the key was absent.
      createdAt = createdAt0 ?: this.createdAt
      deleted = if (deletedSet) deleted0 else this.deleted
      hidden = if (hiddenSet) hidden0 else this.hidden
      // The !! cannot fire, because objectIdSet is raised only after the null check on the _id
      // value.
      objectId = if (objectIdSet) objectId0!! else this.objectId
      syncTime = if (syncTimeSet) syncTime0 else this.syncTime
      synchronized = if (synchronizedSet) synchronized0 else this.synchronized
      updatedAt = updatedAt0 ?: this.updatedAt
    }
  }

  /**
   * Writes all 18 keys in options order, including the nullable ones. Whether a null property
   * appears as "key": null depends on the writer's serializeNulls setting. A null value_ throws,
   * so callers with nullable values wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OGCommunityQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answerCount")
    intAdapter.toJson(writer, value_.answerCount)
    writer.name("answers")
    nullableMutableListOfOGCommunityAnswerAdapter.toJson(writer, value_.answers)
    writer.name("community")
    nullableOGCommunityAdapter.toJson(writer, value_.community)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("hasAcceptedAnswer")
    nullableBooleanAdapter.toJson(writer, value_.hasAcceptedAnswer)
    writer.name("isPendingUpload")
    nullableBooleanAdapter.toJson(writer, value_.isPendingUpload)
    writer.name("owner")
    nullableOGUserAdapter.toJson(writer, value_.owner)
    writer.name("resourceFiles")
    nullableListOfOGResourceFileAdapter.toJson(writer, value_.resourceFiles)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("upvotedByUser")
    nullableBooleanAdapter.toJson(writer, value_.upvotedByUser)
    writer.name("upvotes")
    nullableIntAdapter.toJson(writer, value_.upvotes)
    writer.name("createdAt")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("hidden")
    nullableBooleanAdapter.toJson(writer, value_.hidden)
    // objectId goes out under "_id", mirroring index 14 in fromJson, so output read back by
    // fromJson restores the same property.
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
