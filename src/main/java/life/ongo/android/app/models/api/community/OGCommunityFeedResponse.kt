/*
 * Models one page of the community feed, with its Pagination data and the feed entries, read from
 * JSON by a Moshi-generated adapter.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import app.pagination.model.Pagination

@JsonClass(generateAdapter = true)
class OGCommunityFeedResponse(
        val pagination: Pagination,
        val results: List<OGCommunityFeedResult>
)
