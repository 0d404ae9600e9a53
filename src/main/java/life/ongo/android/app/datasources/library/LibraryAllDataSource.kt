/*
 * Pages the whole library catalog for the paging library, keyed by page number from 1. Each load
 * starts a coroutine on the IO dispatcher, fetches its page through loadResults and passes the
 * list to the paging callback with neighbouring keys, so results arrive off the calling thread.
 */
package life.ongo.android.app.datasources.library

import timber.log.Timber
import androidx.paging.PageKeyedDataSource
import app.library.catalog.LibraryCatalogItem
import life.ongo.android.app.repositories.OGCatalogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LibraryAllDataSource (
    private val repository: OGCatalogRepository,
) : PageKeyedDataSource<Int, LibraryCatalogItem>() {


    override fun loadInitial(params: LoadInitialParams<Int>, callback:
        LoadInitialCallback<Int, LibraryCatalogItem>) {
        val page = 1
        CoroutineScope(Dispatchers.IO).launch {
            val items = loadResults(page)
            // The previous key is null, so no loadBefore follows the first page, and the next key
            // is 2.
            callback.onResult(items, null, page + 1)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback:
        LoadCallback<Int, LibraryCatalogItem>) {

        CoroutineScope(Dispatchers.IO).launch {
            // Key k loads page k and offers k+1 next; the next key is never null, so paging keeps
            // requesting further pages.
            callback.onResult(loadResults(params.key),params.key+1)
        }

    }

    override fun loadBefore(params: LoadParams<Int>, callback:
        LoadCallback<Int, LibraryCatalogItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Key 3 reports 2 as the previous key; key 1 or lower reports 0.
            callback.onResult(loadResults(params.key),if(params.key > 1) params.key-1 else 0)
        }

    }

    private suspend fun loadResults(page:Int) : List<LibraryCatalogItem> {
        // Any exception is logged and becomes an empty page, so the callback is still
        // invoked.
        return try {
            repository.fetchLibraryAll(page)
        } catch (ex: Exception) {
            Timber.e(ex)
            emptyList()
        }

    }
}
