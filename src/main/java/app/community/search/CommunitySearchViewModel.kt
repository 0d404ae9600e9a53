/*
 * Holds community search criteria and exposes a paged list of community entities built from the
 * injected data source factory. search stores the new query, sends an analytics event and calls
 * invalidateSearch. invalidateSearch passes the current query, active and archived flags and page
 * to the factory, then invalidates its current data source so that pagedList reloads.
 */
package app.community.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.community.entities.CommunityEntity
import app.community.paging.CommunitySearchFactory
import app.community.paging.CommunitySearchParams
import app.manager.AnalyticsTracker
import life.ongo.android.app.repositories.OGCommunityRepository

class CommunitySearchViewModel(
        val dataSourceFactory: CommunitySearchFactory,
        val communityRepository: OGCommunityRepository
) : ViewModel() {
    var query: String? = null
    var includeActive = true
    var includeArchived = true
    var page = 1

    /**
     * Placeholders are off, so the list holds only loaded items, fetched PAGE_SIZE (25) at a time.
     */
    val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE)
            .build()

    val pagedList: LiveData<PagedList<CommunityEntity>> = LivePagedListBuilder(
            dataSourceFactory,
            pagedListConfig
    ).build()

    fun search(newQuery: String?) {
        query = newQuery
        AnalyticsTracker.track("community-search-enter-query", null)
        invalidateSearch()
    }

    fun invalidateSearch() {
        // The params are set before the data source is invalidated; if the factory has no data
        // source yet, the null-safe call skips the invalidation.
        dataSourceFactory.setParams(CommunitySearchParams(query, includeActive, includeArchived, page))
        dataSourceFactory.dataSource?.invalidate()
    }

    /**
     * The LiveData starts with the value of page when the view model is built, and no shown code
     * posts to it later.
     */
    val pageNumberLiveData: LiveData<Int> = MutableLiveData(page)

    companion object {
        const val PAGE_SIZE = 25
    }
}
