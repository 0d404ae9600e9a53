/*
 * Holds one page of profile timeline items together with its pagination data; both properties are
 * declared non-null.
 */
package life.ongo.android.app.services.retrofit

import app.pagination.model.Pagination
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

@JsonClass(generateAdapter = true)
class ProfileTimelineResponse(
    val pagination: Pagination,
    val results: List<OGProfileTimelineItem>,
)
