package life.ongo.android.app.viewmodels

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.home.cards.NotificationItem
import app.home.paging.HomeNotificationFactory
import app.manager.AnalyticsTracker
import life.ongo.android.app.models.local.home.HomeCardPresenter
import life.ongo.android.app.repositories.OGHomeRepository

class HomeViewModel(
    val homeNotificationDataSourceFactory: HomeNotificationFactory,
    private val homeRepository: OGHomeRepository
) : ViewModel() {

    /**
     * Pages load 50 notifications at a time, with no placeholders for unloaded items.
     */
    private val notificationConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(50)
        .build()

    val isNotificationsEmpty: LiveData<Boolean> = MutableLiveData(false)

    val loading = homeRepository.isLoading

    val notifications = LivePagedListBuilder(
        homeNotificationDataSourceFactory,
        notificationConfig
    ).setBoundaryCallback(object : PagedList.BoundaryCallback<NotificationItem>() {
            // Called when the first load returns nothing, which switches the view to its empty
            // state.
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                isNotificationsEmpty.postValueIfMutable(true)
            }
        })
        .build()

    private val _unreadNotificationCount = MutableLiveData(0)
    val unreadNotificationCount: LiveData<Int> get() = _unreadNotificationCount

    private var _cards: LiveData<List<HomeCardPresenter>?> = MutableLiveData(listOf())

    val cards: LiveData<List<HomeCardPresenter>?> get() = _cards

    fun loadCards() {
        CoroutineScope(Dispatchers.IO).launch {
            // Null is only posted after a failed load. Reset it to an empty list before retrying.
            if (_cards.value == null) {
                _cards.postValueIfMutable(listOf())
            }
            try {
                AnalyticsTracker.track("home-load-start", null)
                val data = homeRepository.fetchHomeCards()
                if (data != null) {
                    // Success is tracked only for non-null data, but a null result is still
                    // posted.
                    AnalyticsTracker.track("home-load-success", null)
                }
                _cards.postValueIfMutable(data)
            } catch (e: Exception) {
                Timber.e(e)
                // Null marks a failure, as distinct from an empty card list.
                _cards.postValueIfMutable(null)
            }
        }
    }

    /**
     * Drops what was loaded for the previous community; the next loadCards fills it again.
     */
    fun reset() {
        _cards.postValueIfMutable(listOf())
        _unreadNotificationCount.postValue(0)
        homeNotificationDataSourceFactory.getDataSource()?.invalidate()
    }

    /**
     * Pull-to-refresh and the error retry reload the cards and the unread count.
     */
    fun refresh() {
        loadCards()
        updateUnreadNotificationCount()
    }

    fun updateUnreadNotificationCount() {
        CoroutineScope(Dispatchers.IO).launch {
            val count = (homeRepository.getUnreadNotificationCount()).toInt()
            _unreadNotificationCount.postValueIfMutable(count)
        }
    }

    fun markAllNotificationsAsRead() {
        CoroutineScope(Dispatchers.IO).launch {
            homeRepository.markAllNotificationAsRead()
            // Refreshed after marking read so the badge reflects the new state.
            updateUnreadNotificationCount()
            val datasource = homeNotificationDataSourceFactory.getDataSource()
            // Invalidating makes the pager build a new data source and reload. This is skipped if
            // no source exists yet.
            datasource?.invalidate()
            // Cleared because the reload may return items. onZeroItemsLoaded sets it again if the
            // reload is empty.
            isNotificationsEmpty.postValueIfMutable(false)
        }
    }
}
