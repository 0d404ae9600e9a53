/*
 * Sends a like for a post, comment, question or answer and, for posts, comments and answers,
 * records an analytics event keyed by the entity id. Returns true on success or for types it does
 * not handle.
 */
package life.ongo.android.app.repositories

import app.manager.AnalyticsTracker
import life.ongo.android.app.models.local.community.CommunityEntityType
import timber.log.Timber

suspend fun likeEntity(
    entityType: CommunityEntityType,
    repository: OGCommunityRepository,
    entityId: String
): Boolean {
    return try {
        val api = repository.communityService
        // Each branch yields a pair of analytics property key and event name; questions and
        // unhandled types return early and record no event.
        val event = when (entityType) {
            CommunityEntityType.POST -> {
                api.likePost(entityId)
                "newsfeed_story" to "community-feed-like"
            }
            CommunityEntityType.COMMENT -> {
                api.likeComment(entityId)
                "newsfeed_story_comment" to "community-feed-like-comment"
            }
            CommunityEntityType.QUESTION -> {
                api.likeQuestion(entityId)
                return true
            }
            CommunityEntityType.ANSWER -> {
                api.likeAnswer(entityId)
                "answer" to "question-details-answer-upvoted"
            }
            else -> {
                return true
            }
        }

        AnalyticsTracker.track(event.second, mapOf(event.first to entityId))

        true
    } catch (e: Exception) {
        Timber.e(e)
        false
    }
}
