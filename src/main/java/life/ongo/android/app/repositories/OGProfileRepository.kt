/*
 * Wraps profile API calls so that failures come back as null after being logged through Timber. A
 * count of in-flight calls drives the isLoading LiveData. Each fetch raises the count before its
 * request and lowers it in finally, so the count returns to its start whether the call succeeds or
 * throws.
 */
package life.ongo.android.app.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.ProfileApi
import life.ongo.android.app.services.retrofit.ProfileTimelineResponse
import life.ongo.android.app.services.retrofit.UserProfileResponse
import life.ongo.android.app.viewmodels.postValueIfMutable
import timber.log.Timber

class OGProfileRepository(
    private val profileService: ProfileApi
) {

    private var mLoadingOps: Int = 0
    // isLoading only changes when the count of running operations crosses zero
    private set(value) {
        // With two overlapping calls, 0→1 posts true, 1→2 and 2→1 post nothing, and 1→0 posts
        // false, so observers see one loading span.
        if (value > 0 && field <= 0) {
            isLoading.postValueIfMutable(true)
        } else if (value <= 0 && field > 0) {
            isLoading.postValueIfMutable(false)
        }
        field = value
    }

    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    suspend fun fetchTimelineFeed(userId: String, page: Int): ProfileTimelineResponse? {
        addOp()
        return try {
            profileService.fetchTimeline(userId, page = page)
        } catch (e: Exception) {
            Timber.e(e)
            null
        } finally {
            removeOp()
        }
    }

    suspend fun loadUserProfile(userId: String): UserProfileResponse? {
        addOp()
        return try {
            profileService.userProfile(userId)
        } catch (e: Exception) {
            Timber.e(e)
            null
        } finally {
            removeOp()
        }
    }

    /**
     * Synchronized so that fetches resuming on different threads don't lose updates to the shared
     * count.
     */
    @Synchronized
    fun addOp() = mLoadingOps++

    @Synchronized
    fun removeOp() = mLoadingOps--
}
