/*
 * Converts OGSubscriptionPlan to and from JSON with Moshi. fromJson walks the object's keys and
 * matches each one against options by index. It hands each value to one of four per-type adapters,
 * which are built once in the constructor, and clears one mask bit for each key it saw. When every
 * key was present it calls the primary constructor; otherwise it uses reflection to call Kotlin's
 * default-argument constructor, passing the mask so absent parameters take their defaults, and
 * caches that constructor in constructorRef. toJson writes all eleven keys in the same order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Constructor

class OGSubscriptionPlanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGSubscriptionPlan>() {
    /**
     * A key's position in this list is the index selectName returns and the when branch that
     * handles it, so reordering keys means renumbering both the branches and the mask bits.
     */
    private val options = JsonReader.Options.of(
        "_id",
        "community",
        "name",
        "productId",
        "freeTrialDays",
        "durationInMonths",
        "badge",
        "isDefault",
        "isActive",
        "createdAt",
        "updatedAt"
    )
    /**
     * One adapter serves all five string properties, not only objectId.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "objectId"
    )
    /**
     * The boxed Int type means a JSON null becomes a null field rather than an error.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "freeTrialDays"
    )
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "isDefault"
    )
    private val nullableZonedDateTimeAdapter = moshi.adapter<ZonedDateTime?>(
        ZonedDateTime::class.java, emptySet(), "createdAt"
    )

    /**
     * Volatile, so a constructor looked up on one thread is visible to the others; it stays null
     * until the first object with a missing key is read.
     */
    @Volatile
    private var constructorRef: Constructor<OGSubscriptionPlan>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OGSubscriptionPlan)"

    override fun fromJson(reader: JsonReader): OGSubscriptionPlan {
        var objectId: String? = null
        var community: String? = null
        var name: String? = null
        var productId: String? = null
        var freeTrialDays: Int? = null
        var durationInMonths: Int? = null
        var badge: String? = null
        var isDefault: Boolean? = null
        var isActive: Boolean? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        // Starts with every bit set, and bit n is cleared when the key at options index n is read,
        // so any bit still set marks a constructor parameter that should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown key, so its name and then its value
                    // are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with an explicit null still clears its bit, so the parameter
                    // gets null rather than its default; if a key repeats, the later value
                    // overwrites the earlier one.
                    objectId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    community = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    freeTrialDays = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    durationInMonths = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }

                9 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    updatedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has every bit set except the low eleven, which happens only when all eleven
        // keys appeared. For example, a body holding only _id and name leaves mask at 0xfffffffa
        // and takes the reflective branch.
        if (mask == 0xfffff800.toInt()) {
            return OGSubscriptionPlan(
                objectId = objectId,
                community = community,
                name = name,
                productId = productId,
                freeTrialDays = freeTrialDays,
                durationInMonths = durationInMonths,
                badge = badge,
                isDefault = isDefault,
                isActive = isActive,
                createdAt = createdAt,
                updatedAt = updatedAt,
            )
        } else {
            // Looks up the constructor that takes the eleven fields, an Int mask and a marker,
            // then caches it; threads racing here may each look it up before the cache is set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: OGSubscriptionPlan::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            // The mask tells the constructor which parameters to replace with defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                objectId,
                community,
                name,
                productId,
                freeTrialDays,
                durationInMonths,
                badge,
                isDefault,
                isActive,
                createdAt,
                updatedAt,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OGSubscriptionPlan?) {
        // A null plan is rejected here; writing one needs a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order, and null fields go through their nullable
        // adapters.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.objectId)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value.community)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("freeTrialDays")
        nullableIntAdapter.toJson(writer, value.freeTrialDays)
        writer.name("durationInMonths")
        nullableIntAdapter.toJson(writer, value.durationInMonths)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value.badge)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value.isDefault)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.name("createdAt")
        nullableZonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        nullableZonedDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
