/*
 * Loads a user's profile timeline one numbered page at a time and reshapes each page into day
 * groups. Entries without a date are dropped, the rest are grouped by local date, and each day is
 * preceded by a separator item set to midnight of that day in the system time zone. loadInitial
 * fetches page 1, puts two blank items ahead of it and passes 2 as the next key. loadAfter and
 * loadBefore then step the page number up or down until a page comes back empty. Fetch errors are
 * logged and become empty results, and analytics events mark the start, success and load-more
 * steps.
 */
package life.ongo.android.app.datasources.profile

import timber.log.Timber
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.manager.AnalyticsTracker
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.repositories.OGProfileRepository
import life.ongo.android.app.services.retrofit.ProfileTimelineResponse
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class ProfileTimelineDataSource(
        private val repository: OGProfileRepository,
        private val userId: String
) : PageKeyedDataSource<Int, OGProfileTimelineItem>() {

    /**
     * Days appear in the order their first entry appears in the response, because groupBy keeps
     * insertion order, and entries within a day keep their response order. For example, entries at
     * 09:00 and 18:00 on one date become one separator followed by both entries.
     */
    private fun groupSortByDate(response: ProfileTimelineResponse?): List<OGProfileTimelineItem> {
        if (response == null) {
            return emptyList()
        }

        // Filter out the invalid date entries
        val validResults = response.results.filter { profileItem -> profileItem?.date != null };

        // group results by day, and insert date item separator
        val days = validResults.groupBy { result -> result.date?.toLocalDate() };
        val results: MutableList<OGProfileTimelineItem> = mutableListOf()
        days.forEach { entry ->
            val zonedTime = ZonedDateTime.of(entry.key, LocalTime.MIDNIGHT, ZoneId.systemDefault())
            val item: OGProfileTimelineItem = OGProfileTimelineItem.dateSeparator(zonedTime)
            if (entry.value.isNotEmpty()) {
                results.add(item)
                results.addAll(entry.value)
            }
        }

        return results
    }

    /**
     * The success event is tracked only when the fetch returns without throwing. An exception is
     * logged and turned into null, so callers cannot tell a failure from a missing response.
     */
    private suspend fun loadProfileTimelineResponse(userId: String, page: Int): ProfileTimelineResponse? {
        AnalyticsTracker.track("profile-load-start", null)

        return try {
            val response: ProfileTimelineResponse? = repository.fetchTimelineFeed(userId, page)
            AnalyticsTracker.track("profile-load-success", null)
            response
        } catch (t: Exception) {
            Timber.e(t)
            null
        }
    }
    private suspend fun loadResults(userId: String, page: Int): List<OGProfileTimelineItem> {
        // A null response becomes an empty list, which makes loadAfter and loadBefore report a
        // null key and stop paging in that direction.
        val response = loadProfileTimelineResponse(userId, page) ?: return emptyList()
        return groupSortByDate(response)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, OGProfileTimelineItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response: ProfileTimelineResponse? = loadProfileTimelineResponse(userId, 1)
                val results = groupSortByDate(response)

                // two blank items go ahead of the grouped results
                val loadingItems = mutableListOf(OGProfileTimelineItem(), OGProfileTimelineItem())
                loadingItems.addAll(results);

                // Page 1 is already loaded, so the next key is 2. The previous key is null, so
                // nothing is requested before the first page.
                callback.onResult(loadingItems, null, 2)
            } catch (t: Exception) {
                Timber.e(t);
                callback.onResult(emptyList(), null, null)
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OGProfileTimelineItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val results = loadResults(userId, params.key)
                // For example, key 2 returning items leads to a request for key 3, and an empty
                // page ends loading. Note that a failed fetch also ends loading.
                val nextKey = if (results.isEmpty()) null else params.key + 1;
                AnalyticsTracker.track("profile-load-more", null);
                callback.onResult(results, nextKey);
            } catch (t: Exception) {
                Timber.e(t);
                callback.onResult(emptyList(), null);
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, OGProfileTimelineItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val results = loadResults(userId, params.key)
                // Pages are walked downward here, and paging stops on the first empty page.
                val nextKey = if (results.isEmpty()) null else params.key - 1;
                callback.onResult(results, nextKey);
            } catch (t: Exception) {
                Timber.e(t);
                callback.onResult(emptyList(), null);
            }
        }
    }
}
