/*
 * Holds a home screen card's track media item, whose entity is an OGCatalogItem, on a TypedEntity
 * base.
 */
package life.ongo.android.app.models.api.home

import app.models.list.TypedEntity
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.catalog.OGCatalogItem

@JsonClass(generateAdapter = true)
class OGHomeScreenCardTrackMedia: TypedEntity() {
    var entity: OGCatalogItem? = null
}
