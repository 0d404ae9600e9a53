/*
 * Reads and writes OGResourceFile as a JSON object of 26 keys, handing each value to a Moshi
 * adapter fetched once in the constructor and reused on every call. fromJson matches keys by their
 * position in options and collects each value into a local plus a _set flag. It then copies only
 * the keys that appeared onto a freshly constructed OGResourceFile, so absent keys keep the
 * constructor's values. Seven keys (owner, processed, size, type, createdAt, _id, updatedAt) go
 * through non-null adapters and abort the parse on null. toJson names every key in a fixed order
 * and throws on a null root.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class OGResourceFileJsonAdapter(moshi: Moshi) : JsonAdapter<OGResourceFile>() {

    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson are
     * keyed by those indices, for example "owner" is 8 and "_id" is 22. Inserting or reordering
     * names without renumbering the branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "downloadUrl", "duration", "id", "imageLocal", "localUrl", "metadata",
        "mobileUrl", "name", "owner", "previewUrl", "processed", "s3bucket", "s3key",
        "size", "sourceUrl", "streamUrl", "thumbnailUrl", "type", "url", "createdAt",
        "deleted", "hidden", "_id", "syncTime", "synchronized", "updatedAt"
    )

    /**
     * One instance serves all 13 nullable String keys; the last argument names only the first key
     * it is used for.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "downloadUrl")
    /**
     * javaObjectType asks for the boxed Double, so the adapter can carry null; duration is the
     * only key read through it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "duration")
    private val nullableOGResourceFileMetaDataAdapter: JsonAdapter<OGResourceFileMetaData?> =
        moshi.adapter(OGResourceFileMetaData::class.java, emptySet(), "metadata")
    /**
     * Same String type as nullableStringAdapter, but used only for owner, type and _id, each of
     * whose reads is followed by a null check that throws.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "owner")
    /**
     * Boolean::class.java and Long::class.java are the primitive classes, unlike the
     * javaObjectType lookups used for deleted, hidden, synchronized and duration.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "processed")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "size")
    /**
     * Shared by createdAt and updatedAt, both null-checked after reading; syncTime goes through
     * the separate nullable adapter below.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")
    /**
     * syncTime is read through this adapter with no null check, so any null it returns is stored
     * as is.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * Produces "GeneratedJsonAdapter(OGResourceFile)"; 51 only sets the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter").append("(").append("OGResourceFile")
        append(')')
    }


    override fun fromJson(reader: JsonReader): OGResourceFile {
        // Every local is nullable, the seven required ones included, because any key may be
        // missing; which keys actually appeared is tracked by the _set flags.
        var downloadUrl: String? = null
        var duration: Double? = null
        var id: String? = null
        var imageLocal: String? = null
        var localUrl: String? = null
        var metadata: OGResourceFileMetaData? = null
        var mobileUrl: String? = null
        var name: String? = null
        var owner: String? = null
        var previewUrl: String? = null
        var processed: Boolean? = null
        var s3bucket: String? = null
        var s3key: String? = null
        var size: Long? = null
        var sourceUrl: String? = null
        var streamUrl: String? = null
        var thumbnailUrl: String? = null
        var type: String? = null
        var url: String? = null
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // Holds the value of the "_id" key, so the Kotlin name and the JSON name differ here and
        // in the error reported for it.
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var synchronized: Boolean? = null
        var updatedAt: ZonedDateTime? = null

        // A flag turns true once its key is read, even when the value was null. A nullable field
        // is then overwritten by an explicit null but left alone when its key is absent, e.g.
        // {"name": null} stores null while {} keeps the constructor's name.
        var downloadUrl_set = false
        var duration_set = false
        var id_set = false
        var imageLocal_set = false
        var localUrl_set = false
        var metadata_set = false
        var mobileUrl_set = false
        var name_set = false
        var owner_set = false
        var previewUrl_set = false
        var processed_set = false
        var s3bucket_set = false
        var s3key_set = false
        var size_set = false
        var sourceUrl_set = false
        var streamUrl_set = false
        var thumbnailUrl_set = false
        var type_set = false
        var url_set = false
        var createdAt_set = false
        var deleted_set = false
        var hidden_set = false
        var objectId_set = false
        var syncTime_set = false
        var synchronized_set = false
        var updatedAt_set = false

        // beginObject makes the reader reject input that is not a JSON object; a repeated key is
        // simply read again, and its last value wins.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the matched name's index in options, or -1 for any name not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    downloadUrl = nullableStringAdapter.fromJson(reader)
                    downloadUrl_set = true
                }
                1 -> {
                    duration = nullableDoubleAdapter.fromJson(reader)
                    duration_set = true
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    id_set = true
                }
                3 -> {
                    imageLocal = nullableStringAdapter.fromJson(reader)
                    imageLocal_set = true
                }
                4 -> {
                    localUrl = nullableStringAdapter.fromJson(reader)
                    localUrl_set = true
                }
                5 -> {
                    metadata = nullableOGResourceFileMetaDataAdapter.fromJson(reader)
                    metadata_set = true
                }
                6 -> {
                    mobileUrl = nullableStringAdapter.fromJson(reader)
                    mobileUrl_set = true
                }
                7 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = true
                }
                8 -> {
                    // If the non-null adapter yields null, parsing stops with the exception built
                    // by Util.unexpectedNull, which carries the property name, the JSON name and
                    // the reader's path.
                    owner = stringAdapter.fromJson(reader)
                    owner_set = true
                    if (owner == null) {
                        throw Util.unexpectedNull("owner", "owner", reader)
                    }
                }
                9 -> {
                    previewUrl = nullableStringAdapter.fromJson(reader)
                    previewUrl_set = true
                }
                10 -> {
                    processed = booleanAdapter.fromJson(reader)
                    // Same required pattern as owner: size, type, createdAt, _id and updatedAt
                    // likewise end the parse on null instead of storing it.
                    processed_set = true
                    if (processed == null) {
                        throw Util.unexpectedNull("processed", "processed", reader)
                    }
                }
                11 -> {
                    s3bucket = nullableStringAdapter.fromJson(reader)
                    s3bucket_set = true
                }
                12 -> {
                    s3key = nullableStringAdapter.fromJson(reader)
                    s3key_set = true
                }
                13 -> {
                    size = longAdapter.fromJson(reader)
                    size_set = true
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                }
                14 -> {
                    sourceUrl = nullableStringAdapter.fromJson(reader)
                    sourceUrl_set = true
                }
                15 -> {
                    streamUrl = nullableStringAdapter.fromJson(reader)
                    streamUrl_set = true
                }
                16 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    thumbnailUrl_set = true
                }
                17 -> {
                    type = stringAdapter.fromJson(reader)
                    type_set = true
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                18 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    url_set = true
                }
                19 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    createdAt_set = true
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                20 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted_set = true
                }
                21 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hidden_set = true
                }
                22 -> {
                    objectId = stringAdapter.fromJson(reader)
                    objectId_set = true
                    if (objectId == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                23 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime_set = true
                }
                24 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    synchronized_set = true
                }
                25 -> {
                    // updatedAt goes through the non-null adapter with a check, unlike syncTime at
                    // index 23, which accepts null.
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    updatedAt_set = true
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop resumes at the next key instead of failing.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace and runs only after hasNext reports no more names.
        reader.endObject()

        // The new instance supplies the value for every key that did not appear in the input.
        val result = OGResourceFile()

        result.downloadUrl = if (downloadUrl_set) downloadUrl else result.downloadUrl
        result.duration = if (duration_set) duration else result.duration
        result.id = if (id_set) id else result.id
        result.imageLocal = if (imageLocal_set) imageLocal else result.imageLocal
        result.localUrl = if (localUrl_set) localUrl else result.localUrl
        result.metadata = if (metadata_set) metadata else result.metadata
        result.mobileUrl = if (mobileUrl_set) mobileUrl else result.mobileUrl
        result.name = if (name_set) name else result.name
        // For required fields the elvis fallback is never reached with a null read from input,
        // because the branch above already threw; it only satisfies the non-null property type.
        result.owner = if (owner_set) owner ?: result.owner else result.owner
        result.previewUrl = if (previewUrl_set) previewUrl else result.previewUrl
        result.processed = if (processed_set) processed ?: result.processed else result.processed
        result.s3bucket = if (s3bucket_set) s3bucket else result.s3bucket
        result.s3key = if (s3key_set) s3key else result.s3key
        result.size = if (size_set) size ?: result.size else result.size
        result.sourceUrl = if (sourceUrl_set) sourceUrl else result.sourceUrl
        result.streamUrl = if (streamUrl_set) streamUrl else result.streamUrl
        result.thumbnailUrl = if (thumbnailUrl_set) thumbnailUrl else result.thumbnailUrl
        result.type = if (type_set) type ?: result.type else result.type
        result.url = if (url_set) url else result.url
        result.createdAt = if (createdAt_set) createdAt ?: result.createdAt else result.createdAt
        result.deleted = if (deleted_set) deleted else result.deleted
        result.hidden = if (hidden_set) hidden else result.hidden
        result.objectId = if (objectId_set) objectId ?: result.objectId else result.objectId
        result.syncTime = if (syncTime_set) syncTime else result.syncTime
        result.synchronized = if (synchronized_set) synchronized else result.synchronized
        result.updatedAt = if (updatedAt_set) updatedAt ?: result.updatedAt else result.updatedAt

        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGResourceFile?) {
        // A null root is refused instead of written as null; a null OGResourceFile needs the
        // adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in the same order as options, and every key is named on each call; whether a
        // key with a null value reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("downloadUrl")
        nullableStringAdapter.toJson(writer, value_.downloadUrl)
        writer.name("duration")
        nullableDoubleAdapter.toJson(writer, value_.duration)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("imageLocal")
        nullableStringAdapter.toJson(writer, value_.imageLocal)
        writer.name("localUrl")
        nullableStringAdapter.toJson(writer, value_.localUrl)
        writer.name("metadata")
        // The nested object is written by the adapter Moshi supplies for OGResourceFileMetaData, a
        // class marked @JsonClass(generateAdapter = true).
        nullableOGResourceFileMetaDataAdapter.toJson(writer, value_.metadata)
        writer.name("mobileUrl")
        nullableStringAdapter.toJson(writer, value_.mobileUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("owner")
        stringAdapter.toJson(writer, value_.owner)
        writer.name("previewUrl")
        nullableStringAdapter.toJson(writer, value_.previewUrl)
        writer.name("processed")
        booleanAdapter.toJson(writer, value_.processed)
        writer.name("s3bucket")
        nullableStringAdapter.toJson(writer, value_.s3bucket)
        writer.name("s3key")
        nullableStringAdapter.toJson(writer, value_.s3key)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("sourceUrl")
        nullableStringAdapter.toJson(writer, value_.sourceUrl)
        writer.name("streamUrl")
        nullableStringAdapter.toJson(writer, value_.streamUrl)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        // objectId is written under "_id", matching index 22 in fromJson, so this adapter can read
        // its own output back.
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
