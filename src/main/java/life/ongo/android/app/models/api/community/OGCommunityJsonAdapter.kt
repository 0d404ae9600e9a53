/*
 * Converts a JSON object to and from OGCommunity, mapping the _id key to objectId and passing each
 * value through a Moshi adapter for its type. Reading fills local variables in any key order, then
 * copies them onto a fresh OGCommunity, so fields whose keys never appear keep whatever that
 * constructor sets. The createdAt, updatedAt and _id keys may not carry JSON null, while the other
 * eleven may. Writing names all fourteen keys in one fixed order.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class OGCommunityJsonAdapter(moshi: Moshi) : JsonAdapter<OGCommunity>() {
    /**
     * Positions in this list are the branch numbers in fromJson, so adding or reordering a name
     * means renumbering the branches; _id sits at index 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowPayments", "data", "identifier", "info", "isPublic", "name", "type", "createdAt", "deleted", "hidden", "_id", "syncTime", "synchronized", "updatedAt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowPayments")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "data")
    private val nullableOGCommunityTypeAdapter: JsonAdapter<OGCommunityType?> = moshi.adapter(OGCommunityType::class.java, emptySet(), "type")
    /**
     * Shared by createdAt and updatedAt; the nullable variant below serves only syncTime.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")
    /**
     * Non-nullable String adapter, used only for the _id value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")
    override fun fromJson(reader: JsonReader): OGCommunity? {
        var allowPayments: Boolean? = null
        var data: String? = null
        var identifier: String? = null
        var info: String? = null
        var isPublic: Boolean? = null
        var name: String? = null
        var type: OGCommunityType? = null
        var createdAt: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var objectId: String? = null
        var syncTime: ZonedDateTime? = null
        var synchronized: Boolean? = null
        var updatedAt: ZonedDateTime? = null
        // Each flag turns true when its key appears, whatever the value, so fromJson can tell an
        // explicit null, which overwrites the default, from an absent key, which keeps it.
        var nullAllowPayments = false
        var nullData = false
        var nullIdentifier = false
        var nullInfo = false
        var nullIsPublic = false
        var nullName = false
        var nullType = false
        var nullDeleted = false
        var nullHidden = false
        var nullSyncTime = false
        var nullSynchronized = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Nullable reads accept JSON null and only mark presence; no branch checks the
                    // value itself.
                    allowPayments = nullableBooleanAdapter.fromJson(reader)
                    nullAllowPayments = true
                }
                1 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    nullData = true
                }
                2 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    nullIdentifier = true
                }
                3 -> {
                    info = nullableStringAdapter.fromJson(reader)
                    nullInfo = true
                }
                4 -> {
                    isPublic = nullableBooleanAdapter.fromJson(reader)
                    nullIsPublic = true
                }
                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nullName = true
                }
                6 -> {
                    type = nullableOGCommunityTypeAdapter.fromJson(reader)
                    nullType = true
                }
                7 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    // The createdAt, _id and updatedAt keys have no presence flag: a JSON null
                    // fails here, and an absent key is settled after the loop by keeping the
                    // default.
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                8 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    nullDeleted = true
                }
                9 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    nullHidden = true
                }
                10 -> {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                11 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    nullSyncTime = true
                }
                12 -> {
                    synchronized = nullableBooleanAdapter.fromJson(reader)
                    nullSynchronized = true
                }
                13 -> {
                    // Reuses the createdAt adapter, so both timestamps share the same parsing and
                    // the same null rejection.
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Built with the no-argument constructor and then assigned field by field, so defaults it
        // sets survive for absent keys.
        val result = OGCommunity()
        // Example: {"allowPayments": null} sets nullAllowPayments, so the field becomes null;
        // omitting the key leaves the flag false and the constructed value stands. A key seen
        // twice keeps its last value.
        result.allowPayments = if (nullAllowPayments) allowPayments else result.allowPayments
        result.data = if (nullData) data else result.data
        result.identifier = if (nullIdentifier) identifier else result.identifier
        result.info = if (nullInfo) info else result.info
        result.isPublic = if (nullIsPublic) isPublic else result.isPublic
        result.name = if (nullName) name else result.name
        result.type = if (nullType) type else result.type
        // An Elvis fallback is enough for these three, since a null read has already thrown; null
        // here can only mean the key was absent.
        result.createdAt = createdAt ?: result.createdAt
        result.deleted = if (nullDeleted) deleted else result.deleted
        result.hidden = if (nullHidden) hidden else result.hidden
        result.objectId = objectId ?: result.objectId
        result.syncTime = if (nullSyncTime) syncTime else result.syncTime
        result.synchronized = if (nullSynchronized) synchronized else result.synchronized
        result.updatedAt = updatedAt ?: result.updatedAt
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGCommunity?) {
        // Writing a null community is refused; JSON null output needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowPayments")
        nullableBooleanAdapter.toJson(writer, value_.allowPayments)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value_.info)
        writer.name("isPublic")
        nullableBooleanAdapter.toJson(writer, value_.isPublic)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableOGCommunityTypeAdapter.toJson(writer, value_.type)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        // The _id key mirrors the read mapping of objectId, so a written community reads back into
        // the same field.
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

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OGCommunity").append(')')
    }
}
