/*
 * Builds a question's detail view page by page: page 1 starts with the question fetched by id,
 * then that page's answers, and later pages hold answers only. The fetched question is passed to
 * the optional questionUpdate callback, and any exception becomes an empty page.
 */
package life.ongo.android.app.datasources.community

import app.community.paging.CommunityDetailParams
import app.community.entities.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.repositories.OGCommunityRepository
import timber.log.Timber

class CommunityQuestionDetailDataSource(
    repository: OGCommunityRepository,
    params: CommunityDetailParams,
    val questionUpdate: ((OGCommunityQuestion) -> Unit)?
) : CommunityDetailDataSource(repository, params) {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun loadResults(page: Int, size: Int): List<CommunityEntity> {
        val postId = params.entityObjId
        if (postId.isNullOrEmpty()) return emptyList()
        return try {
            val comments = mutableListOf<CommunityEntity>()
            // The first page starts with the question itself
            if (page == 1) {
                val questionResponse = communityRepository.fetchQuestion(postId)
                val question = questionResponse?.question
                // The callback runs before the answers are fetched, so it still fires on page 1
                // even if the answer fetch then throws and the page comes back empty.
                question?.let { questionUpdate?.invoke(question) }
                comments.add(question!!)
            }
            // The page number is passed through unchanged, so page 1 holds one item more than the
            // answers returned for it.
            comments.addAll(
                communityRepository.fetchAnswers(postId, page, size)
            )
            comments
        } catch (networkEx: Exception) {
            Timber.e(networkEx)
            emptyList()
        }
    }
}
