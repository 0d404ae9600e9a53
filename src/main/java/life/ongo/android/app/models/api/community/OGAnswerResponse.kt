/*
 * Holds one page of community answers: its pagination data and the list of answers.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import app.pagination.model.Pagination as OGPagination

@JsonClass(generateAdapter = true) class OGAnswerResponse(val pagination: OGPagination, val results: List<OGCommunityAnswer>)
