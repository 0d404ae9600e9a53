/*
 * Backs the community feed and the post and question detail screens with three paged lists, each
 * built from a data source factory. Like, report, block, delete and edit actions run as repository
 * calls in viewModelScope. Afterwards the code either invalidates data sources so the lists
 * reload, or emits a single event carrying list positions so the UI can patch one row. The
 * pendingRefresh flag links two steps: deleteEntity and editEntity set it when they reload a
 * detail screen, and updateEntity consumes it. The detail factories receive updateEntity as their
 * callback.
 */
package life.ongo.android.app.viewmodels

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.community.entities.CommunityEntity
import app.community.paging.CommunityDetailParams
import app.community.paging.CommunityFeedFactory
import app.community.paging.CommunityPostDetailFactory
import app.community.paging.CommunityQuestionDetailFactory
import app.format.SingleLiveEvent
import app.prefs.SecurePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityAnswer
import life.ongo.android.app.models.api.community.OGCommunityComment
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.repositories.OGCommunityRepository
import java.util.concurrent.atomic.AtomicBoolean

class CommunityViewModel(
    val communityFeedDataSourceFactory: CommunityFeedFactory,
    val communityPostDetailDataSourceFactory: CommunityPostDetailFactory,
    val communityQuestionDetailDataSourceFactory: CommunityQuestionDetailFactory,
    val communityRepository: OGCommunityRepository,
    val prefsUtil: SecurePreferences
) : ViewModel() {

    /**
     * Pages of 25 items with placeholders off, so each list's size is the count of items loaded so
     * far.
     */
    val feedConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(25)
        .build()

    val detailConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(25)
        .build()

    val loading = communityRepository.isLoading

    /**
     * Built once at construction; invalidateFeed makes it reload from a fresh data source.
     */
    val feed = LivePagedListBuilder(communityFeedDataSourceFactory, feedConfig)
        .build()

    val postDetail = LivePagedListBuilder(
        communityPostDetailDataSourceFactory.apply {
            // apply installs the callback on the factory before it is handed to the builder, so
            // any source the builder asks for already has it.
            postUpdate = { updateEntity(it) }
        },
        detailConfig
    ).build()

    val questionDetail = LivePagedListBuilder(
        communityQuestionDetailDataSourceFactory.apply {
            questionUpdate = { updateEntity(it) }
        },
        detailConfig).build()

    /**
     * Set by loadPost or loadQuestion to say which detail was requested last.
     */
    val entityType = MutableLiveData<CommunityEntityType>()

    /**
     * Nothing in this class sets these values; clearPostDetail and clearQuestionDetail only reset
     * them to null.
     */
    val postAuthorName = MutableLiveData<String?>(null)
    val postTitle = MutableLiveData<String?>(null)
    val postTimestamp = MutableLiveData<Long?>(null)
    val postAuthorAvatar = MutableLiveData<Bitmap?>(null)

    val questionAuthorName = MutableLiveData<String?>(null)
    val questionTitle = MutableLiveData<String?>(null)
    val questionTimestamp = MutableLiveData<Long?>(null)
    val questionAuthorAvatar = MutableLiveData<Bitmap?>(null)

    /**
     * Holds position, indexEntity and entity, which is null after a delete; it lets the feed
     * change one row without reloading.
     */
    val feedEntityUpdate = SingleLiveEvent<Triple<Int?, Int?, CommunityEntity?>>()
    /**
     * Only updateEntity reads or posts this here; it needs a position already stored, or
     * updateEntity emits nothing.
     */
    val detailEntityUpdate = SingleLiveEvent<Pair<Int, CommunityEntity?>>()

    var pendingRefresh = AtomicBoolean(false)

    val blockedUser = SingleLiveEvent<Pair<OGUser, CommunityEntityType>>()
    val deletedEntityType = SingleLiveEvent<CommunityEntityType>()
    val reportedEntityType = SingleLiveEvent<CommunityEntityType>()

    val myCommunities = MutableLiveData<List<OGCommunity>>()

    /**
     * The parameter order is (indexEntity, index), the reverse of deleteEntity and editEntity.
     */
    fun reportEntity(entityId: String,
                     type: CommunityEntityType,
                     reason: String,
                     entity: CommunityEntity?,
                     indexEntity: Int?,
                     index: Int?) {
        viewModelScope.launch {
            communityRepository.reportEntity(entityId, type, reason)

            when(type) {
                // A reported post or question leaves the feed through a reload; unlike delete and
                // edit, the open detail is not reloaded.
                CommunityEntityType.POST,
                CommunityEntityType.QUESTION -> {
                    invalidateFeed()
                }
                CommunityEntityType.COMMENT,
                CommunityEntityType.ANSWER -> {
                    // When a feed position is given, the row is patched in place; without one, the
                    // details reload. pendingRefresh stays false, so updateEntity ignores that
                    // reload.
                    index?.let {
                        feedEntityUpdate.value = Triple(it, indexEntity, entity)
                    } ?: run {
                        invalidateDetails()
                    }
                }
            }
            // Emitted after the list handling on every path, including the patch-only one.
            reportedEntityType.value = type
        }
    }

    fun blockUser(user: OGUser, type: CommunityEntityType) {
        // Both the feed and the details reload, then the user and the entity type go out as one
        // event.
        viewModelScope.launch {
            communityRepository.blockUser(user.objectId)
            invalidateFeed()
            invalidateDetails()
            blockedUser.value = Pair(user, type)
        }
    }

    fun deleteEntity(entityId: String,
                     type: CommunityEntityType,
                     params: Bundle?,
                     index: Int?,
                     indexEntity: Int?) {
        viewModelScope.launch {
            communityRepository.deleteEntity(entityId, type, params)

            // Deleting a post or question reloads every paged source.
            when(type) {
                CommunityEntityType.POST,
                CommunityEntityType.QUESTION -> {
                    invalidateFeed()
                    invalidateDetails()
                }
                CommunityEntityType.COMMENT,
                CommunityEntityType.ANSWER -> {
                    // For example, index 3 and indexEntity 1 emit (3, 1, null).
                    index?.let {
                        feedEntityUpdate.value = Triple(it, indexEntity, null)
                    } ?: run {
                        // The flag is set before invalidating so the reload's callback into
                        // updateEntity can pass the new entity on.
                        pendingRefresh.set(true)
                        invalidateDetails()
                    }
                }
            }
            deletedEntityType.value = type
        }
    }

    fun editEntity(entityId: String,
                   type: CommunityEntityType,
                   body: Any?,
                   index: Int?,
                   indexEntity: Int?,
                   entity: CommunityEntity?) {
        // Handles lists like deleteEntity, except that a patched row receives the edited entity.
        // No result event is emitted afterward.
        viewModelScope.launch {
            communityRepository.editEntity(entityId, type, body)
            when(type) {
                CommunityEntityType.POST,
                CommunityEntityType.QUESTION -> {
                    invalidateFeed()
                    invalidateDetails()
                }
                CommunityEntityType.COMMENT,
                CommunityEntityType.ANSWER -> {
                    index?.let {
                        feedEntityUpdate.value = Triple(it, indexEntity, entity)
                    } ?: run {
                        pendingRefresh.set(true)
                        invalidateDetails()
                    }
                }
            }
        }
    }

    /**
     * Only the repository is called; no list is invalidated or patched.
     */
    fun likeEntity(entityId: String, type: CommunityEntityType) {
        viewModelScope.launch {
            communityRepository.likeEntity(entityId, type)
        }
    }

    fun unlikeEntity(entityId: String, type: CommunityEntityType) {
        viewModelScope.launch {
            communityRepository.unlikeEntity(entityId, type)
        }
    }

    fun loadMyCommunity() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be assigned directly.
            myCommunities.value = communityRepository.fetchMyCommunities()
        }
    }

    fun loadPost(postId: String) {
        viewModelScope.launch {
            // params is set before the invalidation, so it is already in place when the builder
            // replaces the invalidated source. If no source exists yet, nothing is invalidated,
            // but entityType still changes.
            communityPostDetailDataSourceFactory.params = CommunityDetailParams(postId)
            communityPostDetailDataSourceFactory.dataSource?.invalidate()
            entityType.value = CommunityEntityType.POST
        }
    }

    fun loadQuestion(questionId: String) {
        viewModelScope.launch {
            communityQuestionDetailDataSourceFactory.params = CommunityDetailParams(questionId)
            communityQuestionDetailDataSourceFactory.dataSource?.invalidate()
            entityType.value = CommunityEntityType.QUESTION
        }
    }

    fun clearQuestionDetail() {
        questionAuthorName.value = null
        questionTitle.value = null
        questionTimestamp.value = null
        questionAuthorAvatar.value = null
    }

    fun clearPostDetail() {
        postAuthorName.value = null
        postTitle.value = null
        postTimestamp.value = null
        postAuthorAvatar.value = null
    }

    fun invalidateDetails() {
        // A factory that has not created a source yet is skipped, since dataSource is null.
        communityPostDetailDataSourceFactory.dataSource?.invalidate()
        communityQuestionDetailDataSourceFactory.dataSource?.invalidate()
    }

    fun invalidateFeed() {
        communityFeedDataSourceFactory.dataSource?.invalidate()
    }

    /**
     * Gives both detail sources [params] and reloads the feed and the details with them.
     */
    fun refreshDataSources(params: CommunityDetailParams) {
        communityPostDetailDataSourceFactory.params = params
        communityQuestionDetailDataSourceFactory.params = params
        invalidateFeed()
        invalidateDetails()
    }

    fun updateEntity(entity: CommunityEntity?) {
        // getAndSet clears the flag as it reads it, so one pending refresh allows at most one
        // update. It is cleared even when no position is stored.
        pendingRefresh.getAndSet(false).let { canUpdate ->
            if (canUpdate) {
                detailEntityUpdate.value?.let {
                    // The previous event's position is reused with the reloaded entity. For
                    // example, a stored (4, old) with the flag true posts (4, entity); with the
                    // flag false nothing is posted.
                    val position = it.first
                    // Keep at most three comments or answers; a non-mutable result becomes null.
                    // The detail loads call this on their IO thread, so the pair is posted.
                    detailEntityUpdate.postValue(Pair(position, entity?.also {
                        if (it is OGCommunityPost) {
                            it.comments = it.comments?.take(3) as? MutableList<OGCommunityComment>
                        }
                        if (it is OGCommunityQuestion) {
                            it.answers = it.answers?.take(3) as? MutableList<OGCommunityAnswer>
                        }
                    }))
                }
            }
        }
    }
}
