/*
 * Pages the community feed from the repository by page number, starting at page 1. loadResults
 * fetches one page, logs it, and turns a null response, null results or any exception into an
 * empty list. loadInitial fetches page 1 itself instead of calling loadResults. The requested load
 * size is never passed on, so the repository alone decides how many items a page holds.
 */
package life.ongo.android.app.datasources.community

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.repositories.OGCommunityRepository
import timber.log.Timber

class CommunityFeedDataSource(private val repository: OGCommunityRepository) : PageKeyedDataSource<Int, OGCommunityFeedResult>() {

    private suspend fun loadResults(page: Int): List<OGCommunityFeedResult> {
        try {
            val response = repository.fetchCommunityFeed(page)
            Timber.d(response?.results.toString())
            // Missing results throw here only to be caught just below, so the caller gets the same
            // empty list as for a failed request.
            return response?.results ?: throw java.lang.Exception(noResultsError)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
        return emptyList()
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OGCommunityFeedResult>) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            val list = loadResults(page)
            // The next key advances even when the list is empty.
            callback.onResult(list, page + 1)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, OGCommunityFeedResult>) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            val list = loadResults(page)
            // No lower bound on the key: a load before page 1 reports previous key 0.
            callback.onResult(list, page - 1)
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, OGCommunityFeedResult>) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null response still calls back with an empty list and next key 2, but an exception
            // is only logged and the callback is not called.
            try {
                val response = repository.fetchCommunityFeed(1)
                val list = response?.results ?: emptyList()
                callback.onResult(list, null, 2)
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
    }

    companion object {
        const val noResultsError = "No results found"
    }

}
