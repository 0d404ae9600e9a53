/*
 * Holds the library screen's state: two paged lists of catalog items (one unfiltered, one
 * filtered) plus LiveData for tags, a track, the current session and its preview. Each filter
 * setter stores its value, may update filtersActive, then calls applyFilters. applyFilters hands
 * the parameters to the filtered factory and invalidates the matching data source, so its paged
 * LiveData reloads. Loading methods run coroutines on Dispatchers.IO and publish with postValue,
 * so callers on any thread are fine. findTrack checks downloaded tracks before the catalog
 * repository.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.downloads.SessionDownloadDataSource
import app.library.paging.LibraryAllFactory
import app.library.paging.LibraryFilterParams
import app.library.paging.LibraryFilteredFactory
import app.library.catalog.LibraryCatalogItem
import app.session.preview.DefaultSessionPreviewPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenter
import life.ongo.android.app.models.api.community.OGCommunityTag
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.SessionDataRepository

class LibraryViewModel(
        private val libraryAllDataSourceFactory: LibraryAllFactory,
        val libraryFilteredDataSourceFactory: LibraryFilteredFactory,
        private val downloadManager: SessionDownloadDataSource,
        private val sessionDataRepository: SessionDataRepository,
        val catalogRepository: OGCatalogRepository
): ViewModel() {

    /**
     * Must be declared before the two builders below, because property initializers run in order
     * and both builders read this config.
     */
    private val pageConfig: PagedList.Config = buildPageConfig()
    /**
     * LivePagedListBuilder asks the factory for a fresh data source each time the current one is
     * invalidated; invalidation is how refresh and the filter setters trigger a reload.
     */
    val allSessionPages: LiveData<PagedList<LibraryCatalogItem>> =
            LivePagedListBuilder(libraryAllDataSourceFactory, pageConfig).build()
    val filteredSessionPages: LiveData<PagedList<LibraryCatalogItem>> =
            LivePagedListBuilder(libraryFilteredDataSourceFactory, pageConfig).build()
    /**
     * Tells the UI which of the two paged lists applies. refresh sets it from isUnfiltered; the
     * setters may leave it unchanged.
     */
    val filtersActive = MutableLiveData<Boolean>(false)

    var loadCount = 0

    var single = false
        private set
    private var searchQuery: String? = null
    private var titleFilter: String? = null
    var filterTags: List<String>? = null
        private set
    private var level: Int? = null
    val titleFilterLive = MutableLiveData<String?>()

    /**
     * A set single flag counts as a filter too. For example, setSingle(true) alone makes this
     * false.
     */
    fun isUnfiltered(): Boolean {
        return !single && searchQuery == null &&
                filterTags == null && level == null && titleFilter == null
    }

    val tags = MutableLiveData<List<OGCommunityTag>>(emptyList())
    val track = MutableLiveData<OGTrack?>(null)
    /**
     * -1 means no index is known yet. loadTrack posts -1 before it starts loading.
     */
    val sessionIndex = MutableLiveData<Int>(-1)
    val completedSessionIds = MutableLiveData<List<String>>(emptyList())
    val downloadStates = downloadManager.allDownloads

    val currentSession = MutableLiveData<OGSession?>(null)
    val sessionPreview = MutableLiveData<SessionPreviewPresenter?>(null)
    val loadingPreview = MutableLiveData<Boolean>(false)

    /**
     * Returns null when no track is found. For a single, or a track with exactly one session, it
     * returns the first session without matching the id; otherwise it searches the packs by id.
     */
    private suspend fun findSession(sessionId: String, asSingle: Boolean): OGSession? {
        val track = findTrack(sessionId, asSingle)
        
        return if (asSingle || track?.getSessionCount() == 1) {
            track?.getSessions()?.firstOrNull()
        } else {
            track?.findSessionInPacks(sessionId)
        }
    }

    /**
     * A downloaded track takes precedence; the catalog is only asked when the download source
     * returns null.
     */
    private suspend fun findTrack(trackOrSessionId: String, asSingle: Boolean): OGTrack? {
        return downloadManager.getTrack(trackOrSessionId) ?:
                catalogRepository.loadTrackFrom(trackOrSessionId, asSingle)
    }

    fun loadSession(sessionId: String, isSingle: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Clears the old session so observers can show an empty state during the lookup.
            // postValue delivers only the latest value if both posts land before the main thread
            // runs.
            currentSession.postValue(null)
            currentSession.postValue(findSession(sessionId, isSingle))
        }
    }

    fun loadSessionPreview(sessionId: String, isSingle: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            loadingPreview.postValue(true)
            
            // The preview of this session is already shown
            if (sessionPreview.value?.session?.objectId == sessionId) {
                loadingPreview.postValue(false)
                return@launch
            }
            
            sessionPreview.postValue(null)

            // findSession calls findTrack again internally, so the track is resolved twice.
            val track = findTrack(sessionId, isSingle)
            val session = findSession(sessionId, isSingle)

            // Posts the DEFAULT presenter rather than null, so the UI gets a placeholder instead
            // of staying empty.
            if (session == null || track == null) {
                loadingPreview.postValue(false)
                sessionPreview.postValue(DefaultSessionPreviewPresenter.DEFAULT)
                return@launch
            }

            // A null track flag counts as not premium.
            session.isPremium = track.isPremium == true

            val communityTags = catalogRepository.downloadCommunityTags()

            // Tag ids without a matching community tag are dropped. For example, track tags
            // ["a","b"] with only "a" named "Calm" yield ["Calm"]. Only elements with an infoTitle
            // are listed under what to expect.
            val preview = SessionPreviewPresenter(
                    session = session,
                    hideHeader =  track.type == "og.go-session",
                    descriptions = session.requirements?.mapNotNull { it?.description },
                    tags = track.tags?.mapNotNull { t ->
                        communityTags.firstOrNull { it.objectId == t }?.name
                    },
                    whatToExpectElements = session.elements?.filter { it.infoTitle != null },
                    sessionName = session.description
            )

            sessionPreview.postValue(preview)
            loadingPreview.postValue(false)
        }
    }

    /**
     * Reads the track from the catalog only, skipping downloads. If the given session is the last
     * one, currentSession stays null. For example, with 3 sessions and the last at index 2,
     * nextIndex is 3, which is not below 3, so nothing is posted.
     */
    fun loadNextSession(lastSessionId: String, isSingle: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            currentSession.postValue(null)

            val track = catalogRepository.loadTrackFrom(lastSessionId, isSingle)
                    ?: return@launch
            val currentIndex = track.findIndexOfSession(lastSessionId)

            val nextIndex = currentIndex + 1

            if (nextIndex < track.getSessionCount()) {
                currentSession.postValue(track.findSessionAtIndex(nextIndex))
            }
        }
    }

    fun loadTags() {
        CoroutineScope(Dispatchers.IO).launch {
            tags.postValue(emptyList())
            tags.postValue(catalogRepository.fetchLibraryTagsList())
        }
    }

    /**
     * Only the list matching the current filter state is invalidated, so the other list keeps its
     * pages until it is used again.
     */
    fun refresh() {
        catalogRepository.clearLibraryCache()

        if (!isUnfiltered()) {
            filtersActive.postValue(true)
            libraryFilteredDataSourceFactory.dataSource?.invalidate()
        } else {
            filtersActive.postValue(false)
            libraryAllDataSourceFactory.dataSource?.invalidate()
        }
    }

    /**
     * Drops the filters and everything loaded for the previous community, then reloads the
     * unfiltered list.
     */
    fun reset() {
        single = false
        searchQuery = null
        titleFilter = null
        filterTags = null
        level = null
        titleFilterLive.postValue(null)
        tags.postValue(emptyList())
        track.postValue(null)
        currentSession.postValue(null)
        sessionPreview.postValue(null)
        // All filters are cleared by now, so refresh takes the unfiltered branch and posts false
        // to filtersActive.
        refresh()
    }

    fun setLevel(level: Int?) {
        this.level = level
        // filtersActive changes only when the new value agrees with the overall state. For
        // example, clearing the level while a search query remains leaves filtersActive as it was.
        // The other setters follow the same pattern.
        if (level != null && !isUnfiltered()) {
            filtersActive.postValue(true)
        } else if (level == null && isUnfiltered()) {
            filtersActive.postValue(false)
        }
        applyFilters()
    }

    fun setTitleFilter(titleFilter: String?) {
        this.titleFilter = titleFilter
        if (titleFilter != null && !isUnfiltered()) {
            filtersActive.postValue(true)
        } else if (titleFilter == null && isUnfiltered()) {
            filtersActive.postValue(false)
        }
        titleFilterLive.postValue(titleFilter)
        applyFilters()
    }

    fun setSearchQuery(query: String?) {
        this.searchQuery = query

        if (query != null && !isUnfiltered()) {
            filtersActive.postValue(true)
        } else if (query == null && isUnfiltered()) {
            filtersActive.postValue(false)
        }
        applyFilters()
    }

    fun setSingle(single: Boolean) {
        this.single = single

        if (single && !isUnfiltered()) {
            filtersActive.postValue(true)
        } else if (!single && isUnfiltered()) {
            filtersActive.postValue(false)
        }
        applyFilters()
    }

    fun setFilterTags(tags: List<String>?) {
        this.filterTags = tags

        if (tags != null && !isUnfiltered()) {
            filtersActive.postValue(true)
        } else if (tags == null && isUnfiltered()) {
            filtersActive.postValue(false)
        }
        applyFilters()
    }

    private fun applyFilters() {
        // Parameters are pushed only on the filtered path. When returning to unfiltered, the
        // filtered factory keeps its last parameters.
        if (!isUnfiltered()) {
            // Here single maps to showDownloads, level to duration and titleFilter to filterType.
            libraryFilteredDataSourceFactory.setParams(LibraryFilterParams(
                    showDownloads = single,
                    searchQuery = searchQuery,
                    filteredTags = filterTags,
                    duration = level,
                    filterType = titleFilter
            ))
            libraryFilteredDataSourceFactory.dataSource?.invalidate()
        } else {
            libraryAllDataSourceFactory.dataSource?.invalidate()
        }
    }

    fun loadTrack(trackId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Clears the previous track's data first, so observers never combine an old index or
            // old completions with a new track.
            track.postValue(null)
            completedSessionIds.postValue(emptyList())
            sessionIndex.postValue(-1)

            val loadedTrack = catalogRepository.downloadTrack(trackId)
            val completes = sessionDataRepository.sessionCompletes(trackId)
            val nextIndex = sessionDataRepository.nextSessionIndex(trackId)

            // The track is posted last, so its index and completions are queued before it arrives.
            sessionIndex.postValue(nextIndex)
            completedSessionIds.postValue(completes)
            track.postValue(loadedTrack)
        }
    }

    /**
     * Placeholders are off and the page size is 1, so each load fetches a single item and the list
     * never holds null entries for unloaded positions.
     */
    private fun buildPageConfig(): PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(1)
            .build()

}
