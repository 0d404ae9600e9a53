/*
 * Holds one catalog row: an integer type that picks its layout, plus an optional catalog item.
 */
package app.library.catalog

import life.ongo.android.app.models.api.catalog.OGCatalogItem

data class LibraryCatalogItem(
    val type: Int,
    val item: OGCatalogItem? = null
)
