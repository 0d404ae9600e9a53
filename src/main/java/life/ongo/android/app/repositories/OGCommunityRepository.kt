/*
 * Wraps the community network service so that screens can load and change posts, questions,
 * comments and answers without handling errors. Each call raises an in-flight counter before its
 * work and lowers it in a finally block. `isLoading` turns true when the count leaves zero and
 * false when it returns to zero. Errors are logged and returned as false, null or an empty list
 * instead of being thrown. Local items registered with the addPending methods are shown first on
 * page one of each fetch until the matching post call finishes, whether it succeeds or fails.
 * Fetch results drop any object whose id is in the preference set of hidden ids.
 */
package life.ongo.android.app.repositories

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.manager.AnalyticsTracker
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityAnswer
import life.ongo.android.app.models.api.community.OGCommunityComment
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult
import life.ongo.android.app.models.api.community.OGCommunityFeedResponse
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.models.local.community.CommunityEntityType
import app.network.api.CommentBody
import app.network.api.CommunityPostBody
import app.network.api.CommunityService
import app.network.api.QuestionBody
import app.network.api.QuestionRequestBody
import app.network.api.ReasonInfo
import app.network.api.TextContent
import app.network.api.TitledText
import app.prefs.SecurePreferences
import app.community.entities.CommunityEntity
import java.util.concurrent.ConcurrentHashMap
import life.ongo.android.app.viewmodels.postValueIfMutable
import timber.log.Timber

class OGCommunityRepository(val communityService: CommunityService) {

    /**
     * reportEntity writes the hidden-id set through this object, and every fetch reads
     * `hiddenObjectIds` from it.
     */
    val prefs = SecurePreferences()
    /**
     * Counts operations still running. The initializer stores 0 in the backing field without
     * running the setter. After that, the setter posts only on transitions: 0→1 posts true, 1→2
     * posts nothing, and 1→0 posts false. `field` still holds the old value during the checks and
     * is updated last. Change it only through adjustInFlight, because the setter does not lock.
     */
    var mLoadingOps: Int = 0
        set(value) {
            if (value > 0 && field == 0) {
                isLoading.postValueIfMutable(true)
            } else if (value == 0 && field > 0) {
                isLoading.postValueIfMutable(false)
            }
            field = value
        }

    /**
     * It is created as a MutableLiveData so that postValueIfMutable can post to it, and it is
     * exposed read-only.
     */
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    /**
     * This locks on the repository, so two IO threads changing the count at once cannot lose an
     * update.
     */
    @Synchronized
    fun adjustInFlight(delta: Int) {
        mLoadingOps += delta
    }

    /**
     * Holds feed posts and questions keyed by their local id until their post call ends. A
     * concurrent map is used because the post calls remove entries on the IO dispatcher while
     * fetches read them.
     */
    private val pendingUpdates = ConcurrentHashMap<String, OGCommunityFeedResult>()
    private val pendingComments = ConcurrentHashMap<String, OGCommunityComment>()
    private val pendingAnswers = ConcurrentHashMap<String, OGCommunityAnswer>()

