/*
 * Pages library catalog items under a fixed set of filter parameters, drawing from one of two
 * sources. When showDownloads is set, the items come from the download data source as a single
 * list; otherwise each page is a repository search built from the query, tags, duration and filter
 * type. Each load runs on an IO coroutine and reports through the paging callback, with page keys
 * starting at 1.
 */
package life.ongo.android.app.datasources.library

import timber.log.Timber
import androidx.paging.PageKeyedDataSource
import app.library.catalog.LibraryCatalogItem
import app.library.paging.LibraryFilterParams
import app.downloads.SessionDownloadDataSource
import life.ongo.android.app.repositories.OGCatalogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LibraryFilteredDataSource (
    private val repository: OGCatalogRepository,
    private val downloadManager: SessionDownloadDataSource,
    private val params: LibraryFilterParams
) : PageKeyedDataSource<Int, LibraryCatalogItem>() {


    override fun loadInitial(params: LoadInitialParams<Int>, callback:
        LoadInitialCallback<Int, LibraryCatalogItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            val items = loadResults(1)
            // Downloads come back in one page, so there is no next page for them
            val nextKey = if (this@LibraryFilteredDataSource.params.showDownloads) null else 2
            callback.onResult(items, null, nextKey)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback:
        LoadCallback<Int, LibraryCatalogItem>) {

        CoroutineScope(Dispatchers.IO).launch {
            callback.onResult(loadResults(params.key),params.key+1)
        }

    }

    override fun loadBefore(params: LoadParams<Int>, callback:
        LoadCallback<Int, LibraryCatalogItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            // The previous key steps down by one but never below 1: key 5 gives 4, and key 2 gives
            // 1.
            callback.onResult(loadResults(params.key),if(params.key > 2) params.key-1 else 1)
        }

    }

    private suspend fun loadResults(page:Int) : List<LibraryCatalogItem> {
        return try {
            if (params.showDownloads){
                downloadManager.getSessionsToDownload()
            } else {
                repository.fetchLibrarySearch(page,params.searchQuery,params.filteredTags,params.duration,params.filterType)
            }

        } catch (ex: Exception) {
            Timber.e(ex)
            emptyList()
        }

    }
}
