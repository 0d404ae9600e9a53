/*
 * Pages CommunityEntity lists by page number, starting at 1, with each subclass supplying the
 * fetch through loadResults. The three paging callbacks run that fetch on an IO coroutine and
 * report the adjacent page keys. The first load reads page 1 and points forward to page 2,
 * loadAfter steps the key up by one, and loadBefore steps it down. Subclasses get the repository,
 * the detail params and a SecurePreferences instance.
 */
package life.ongo.android.app.datasources.community

import androidx.paging.PageKeyedDataSource
import app.community.paging.CommunityDetailParams
import app.community.entities.CommunityEntity
import app.prefs.SecurePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.repositories.OGCommunityRepository

abstract class CommunityDetailDataSource(val communityRepository: OGCommunityRepository, val params: CommunityDetailParams) :
        PageKeyedDataSource<Int, CommunityEntity>() {

    val prefs: SecurePreferences = SecurePreferences()

    /**
     * pageSize is the requestedLoadSize of the paging call; exceptions thrown here are not caught
     * by the callers, so that load's callback never runs.
     */
    abstract suspend fun loadResults(page: Int, pageSize: Int): List<CommunityEntity>

    /**
     * Inside these overrides params is the LoadParams argument, which shadows the constructor's
     * params property.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CommunityEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            val list = loadResults(page, params.requestedLoadSize)
            callback.onResult(list, page + 1)
        }
    }

    /**
     * Worked keys: page 3 reports previous key 2, page 2 reports 1, and page 1 also reports 1.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CommunityEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            val page = params.key
            val list = loadResults(page, params.requestedLoadSize)
            // The previous key never goes below the first page
            callback.onResult(list, if (page > 2) page - 1 else 1)
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, CommunityEntity>) {
        CoroutineScope(Dispatchers.IO).launch {
            val list = loadResults(1, params.requestedLoadSize)
            callback.onResult(list, null, 2)
        }
    }

}
