/*
 * Wraps HomeService calls so that failures are logged with Timber and turned into fallback values
 * (null, an empty list, zero) instead of being thrown. Every request increments a shared counter
 * under the repository's lock before calling the service and decrements it in a finally block, so
 * isLoading stays true while any request is in flight. fetchHomeCards and fetchUserNotifications
 * switch to the IO dispatcher themselves. The two unread and mark-all methods run on the caller's
 * dispatcher. markNotificationAsRead launches its own IO coroutine and returns at once.
 */
package life.ongo.android.app.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.home.OGUserNotification
import life.ongo.android.app.models.local.home.HomeCardMediaType
import life.ongo.android.app.models.local.home.HomeCardPresenter
import app.network.api.HomeService
import timber.log.Timber

class OGHomeRepository(private val homeService: HomeService) {

    // Number of running requests; isLoading flips when it leaves or returns to zero.
    private var mLoadingOps = 0
        set(value) {
            // Only transitions across zero emit (posted: the requests run off the main thread), so
            // overlapping requests give one true and one false. For example, 0→1 emits true, 1→2
            // emits nothing, and 1→0 emits false.
            if (value > 0 && field == 0) {
                (isLoading as MutableLiveData).postValue(true)
            } else if (value == 0 && field > 0) {
                (isLoading as MutableLiveData).postValue(false)
            }

            field = value
        }

    /**
     * Exposed read-only; the counter's setter casts it back to post updates, and the initial false
     * matches a counter of zero.
     */
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    suspend fun fetchHomeCards(): List<HomeCardPresenter>? {
        return withContext(Dispatchers.IO) {
            synchronized(this@OGHomeRepository) { ++mLoadingOps }
            try {
                // A carousel failure is contained here: it is logged and becomes null, so a
                // presenter is still built and the card list still loads.
                val carouselResult = try {
                    homeService.fetchHomeCarouselCards().results.firstOrNull()
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
                val carouselPresenter =
                    HomeCardPresenter(HomeCardMediaType.CURRENT_PROGRAM_CAROUSEL, carouselResult)

                // A failure here or in mapping reaches the outer catch and drops the whole result,
                // carousel included, to null.
                val result = homeService.fetchHomeCards().map {
                    it.toHomeCardPresenter()
                }

                // The carousel presenter always comes first, followed by the cards in service
                // order; for example, three cards give a list of four.
                mutableListOf(carouselPresenter).apply {
                    addAll(result)
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            } finally {
                // The decrement runs even on an exception or cancellation, so isLoading can return
                // to false.
                synchronized(this@OGHomeRepository) { --mLoadingOps }
            }
        }
    }

    suspend fun fetchUserNotifications(page: Int, limit: Int): List<OGUserNotification> {
        return withContext(Dispatchers.IO) {
            synchronized(this@OGHomeRepository) { ++mLoadingOps }
            try {
                homeService.fetchUserNotifications(page, limit).results
            } catch (e: Exception) {
                Timber.e(e)
                listOf()
            } finally {
                synchronized(this@OGHomeRepository) { --mLoadingOps }
            }
        }
    }

    suspend fun getUnreadNotificationCount(): Int {
        // There is no withContext here, so the request runs on whatever dispatcher the caller
        // uses.
        synchronized(this) { ++mLoadingOps }
        return try {
            // A null count and a failed call both yield 0, so callers cannot tell an error from
            // having no unread notifications.
            homeService.unreadNotificationCount().unreadCount ?: 0
        } catch (e: Exception) {
            Timber.e(e)
            0
        } finally {
            synchronized(this) { --mLoadingOps }
        }
    }

    suspend fun markAllNotificationAsRead() {
        synchronized(this) { ++mLoadingOps }
        try {
            homeService.markAllNotificationsAsRead()
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            synchronized(this) { --mLoadingOps }
        }
    }

    fun markNotificationAsRead(item: OGUserNotification) {
        // This scope is new and tied to no lifecycle, so the caller is never told the outcome; a
        // failure is only logged.
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(this@OGHomeRepository) { ++mLoadingOps }
            try {
                homeService.markNotificationAsRead(item.objectId)
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                synchronized(this@OGHomeRepository) { --mLoadingOps }
            }
        }
    }
}
