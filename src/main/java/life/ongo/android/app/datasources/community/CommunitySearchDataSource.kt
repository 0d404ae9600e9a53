/*
 * Pages community search results by page number for the Paging library, using the query, content
 * filters and sort order from CommunitySearchParams. Each load callback launches a coroutine on
 * the IO dispatcher, calls the shared loadResults helper and reports the list with the
 * neighbouring page key. Loading starts at page 1 and points forward to page 2.
 */
package life.ongo.android.app.datasources.community

import androidx.paging.PageKeyedDataSource
import app.community.paging.CommunitySearchParams
import app.community.entities.CommunityEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.repositories.OGCommunityRepository
import timber.log.Timber

class CommunitySearchDataSource(
    private val repository: OGCommunityRepository,
    private val params: CommunitySearchParams
) : PageKeyedDataSource<Int, CommunityEntity>() {

    @Suppress("TooGenericExceptionCaught")
    private suspend fun loadResults(page: Int, size: Int): List<CommunityEntity> {
        return try {
            // A null result and any thrown exception both become an empty list, so the callbacks
            // always receive a list.
            repository.fetchSearchResults(
                params.searchQuery,
                page,
                size,
                params.showQuestions,
                params.showPosts,
                params.sortOrder
            ) ?: emptyList()
        } catch (exception: Exception) {
            Timber.e(exception)
            emptyList()
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CommunityEntity>) {
        // The scope is created for this call and not kept, so the method returns at once and the
        // callback runs later on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val rss = loadResults(params.key, params.requestedLoadSize)
            // The next key is always one past the current key, for example page 2 points to page
            // 3.
            val nextKey = (params.key + 1)
            callback.onResult(rss, nextKey)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CommunityEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            val results = loadResults(params.key, params.requestedLoadSize)
            // The previous key steps down but never below 1, for example key 5 gives 4 and key 2
            // gives 1.
            val nextKey = if (params.key > 2) params.key - 1 else 1
            callback.onResult(results, nextKey)
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CommunityEntity>
    ) {
        // Passing null as the previous key tells the Paging library that there is no page before
        // page 1.
        CoroutineScope(Dispatchers.IO).launch {
            // Start page 1
            val results = loadResults(1, params.requestedLoadSize)
            // Next page = 2
            callback.onResult(results, null, 2)
        }
    }
}