    /**
     * Returns true unless the service call throws.
     */
    suspend fun blockUser(userId: String): Boolean = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result = true
        try {
            communityService.blockUser(userId)
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = false
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    suspend fun deleteEntity(
        entityId: String,
        entityType: CommunityEntityType,
        params: Bundle? = null
    ): Boolean = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result = true
        // Only posts and questions set this. For comments and answers it stays null, so the delete
        // event is tracked with null properties.
        var trackingAction: String? = null
        try {
            when (entityType) {
                CommunityEntityType.POST -> {
                    communityService.deletePost(entityId)
                    trackingAction = "newsfeed_story"
                }
                CommunityEntityType.QUESTION -> {
                    communityService.deleteQuestion(entityId)
                    trackingAction = "question"
                }
                CommunityEntityType.COMMENT -> {
                    // To delete a comment, the parent post id must be in `params` under "postId".
                    // If the bundle or the key is missing, this throws a NullPointerException,
                    // which the catch turns into false.
                    val postId = params!!.getString("postId")!!
                    communityService.deleteComment(postId, entityId)
                }
                CommunityEntityType.ANSWER -> {
                    communityService.deleteAnswer(entityId)
                }
            }
            // This runs only after the service call returns, so failed deletes are not tracked.
            AnalyticsTracker.track(
                "community-feed-select-delete",
                trackingAction?.let { mapOf(it to entityId) }
            )
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = false
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    suspend fun editEntity(
        entityId: String,
        entityType: CommunityEntityType,
        body: Any?
    ): Boolean = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result = true
        try {
            // The safe casts give null when the body has the wrong type, and the `!!` in the
            // chosen branch then throws, which gives false. POST, COMMENT and ANSWER need a
            // TextContent; QUESTION needs a TitledText. For example, a TextContent passed for a
            // QUESTION returns false without calling the service.
            val newTextBody = body as? TextContent
            val newQuestionBody = body as? TitledText

            when (entityType) {
                CommunityEntityType.POST -> {
                    communityService.updatePost(entityId, newTextBody!!)
                }
                CommunityEntityType.QUESTION -> {
                    communityService.updateQuestion(entityId, newQuestionBody!!)
                }
                CommunityEntityType.COMMENT -> {
                    communityService.updateComment(entityId, newTextBody!!)
                }
                CommunityEntityType.ANSWER -> {
                    communityService.updateAnswer(entityId, newTextBody!!)
                }
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = false
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    suspend fun fetchAnswers(
        questionId: String,
        page: Int,
        limit: Int
    ): List<OGCommunityAnswer> = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result: List<OGCommunityAnswer>
        try {
            val response = communityService.fetchAnswers(questionId, page, limit)
            // Pending answers are matched by questionId alone, and only page one uses them.
            val pendingLocalAnswers: Map<String, OGCommunityAnswer> = pendingAnswers.filterValues { it.questionId == questionId }
            val answers: MutableList<OGCommunityAnswer> = mutableListOf()
            // answers not yet confirmed by the server are shown on the first page only
            if (page == 1) {
                answers.addAll(pendingLocalAnswers.values.toList())
            }
            // Server results follow the pending local answers, so local answers appear at the top.
            answers.addAll(response.results)
            val hiddenObjectIds = prefs.hiddenObjectIds
            // The hidden filter also removes pending local answers.
            answers.removeAll { it.objectId in hiddenObjectIds }
            result = answers
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = emptyList()
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    suspend fun fetchComments(
        postId: String,
        page: Int,
        limit: Int
    ): List<OGCommunityComment> = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result: List<OGCommunityComment>
        try {
            val response = communityService.fetchComments(postId, page, limit)
            // Pending comments belong to a post through their `story` field.
            val pendingLocalComments: Map<String, OGCommunityComment> = pendingComments.filterValues { it.story == postId }
            val comments: MutableList<OGCommunityComment> = mutableListOf()
            // comments not yet confirmed by the server are shown on the first page only
            if (page == 1) {
                comments.addAll(pendingLocalComments.values.toList())
            }
            comments.addAll(response.results)
            val hiddenObjectIds = prefs.hiddenObjectIds
            comments.removeAll { it.objectId in hiddenObjectIds }
            result = comments
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = emptyList()
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    suspend fun fetchCommunityFeed(page: Int): OGCommunityFeedResponse? {
        val communityObjectId = OGCommunityManager.communityObjectId
        // With no community id this returns null before touching the counter, so `isLoading` does
        // not change. Unlike most methods here, this one runs on the caller's dispatcher.
        if (communityObjectId.isEmpty()) return null
        adjustInFlight(1)
        var result: OGCommunityFeedResponse?
        try {
            val response = communityService.fetchCommunityFeed(communityObjectId, page = page)
            // Pending posts and questions are prepended on the first page only, ordered
            // by their local id.
            val pendingEntities = pendingUpdates.values.sortedBy { it.id }
            val entities: MutableList<OGCommunityFeedResult> = mutableListOf()
            if (page == 1) {
                entities.addAll(pendingEntities)
            }
            entities.addAll(response.results)
            val hiddenObjectIds = prefs.hiddenObjectIds
            // Feed entries are filtered by `id`, while comments and answers are filtered by
            // `objectId`.
            entities.removeAll { it.id in hiddenObjectIds }
            // The pagination is taken from the server unchanged, so it ignores the prepended and
            // removed entries.
            result = OGCommunityFeedResponse(response.pagination, entities)
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = null
        } finally {
            adjustInFlight(-1)
        }
        return result
    }

    /**
     * There is no withContext here, so this runs on the caller's dispatcher. Any failure gives an
     * empty list.
     */
    suspend fun fetchMyCommunities(): List<OGCommunity> {
        adjustInFlight(1)
        var result: List<OGCommunity>
        try {
            result = communityService.loadMyCommunities()
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = emptyList()
        } finally {
            adjustInFlight(-1)
        }
        return result
    }

    suspend fun fetchPost(postId: String): OGCommunityFeedPostResult? = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result: OGCommunityFeedPostResult?
        try {
            val post = communityService.fetchPost(postId)
            // The post is wrapped in the same result type as feed entries, with the type string
            // "newsfeed-story".
            result = OGCommunityFeedPostResult(post, post.objectId, "newsfeed-story", 0)
        } catch (e: Exception) {
            Timber.e(e)
            result = null
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    suspend fun fetchQuestion(questionId: String): OGCommunityFeedQuestionResult? = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result: OGCommunityFeedQuestionResult?
        val loadParams = mapOf("question" to questionId)
        // The start event is logged before the request. The success event is logged only if the
        // fetch returns, and no event is logged on failure.
        AnalyticsTracker.track("question-details-load-start", loadParams)
        try {
            val question = communityService.fetchQuestion(questionId)
            AnalyticsTracker.track("question-details-load-success", loadParams)
            result = OGCommunityFeedQuestionResult(question, question.objectId, "question", 0)
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = null
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    suspend fun fetchSearchResults(
        query: String? = null,
        page: Int,
        limit: Int,
        showQuestions: Boolean,
        showPosts: Boolean,
        sortOrder: Int
    ): List<CommunityEntity>? = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result: List<CommunityEntity>?
        try {
            // The package-qualified name sends the call to the top-level function, which takes
            // this repository as its first argument.
            result = life.ongo.android.app.repositories.fetchSearchResults(
                this@OGCommunityRepository, query, page, limit, showPosts, showQuestions, sortOrder)
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = null
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    /**
     * Picks the service like call for the entity type. It returns true unless that call throws.
     */
    suspend fun likeEntity(entityId: String, entityType: CommunityEntityType): Boolean = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result = true
        try {
            when (entityType) {
                CommunityEntityType.POST -> communityService.likePost(entityId)
                CommunityEntityType.QUESTION -> communityService.likeQuestion(entityId)
                CommunityEntityType.COMMENT -> communityService.likeComment(entityId)
                CommunityEntityType.ANSWER -> communityService.likeAnswer(entityId)
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = false
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    suspend fun postAnswer(
        questionId: String,
        localAnswerId: String,
        questionBody: QuestionBody
    ): Boolean = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result = true
        try {
            communityService.postAnswer(questionId, questionBody)
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = false
        } finally {
            // Removing the entry in `finally` means a failed answer also disappears from later
            // fetches.
            pendingAnswers.remove(localAnswerId)
            adjustInFlight(-1)
        }
        result
    }

    suspend fun postComment(
        postId: String,
        localCommentId: String,
        commentBody: CommentBody
    ): Boolean = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result = true
        try {
            communityService.postComment(postId, commentBody)
            // This is tracked only after the comment is accepted.
            AnalyticsTracker.track("community-feed-post-comment", null)
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = false
        } finally {
            // The pending comment is removed on success and on failure alike.
            pendingComments.remove(localCommentId)
            adjustInFlight(-1)
        }
        result
    }

    /**
     * This returns nothing, so callers cannot tell whether the post failed. Failures are only
     * logged.
     */
    suspend fun postCommunityPost(
        localPostId: String,
        textContent: CommunityPostBody
    ) {
        withContext(Dispatchers.IO) {
            adjustInFlight(1)
            try {
                communityService.postCommunityPost(textContent)
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            } finally {
                // This key must match the id given to addPendingUpdate, or the local post stays on
                // page one of the feed.
                pendingUpdates.remove(localPostId)
                adjustInFlight(-1)
            }
        }
    }

    /**
     * This works the same way as postCommunityPost, but sends a question and clears its pending
     * feed entry.
     */
    suspend fun postQuestion(
        localQuestionId: String,
        questionBody: QuestionRequestBody
    ) {
        withContext(Dispatchers.IO) {
            adjustInFlight(1)
            try {
                communityService.postQuestion(questionBody)
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            } finally {
                pendingUpdates.remove(localQuestionId)
                adjustInFlight(-1)
            }
        }
    }

    suspend fun reportEntity(entityId: String, entityType: CommunityEntityType, reason: String): Boolean = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result = true
        // the reported object is hidden locally whether or not the report succeeds
        val hiddenObjectIds = prefs.hiddenObjectIds.toMutableSet()
        hiddenObjectIds.add(entityId)
        prefs.openPrefs("community").edit().apply {
            putStringSet("hiddenObjectIds", hiddenObjectIds)
            apply()
        }
        try {
            val reasonBody = ReasonInfo(reason)
            when (entityType) {
                CommunityEntityType.POST -> {
                    communityService.reportPost(entityId, reasonBody)
                }
                CommunityEntityType.QUESTION -> {
                    communityService.reportQuestion(entityId, reasonBody)
                }
                CommunityEntityType.COMMENT -> {
                    communityService.reportComment(entityId, reasonBody)
                }
                CommunityEntityType.ANSWER -> {
                    communityService.reportAnswer(entityId, reasonBody)
                }
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = false
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    /**
     * Mirrors likeEntity and uses the unlike calls.
     */
    suspend fun unlikeEntity(entityId: String, entityType: CommunityEntityType): Boolean = withContext(Dispatchers.IO) {
        adjustInFlight(1)
        var result = true
        try {
            when (entityType) {
                CommunityEntityType.POST -> communityService.unlikePost(entityId)
                CommunityEntityType.QUESTION -> communityService.unlikeQuestion(entityId)
                CommunityEntityType.COMMENT -> communityService.unlikeComment(entityId)
                CommunityEntityType.ANSWER -> communityService.unlikeAnswer(entityId)
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            result = false
        } finally {
            adjustInFlight(-1)
        }
        result
    }

    /**
     * Keyed by objectId, so adding the same id again replaces the earlier answer. postAnswer
     * removes the entry only when its localAnswerId equals this objectId.
     */
    fun addPendingAnswer(answer: OGCommunityAnswer) {
        pendingAnswers[answer.objectId] = answer
    }

    /**
     * Keyed by objectId. postComment removes the entry only when its localCommentId matches, and
     * fetchComments shows it only for the post named in its `story`.
     */
    fun addPendingComment(comment: OGCommunityComment) {
        pendingComments[comment.objectId] = comment
    }

    /**
     * Keyed by `id`, which also sets the order of pending items in the feed. These entries are not
     * filtered by community, so every feed's first page shows them.
     */
    fun addPendingUpdate(update: OGCommunityFeedResult) {
        pendingUpdates[update.id] = update
    }
}
