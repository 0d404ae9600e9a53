/*
 * Reads and writes OGProfileCommunityPost objects as JSON through Moshi. The constructor fetches
 * one delegate adapter per value type from the given Moshi. fromJson matches each key by its index
 * in options, keeps values in locals, then copies them onto a new post. toJson writes all
 * seventeen keys in the same fixed order. Required values fail on an explicit JSON null, while
 * nullable ones record whether their key appeared, so an absent key keeps the post's default and
 * an explicit null clears it.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import org.threeten.bp.ZonedDateTime

/**
 * Delegates are resolved once here and reused by every read and write. Moshi's adapter lookup
 * throws if it cannot supply an adapter for OGUser, a list of OGResourceFile or ZonedDateTime, so
 * construction fails in that case.
 */
class OGProfileCommunityPostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGProfileCommunityPost>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, so
     * "commentCount" is 0 and "updatedAt" is 16. Inserting or reordering a name means renumbering
     * every when branch. "_id" at index 13 feeds objectId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commentCount",
        "community", "likeCount", "liked", "mediaHeight", "mediaWidth", "owner", "resourceFiles",
        "text", "type", "createdAt", "deleted", "hidden", "_id", "syncTime", "synchronized",
        "updatedAt")

    /**
     * Shared by commentCount, likeCount, mediaHeight and mediaWidth, even though it is requested
     * under the first of those names.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "commentCount")

    /**
     * Serves both community and type, which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "community")

    /**
     * Asks for the primitive Boolean type and is used only for liked, whose null is rejected in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "liked")

    private val nullableOGUserAdapter: JsonAdapter<OGUser?> =
        moshi.adapter(OGUser::class.java, emptySet(), "owner")

    private val nullableListOfOGResourceFileAdapter:
            JsonAdapter<List<OGResourceFile>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        OGResourceFile::class.java), emptySet(), "resourceFiles")

    /**
     * Used for text and for _id, and both reject null in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    /**
     * Used for createdAt and updatedAt. It requests the same class as nullableZonedDateTimeAdapter
     * and differs only in declared nullability.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * javaObjectType requests the boxed Boolean, so deleted, hidden and synchronized can carry
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    override fun toString(): String = "GeneratedJsonAdapter(OGProfileCommunityPost)"

    /**
     * A duplicate key overwrites the earlier value, so the last occurrence wins. A required key
     * that is absent is not an error, because the post's own default survives.
     */
    override fun fromJson(reader: JsonReader): OGProfileCommunityPost {
        // A null local means "key not seen", because an explicit JSON null for a required key
        // throws before the loop continues.
        var commentCount: Int? = null
        var community: String? = null
        // The flag separates an absent key from a present null. {"community":null} sets it and
        // clears the default, while omitting the key leaves the default in place.
        var communitySet = false
        var likeCount: Int? = null
        var liked: Boolean? = null
        var mediaHeight: Int? = null
        var mediaWidth: Int? = null
        var owner: OGUser? = null
        var ownerSet = false
        var resourceFiles: List<OGResourceFile>? = null
        var resourceFilesSet = false
        var text: String? = null
        var type: String? = null
        var typeSet = false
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
        // beginObject throws if the next token is not an object, so arrays or primitives are
        // rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    commentCount = intAdapter.fromJson(reader)
                    if (commentCount == null) {
                        // unexpectedNull builds a JsonDataException that names the property, the
                        // JSON key and the reader path. The exception is thrown, so reading stops
                        // at this key.
                        throw unexpectedNull("commentCount", "commentCount", reader)
                    }
                }
                1 -> {
                    community = nullableStringAdapter.fromJson(reader)
                    communitySet = true
                }
                2 -> {
                    likeCount = intAdapter.fromJson(reader)
                    if (likeCount == null) {
                        throw unexpectedNull("likeCount", "likeCount", reader)
                    }
                }
                3 -> {
                    liked = booleanAdapter.fromJson(reader)
                    if (liked == null) {
                        throw unexpectedNull("liked", "liked", reader)
                    }
                }
                4 -> {
                    mediaHeight = intAdapter.fromJson(reader)
                    if (mediaHeight == null) {
                        throw unexpectedNull("mediaHeight", "mediaHeight", reader)
                    }
                }
                5 -> {
                    mediaWidth = intAdapter.fromJson(reader)
                    if (mediaWidth == null) {
                        throw unexpectedNull("mediaWidth", "mediaWidth", reader)
                    }
                }
                6 -> {
                    owner = nullableOGUserAdapter.fromJson(reader)
                    ownerSet = true
                }
                7 -> {
                    resourceFiles = nullableListOfOGResourceFileAdapter.fromJson(reader)
                    resourceFilesSet = true
                }
                8 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw unexpectedNull("text", "text", reader)
                    }
                }
                9 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                10 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                11 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                12 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                13 -> {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        // The property name and the JSON key differ here, so the error names
                        // objectId and "_id" separately.
                        throw unexpectedNull("objectId", "_id", reader)
                    }
                }
                14 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                15 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronizedSet = true
                }
                16 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name consumes nested objects or arrays of
                    // unknown keys, which keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The post starts from its no-argument constructor, and parsed values are laid over it.
        // For {"likeCount":3}, likeCount becomes 3 and every other field keeps whatever the
        // constructor set.
        return OGProfileCommunityPost().apply {
            this.commentCount = commentCount ?: this.commentCount
            // Flagged fields are assigned even when the parsed value is null, because the key was
            // present.
            this.community = if (communitySet) community else this.community
            this.likeCount = likeCount ?: this.likeCount
            this.liked = liked ?: this.liked
            this.mediaHeight = mediaHeight ?: this.mediaHeight
            this.mediaWidth = mediaWidth ?: this.mediaWidth
            this.owner = if (ownerSet) owner else this.owner
            this.resourceFiles = if (resourceFilesSet) resourceFiles else this.resourceFiles
            this.text = text ?: this.text
            this.type = if (typeSet) type else this.type
            this.createdAt = createdAt ?: this.createdAt
            this.deleted = if (deletedSet) deleted else this.deleted
            this.hidden = if (hiddenSet) hidden else this.hidden
            this.objectId = objectId ?: this.objectId
            this.syncTime = if (syncTimeSet) syncTime else this.syncTime
            this.synchronized = if (synchronizedSet) synchronized else this.synchronized
            this.updatedAt = updatedAt ?: this.updatedAt
        }
    }

    /**
     * The same keys as options are written in the same order, with objectId under "_id", so output
     * read back by fromJson maps to the same fields. Whether a null value emits its key depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityPost?) {
        if (value_ == null) {
            // A null post is refused outright, and callers must wrap this adapter with nullSafe to
            // write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commentCount")
        intAdapter.toJson(writer, value_.commentCount)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.community)
        writer.name("likeCount")
        intAdapter.toJson(writer, value_.likeCount)
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)
        writer.name("mediaHeight")
        intAdapter.toJson(writer, value_.mediaHeight)
        writer.name("mediaWidth")
        intAdapter.toJson(writer, value_.mediaWidth)
        writer.name("owner")
        nullableOGUserAdapter.toJson(writer, value_.owner)
        writer.name("resourceFiles")
        nullableListOfOGResourceFileAdapter.toJson(writer, value_.resourceFiles)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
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
        // Closes the object opened at the top, after the last key, updatedAt.
        writer.endObject()
    }
}
