/*
 * Holds the decoded body of a community search: one pagination value and the list of results, both
 * required.
 */
package life.ongo.android.app.services.retrofit

import app.network.api.TypedObjectRef as CommunitySearchResultResponse
import app.pagination.model.Pagination as OGPagination
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommunitySearchResponse(
    val pagination: OGPagination,
    val results: List<CommunitySearchResultResponse>
)
