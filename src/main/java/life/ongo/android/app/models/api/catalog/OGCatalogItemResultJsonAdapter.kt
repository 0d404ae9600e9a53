/*
 * Moshi adapter for the paged catalog response. It reads the optional pagination object and the
 * required results array, hands each to an adapter Moshi supplies, and writes both back under the
 * same keys. Absent keys keep the defaults of a freshly built OGCatalogItemResult.
 */
package life.ongo.android.app.models.api.catalog

import app.pagination.model.Pagination as OGPagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * The generated JSON adapter is not meant to be used directly.
 * It's implementation detail and shouldn't be used in user facing code.
 * It uses internal, unsupported declarations in library.
 * ```
 */
class OGCatalogItemResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGCatalogItemResult>() {

    /**
     * The order matches the when branches: 0 is pagination and 1 is results; any other key yields
     * -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pagination",
        "results"
    )

    private val nullableOGPaginationAdapter: JsonAdapter<OGPagination?> =
            moshi.adapter(OGPagination::class.java, kotlin.collections.emptySet(), "pagination")

    /**
     * Non-null list adapter; each element is parsed by Moshi's OGCatalogItem adapter under that
     * adapter's rules.
     */
    private val listOfOGCatalogItemAdapter: JsonAdapter<List<OGCatalogItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OGCatalogItem::class.java),
            kotlin.collections.emptySet(), "results")

    /**
     * pagination uses a Set flag, so {"pagination": null} gives null explicitly, while a JSON null
     * for results throws. A response with no results key still parses and leaves results as the
     * empty list.
     */
    override fun fromJson(reader: JsonReader): OGCatalogItemResult {
        var pagination: OGPagination? = null
        var paginationSet: Boolean = false
        var results: List<OGCatalogItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pagination = nullableOGPaginationAdapter.fromJson(reader)
                    paginationSet = true
                }
                1 -> {
                    results = listOfOGCatalogItemAdapter.fromJson(reader)
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key's entire value so extra fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = OGCatalogItemResult()
        result.pagination = if (paginationSet) pagination else result.pagination
        // The fallback only applies when results never appeared, since an explicit null has
        // already thrown.
        result.results = if(results !== null) results else result.results
        return result
    }

    /**
     * Both keys are always written; a null pagination goes out as JSON null, subject to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OGCatalogItemResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        nullableOGPaginationAdapter.toJson(writer, value_.pagination)
        writer.name("results")
        listOfOGCatalogItemAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("OGCatalogItemResult").append(')') }
}
