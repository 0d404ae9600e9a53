/*
 * Converts OGLegacyComment objects to and from JSON objects using Moshi. The constructor fetches
 * one adapter per value type from the given Moshi, and fields of the same type share it. fromJson
 * matches each key against a fixed options table, decodes the value into a local variable, and
 * then copies what was read onto a freshly constructed OGLegacyComment, so any field whose key is
 * absent keeps that object's default. toJson writes the twelve keys back in one fixed order.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.ZonedDateTime

class OGLegacyCommentJsonAdapter(moshi: Moshi) : JsonAdapter<OGLegacyComment>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered when branches in fromJson; for example "_id" is index 8 and fills objectId.
     */
    private val options =
        JsonReader.Options.of(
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
            "updatedAt"
        )

    /**
     * Adapters are looked up once per adapter instance and reused for every matching field, e.g.
     * updatedAt also uses the ZonedDateTime adapter requested for createdAt.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "likeCount")

    /**
     * Boolean::class.java is the primitive boolean type, so this adapter is for non-null values;
     * the nullable variant uses javaObjectType.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "liked")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "owner")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Shared by deleted, hidden and synchronized, all of which may hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    override fun toString(): String =
        "GeneratedJsonAdapter(${"OGLegacyComment"})"

    override fun fromJson(reader: JsonReader): OGLegacyComment {
        // These locals stay null until their key is read; for the non-null fields a JSON null
        // throws, so null here can only mean the key was missing.
        var likeCount: Int? = null
        var liked: Boolean? = null
        var owner: String? = null
        var type: String? = null
        var text: String? = null
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var synchronized: Boolean? = null
        var updatedAt: ZonedDateTime? = null
        // Nullable properties remember whether their key was present, so an explicit null replaces the default
        var ownerSet = false
        var textSet = false
        var typeSet = false
        var deletedSet = false
        var hiddenSet = false
        var syncTimeSet = false
        var synchronizedSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // An index outside 0..11 is not possible; -1 means the name matched no entry in
            // options.
            when (reader.selectName(options)) {
                0 -> {
                    likeCount = intAdapter.fromJson(reader)
                    if (likeCount == null) {
                        // unexpectedNull builds an exception naming both the property and the JSON
                        // key, which is thrown here so a JSON null never reaches a non-null field.
                        throw  com.squareup.moshi.internal.Util.unexpectedNull(
                            "likeCount",
                            "likeCount",
                            reader
                        )
                    }
                }
                1 -> {
                    liked = booleanAdapter.fromJson(reader)
                    if (liked == null) {
                        throw  com.squareup.moshi.internal.Util.unexpectedNull(
                            "liked",
                            "liked",
                            reader
                        )
                    }
                }
                2 -> {
                    owner = nullableStringAdapter.fromJson(reader)
                    ownerSet = true
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    textSet = true
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                5 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw  com.squareup.moshi.internal.Util.unexpectedNull(
                            "createdAt",
                            "createdAt",
                            reader
                        )
                    }
                }
                6 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                7 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                8 -> {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        // The property is called objectId but the JSON key is "_id", which is why
                        // the two names differ in this message.
                        throw  com.squareup.moshi.internal.Util.unexpectedNull(
                            "objectId",
                            "_id",
                            reader
                        )
                    }
                }
                9 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                10 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                11 -> {
                    // Decoded with the non-null adapter, so a JSON null for updatedAt is rejected
                    // just like createdAt.
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw  com.squareup.moshi.internal.Util.unexpectedNull(
                            "updatedAt",
                            "updatedAt",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop so the reader is positioned after the object for the caller.
        reader.endObject()
        // The no-argument constructor supplies the defaults for every key that was absent.
        val result = OGLegacyComment()

        // For non-null fields the elvis keeps the default when absent: reading {"likeCount":3}
        // sets likeCount to 3 while liked keeps its constructor value.
        result.likeCount = likeCount ?: result.likeCount
        result.liked = liked ?: result.liked
        // Nullable fields use the presence flag instead: {"owner":null} sets owner to null,
        // whereas a missing "owner" key leaves the default untouched.
        result.owner = if (ownerSet) owner else result.owner
        result.text = if (textSet) text else result.text
        result.type = if (typeSet) type else result.type
        result.createdAt = createdAt ?: result.createdAt
        result.deleted = if (deletedSet) deleted else result.deleted
        result.hidden = if (hiddenSet) hidden else result.hidden
        result.objectId = objectId ?: result.objectId
        result.syncTime = if (syncTimeSet) syncTime else result.syncTime
        result.synchronized = if (synchronizedSet) synchronized else result.synchronized
        result.updatedAt = updatedAt ?: result.updatedAt
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGLegacyComment?) {
        // Writing a null comment is rejected; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are emitted in the same order as the options table, with objectId written under
        // "_id".
        writer.name("likeCount")
        intAdapter.toJson(writer, value_.likeCount)
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value_.owner)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.name("_id")
        // Uses the non-null string adapter, so the object must carry an objectId when written.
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
