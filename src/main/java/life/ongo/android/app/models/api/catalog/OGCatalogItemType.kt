/*
 * Catalog item kinds, each read from and written as the JSON string in its Json annotation;
 * Unknown is OGCatalogItem's default type.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.Json

enum class OGCatalogItemType {

    @field:Json(name = "unknown")
    Unknown,

    @field:Json(name = "collection")
    Collection,

    @field:Json(name = "program")
    Program,

    @field:Json(name = "single")
    Single,

    @field:Json(name = "__download")
    Download,

    @field:Json(name = "video")
    Video,

    @field:Json(name = "link")
    Link
}
