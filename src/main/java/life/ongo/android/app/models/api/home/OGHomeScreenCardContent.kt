/*
 * Nullable fields for the body of a home screen card, filled by OGHomeScreenCardContentJsonAdapter
 * and read by OGHomeScreenCard.toHomeCardPresenter.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass
import app.models.list.TypedEntity
import life.ongo.android.app.models.api.catalog.OGCatalogTag

@JsonClass(generateAdapter = true)
class OGHomeScreenCardContent {

    // Public Member Data /////////////////////////////////////////////////////
    var background:OGHomeScreenCardContentBackground? = null
    var ctaText:String? = null
    var description:String? = null
    /**
     * toHomeCardPresenter looks only at the first element of this list.
     */
    var foregroundMedia:List<TypedEntity>? = null
    var header:String? = null
    var height:Int? = null
    var sections:OGHomeScreenCardContentSectionFlags? = null
    var tags:List<OGCatalogTag>? = null
    var targetUrl:String? = null
    var title:String? = null
    var width:Int? = null
}
