/*
 * Runs a community search and returns posts, questions or both, sorted by the requested order with
 * hidden ids removed. fetchSearchResults calls the service, splits the results by entity type,
 * merges the enabled types, sorts them, then drops hidden entities, bracketing the request with
 * adjustInFlight on the repository.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.managers.OGCommunityManager
import app.community.entities.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Popularity order, descending: like count first, then reply count, then creation date; e.g. two
 * entities with 5 likes each and 2 versus 7 replies put the 7-reply one first.
 */
private fun compareBySelectors(a1: CommunityEntity, a2: CommunityEntity): Int {
    val selectors =
        arrayOf(
            EntityLikeCountSelector,
            EntityReplyCountSelector,
            EntityCreatedAtSelector
        )
    for (selector in selectors) {
        val res = compareValues(selector(a2), selector(a1))
        if (res != 0) return res
    }

    return 0
}

suspend fun fetchSearchResults(
    repository: OGCommunityRepository,
    query: String?,
    page: Int,
    limit: Int,
    showPosts: Boolean,
    showQuestions: Boolean,
    sortOrder: Int
): List<CommunityEntity> {
    val communityObjectId = OGCommunityManager.communityObjectId
    // With no community or an empty query, returns empty without a request and without touching
    // the in-flight count.
    if (communityObjectId.isNullOrEmpty() || query.isNullOrEmpty()) {
        return listOf()
    }
    repository.adjustInFlight(1)
    return try {
        val res = repository.communityService.fetchSearchResults(communityObjectId, query, page, limit)
        val allResults = res.results.map { it.obj }
        val posts = allResults.filter { it.communityEntityType == CommunityEntityType.POST }
        val questions = allResults.filter { it.communityEntityType == CommunityEntityType.QUESTION }
        // Posts are added before questions, and the stable sort keeps that order among ties;
        // entities of other types are dropped.
        val merged = mutableListOf<CommunityEntity>()
        if (showPosts) merged.addAll(posts)
        if (showQuestions) merged.addAll(questions)

        if (sortOrder == 2) {
            // Sort by popularity
            merged.sortWith(Comparator { a, b -> compareBySelectors(a, b) })
        } else if (sortOrder == 3) {
            // Sort by reply count
            if (merged.size > 1) merged.sortWith(ReplyCountComparator())
        } else {
            // Newest first
            if (merged.size > 1) merged.sortWith(CreatedAtComparator())
        }

        // Filter hidden Ids
        val hiddenIds = repository.prefs.hiddenObjectIds
        merged.removeAll(EntityHiddenFilter(hiddenIds))

        merged
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of turning into an empty result.
        throw e
    } catch (e: Exception) {
        Timber.e(e)
        listOf()
    } finally {
        // Runs on every exit after the increment above, so each +1 is matched.
        repository.adjustInFlight(-1)
    }
}
