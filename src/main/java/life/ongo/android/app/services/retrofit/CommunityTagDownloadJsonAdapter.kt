/*
 * Converts CommunityTagDownload to and from JSON with four optional string keys, each of which may
 * be missing or null. Reading records every key it sees in a bit mask. When all four keys
 * appeared, the public constructor is called directly. Otherwise a cached reflective lookup of the
 * default-argument constructor lets the unseen parameters take their defaults. Writing emits all
 * four keys, and null fields are written or dropped according to the writer's serializeNulls
 * setting.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityTagDownloadJsonAdapter(moshi: Moshi) : JsonAdapter<CommunityTagDownload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "community", "name", "resourceFile")
    /**
     * One nullable adapter serves all four fields, since each is a String? that accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "objectId")
    @Volatile
    private var constructorRef: Constructor<CommunityTagDownload>? = null

    override fun fromJson(reader: JsonReader): CommunityTagDownload {
        var objectId: String? = null
        var community: String? = null
        var name: String? = null
        var resourceFile: String? = null
        // A cleared bit marks a parameter that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    /*
                      * Unknown name, skip it.
                      */
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored and still clears the bit, so it counts as
                    // read rather than defaulted.
                    objectId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    community = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    resourceFile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 3 of -1 gives -16. For example, JSON with only "_id" and "name" gives
        // -1 and not 1 and not 4, which is -6, so the reflective path runs and community and
        // resourceFile take their defaults.
        return if (mask0 == -16) {
            CommunityTagDownload(
                objectId = objectId,
                community = community,
                name = name,
                resourceFile = resourceFile
            )
        } else {
            // Missing values fall back to the constructor defaults.
            val localConstructor = this.constructorRef ?:
            CommunityTagDownload::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                    .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker.
            localConstructor.newInstance(objectId, community, name, resourceFile, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommunityTagDownload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.objectId)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.community)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("resourceFile")
        nullableStringAdapter.toJson(writer, value_.resourceFile)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommunityTagDownload)"
}
