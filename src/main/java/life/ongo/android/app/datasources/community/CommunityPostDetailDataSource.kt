/*
 * Loads one page of a post's detail view: page 1 starts with the post fetched by id, and every
 * page adds that page of comments. The fetched post also goes to the optional postUpdate callback,
 * and any exception yields an empty page.
 */
package life.ongo.android.app.datasources.community

import app.community.paging.CommunityDetailParams
import app.community.entities.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.repositories.OGCommunityRepository
import timber.log.Timber

class CommunityPostDetailDataSource(
    repository: OGCommunityRepository,
    params: CommunityDetailParams,
    val postUpdate: ((OGCommunityPost) -> Unit)?
) : CommunityDetailDataSource(repository, params) {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun loadResults(page: Int, size: Int): List<CommunityEntity> {
        val postId = params.entityObjId
        // With no id there is nothing to fetch, so every page is empty.
        if (postId.isNullOrEmpty()) return emptyList()
        return try {
            val comments = mutableListOf<CommunityEntity>()
            // The first page starts with the post itself
            if (page == 1) {
                val postResponse = communityRepository.fetchPost(postId)
                val post = postResponse?.post
                post?.let { postUpdate?.invoke(post) }
                // A null post throws here, and the catch below returns an empty page, so page 1
                // then holds no comments either.
                comments.add(post!!)
            }
            comments.addAll(
                communityRepository.fetchComments(postId, page, size)
            )
            comments
        } catch (networkEx: Exception) {
            Timber.e(networkEx)
            emptyList()
        }
    }
}
