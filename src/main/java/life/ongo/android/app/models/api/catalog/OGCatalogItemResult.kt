/*
 * Paged catalog response holding optional pagination details and the list of catalog items, which
 * defaults to empty.
 */
package life.ongo.android.app.models.api.catalog

import app.pagination.model.Pagination as OGPagination
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGCatalogItemResult {

    var pagination: OGPagination? = null

    var results: List<OGCatalogItem> = listOf()
}
