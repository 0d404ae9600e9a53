/*
 * Holds one user's profile and a paged timeline for that user. A load call sets the user id on the
 * shared data source factory and invalidates its current data source, so the timeline rebuilds for
 * that user. A coroutine on the IO dispatcher then fetches the profile and posts it into
 * userProfile. Each new load cancels the previous profile job, so only the latest request posts a
 * result. When isRefreshing is false and userProfile already holds the requested user, the call
 * does nothing.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import app.profile.paging.ProfileTimelineDataSourceFactory
import life.ongo.android.app.repositories.OGProfileRepository
import life.ongo.android.app.services.retrofit.UserProfileResponse

class ProfileViewModel(
    val profileRepository: OGProfileRepository,
    val timelineDataSourceFactory: ProfileTimelineDataSourceFactory
) : ViewModel() {

    /**
     * Without placeholders, each PagedList holds only the items already loaded, fetched 25 at a
     * time.
     */
    val pagingConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(25)
        .build()

    /**
     * Built once from the factory, so a new userId takes effect only after the current data source
     * is invalidated and the factory creates a fresh one.
     */
    val timeline: LiveData<PagedList<OGProfileTimelineItem>> = LivePagedListBuilder(timelineDataSourceFactory, pagingConfig).build()

    /**
     * Exposed read-only and written through a cast to MutableLiveData. It starts as null, so the
     * first load for any user never takes the skip path.
     */
    val userProfile: LiveData<UserProfileResponse?> = MutableLiveData<UserProfileResponse?>(null)

    val loading = profileRepository.isLoading

    /**
     * Job of the latest profile fetch, cancelled before the next one starts.
     */
    private var profileJob: Job? = null

    fun loadLoggedInUserProfile(isRefreshing: Boolean) {

        // With no logged-in user, neither the timeline nor the profile changes.
        val loggedInUserId = OGUser.currentUserId ?: return

        // For example, if userProfile holds user "a", the current user is "a" and isRefreshing is
        // false, the call returns and keeps what is shown.
        if (!isRefreshing && userProfile.value?.user?.objectId == OGUser.currentUserId) {
            return
        }

        timelineDataSourceFactory.userId = loggedInUserId
        // This is null until the factory has created a data source, and then nothing is
        // invalidated.
        timelineDataSourceFactory.dataSource?.invalidate()

        profileJob?.cancel()
        profileJob = CoroutineScope(Dispatchers.IO).launch {
            val response = profileRepository.loadUserProfile(loggedInUserId)
            // If the job was cancelled while the repository call ran, its stale response is
            // dropped instead of overwriting a newer user's profile.
            if (!isActive) return@launch
            (userProfile as? MutableLiveData<UserProfileResponse?>)?.postValue(response)
        }
    }

    /**
     * Forgets the profile and timeline shown so far; with invalidate the timeline reloads at once.
     */
    fun reset(invalidate: Boolean) {
        timelineDataSourceFactory.userId = ""
        if (invalidate) {
            timelineDataSourceFactory.dataSource?.invalidate()
        }
        userProfile.postValueIfMutable(null)
    }

    fun loadUserProfile(isRefreshing: Boolean, userId: String) {

        // The same skip check as for the logged-in user, compared against the given id.
        if (!isRefreshing && userProfile.value?.user?.objectId == userId) {
            return
        }

        timelineDataSourceFactory.userId = userId
        timelineDataSourceFactory.dataSource?.invalidate()

        profileJob?.cancel()
        profileJob = CoroutineScope(Dispatchers.IO).launch {
            val response = profileRepository.loadUserProfile(userId)
            if (!isActive) return@launch
            (userProfile as? MutableLiveData<UserProfileResponse?>)?.postValue(response)
        }
    }
}
