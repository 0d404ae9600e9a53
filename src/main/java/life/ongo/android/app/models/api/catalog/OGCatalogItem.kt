/*
 * Catalog entry model filled by its generated Moshi adapter; it inherits the id and timestamp
 * properties from OGObject and can hold nested child items of the same type. toLibraryCatalogItem
 * wraps it for the library list.
 */
package life.ongo.android.app.models.api.catalog

import app.library.catalog.LibraryCatalogItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGCatalogItem: OGObject() {

    var coverImageHideOverlays = false
    var coverUrl: String? = null
    var durationMinutes: Int? = 0
    var isPremium = false
    var itemCount: Int? = 0
    var items: List<OGCatalogItem>? = null
    var mediaUrl: String? = null
    /**
     * Read from and written to the JSON key "tag".
     */
    @Json(name = "tag") var tagId: String? = null
    var tags: List<OGCatalogTag>? = null
    var title: String? = ""
    /**
     * When the JSON has no type key, Unknown remains, and toLibraryCatalogItem then gives view
     * type 3.
     */
    var type = OGCatalogItemType.Unknown

    // Local
    @Transient var downloadSize: Long = -1
    /**
     * The generated adapter neither reads nor writes these transient fields, so they only hold
     * values set locally.
     */
    @Transient var isDownloadSingle = false

    companion object {

        const val PROGRAM_TYPE = "og.program"
        const val SINGLE_TYPE = "og.go-session"
    }

    fun toLibraryCatalogItem(): LibraryCatalogItem {

        // View type 2 for collections, 3 for everything else
        val viewType = if (type == OGCatalogItemType.Collection) {
            2
        } else {
            3
        }
        return LibraryCatalogItem(viewType, this)
    }
}
