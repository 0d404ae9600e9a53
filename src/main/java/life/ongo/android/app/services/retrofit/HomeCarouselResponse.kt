/*
 * A decoded page of home program carousels together with its pagination data, and both properties
 * are required.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import app.pagination.model.Pagination
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarousel

@JsonClass(generateAdapter = true)
class HomeCarouselResponse(
    val pagination: Pagination,
    val results: List<OGHomeCardProgramCarousel>
)
