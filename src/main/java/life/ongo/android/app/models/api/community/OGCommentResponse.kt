/*
 * Holds one page of community comments: its pagination data and the list of comments.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import app.pagination.model.Pagination as OGPagination

@JsonClass(generateAdapter = true) class OGCommentResponse(val pagination: OGPagination, val results: List<OGCommunityComment>)
