/*
 * Pages the user's notifications from the home repository into one list grouped by age, with a
 * header item before each non-empty group. The first load fetches page 1 and names page 2 as the
 * next key. Later loads fetch the page given by their key and pass on the neighbouring key. Each
 * load runs the shared grouping step in a coroutine on the IO dispatcher and hands its result to
 * the paging callback.
 */
package life.ongo.android.app.datasources.home

import timber.log.Timber
import androidx.paging.PageKeyedDataSource
import app.ongo.client.android.R
import life.ongo.android.app.OGApplication
import app.home.cards.NotificationItem
import life.ongo.android.app.repositories.OGHomeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime

class HomeNotificationDataSource(
    private val homeRepository: OGHomeRepository
) : PageKeyedDataSource<Int, NotificationItem>() {

    /**
     * Fetches one page and sorts its notifications into four age groups: last day, last week, last
     * month and earlier. The groups are flattened in that order, and the header titles are matched
     * by index, so the titles list and the group list must keep the same order and length.
     */
    private suspend fun loadResults(page: Int, requestedLoadSize: Int): List<NotificationItem> {
        // get all notification
        try {
            val notifications = homeRepository.fetchUserNotifications(page, requestedLoadSize)
            // Each cutoff is measured back from the time of the call. For example, a notification
            // created three days ago is after oneWeekBeforeNow and before oneDayBeforeNow, so it
            // goes into the week group.
            val oneDayBeforeNow = ZonedDateTime.now().minusDays(1)
            val oneWeekBeforeNow = ZonedDateTime.now().minusWeeks(1)
            val oneMonthBeforeNow = ZonedDateTime.now().minusMonths(1)
            val titles = listOf(
                OGApplication.appContext.getString(R.string.home_notification_new),
                OGApplication.appContext.getString(R.string.home_notification_week),
                OGApplication.appContext.getString(R.string.home_notification_month),
                OGApplication.appContext.getString(R.string.home_notification_earlier)
            )

            // cluster notification are by createdAt
            val notificationLastDays = notifications.filter {
                it.createdAt.isAfter(oneDayBeforeNow)
            }.map {
                NotificationItem(it, null, 0)
            }
            val notificationLastWeek = notifications.filter {
                it.createdAt.isAfter(oneWeekBeforeNow) && it.createdAt.isBefore(oneDayBeforeNow)
            }.map {
                NotificationItem(it, null, 0)
            }
            val notificationLastMonth = notifications.filter {
                it.createdAt.isAfter(oneMonthBeforeNow) && it.createdAt.isBefore(oneWeekBeforeNow)
            }.map {
                NotificationItem(it, null, 0)
            }
            val notificationEarlier = notifications.filter {
                it.createdAt.isBefore(oneMonthBeforeNow)
            }.map {
                NotificationItem(it, null, 0)
            }

            val labeledCollections =
                listOf(notificationLastDays, notificationLastWeek, notificationLastMonth, notificationEarlier)

            val allNotification: MutableList<NotificationItem> = mutableListOf()
            // An empty group gets no header, so a page holding only old notifications starts with
            // the "earlier" header.
            labeledCollections.forEachIndexed { index, notifItemsList ->
                if (notifItemsList.isNotEmpty()) {
                    allNotification.add(NotificationItem(null, titles[index], 0))
                    allNotification.addAll(notifItemsList)
                }
            }
            return allNotification
        } catch (e: Exception) {
            // Any exception here is logged and turned into an empty page, so the callback still
            // receives a result.
            Timber.e(e)
            return emptyList()
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            val results = loadResults(params.key, params.requestedLoadSize)
            // The next key is the current page plus one; for example, key 2 yields next key 3.
            callback.onResult(results, params.key + 1)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            val results = loadResults(params.key, params.requestedLoadSize)
            // The previous key is the current page minus one.
            callback.onResult(results, params.key - 1)
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, NotificationItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            // The first load always asks for page 1 with 50 items, whatever params hold. The null
            // previous key means nothing loads before this page.
            val results = loadResults(1, 50)
            callback.onResult(results, null, 2)
        }
    }
}
