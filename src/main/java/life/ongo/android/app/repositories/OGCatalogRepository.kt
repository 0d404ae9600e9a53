/*
 * Fetches community tags, tracks, library pages, search results and tag lists from the catalog API
 * on the IO dispatcher, and logs any exception before returning an empty list or null. Tags,
 * tracks keyed by id and library/all pages are kept in memory, while search results and the tag
 * list are fetched on every call. Both library fetches share one loading flag, set at the start
 * and cleared in finally. loadTrackFrom builds on downloadTrack and tries the same id as a track
 * id and as a session id.
 */
package life.ongo.android.app.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.library.catalog.LibraryCatalogItem
import app.network.api.CatalogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.community.OGCommunityTag
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.services.retrofit.CommunityTagDownload
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class OGCatalogRepository(
    internal val catalogService: CatalogApi,
) {
    /**
     * Kept private and exposed read-only as isLoading; postValue lets the IO thread update it.
     */
    private val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loading

    // Cache simples de paginação do library/all
    private val allPageCache = ConcurrentHashMap<Int, List<LibraryCatalogItem>>()
    // Cache simples de track por trackId
    internal val trackDownloadCache = ConcurrentHashMap<String, OGTrack>()

    /**
     * Holds the first non-empty tag download for the life of the repository.
     */
    private var downloadTagsCache: List<CommunityTagDownload> = emptyList()
    suspend fun downloadCommunityTags(): List<CommunityTagDownload> = withContext(Dispatchers.IO) {
        // An empty list counts as "not cached", so an empty or failed download is requested again
        // on the next call.
        if (downloadTagsCache.isNotEmpty()) return@withContext downloadTagsCache
        try {
            val tagsList = catalogService.downloadCommunityTags()
            downloadTagsCache = tagsList
            downloadTagsCache
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }

    // Sem trackId, resolve o trackId via session -> pack a partir do sessionId
    suspend fun downloadTrack(trackId: String? = null, sessionId: String? = null): OGTrack? = withContext(Dispatchers.IO) {
        try {
            // Without a trackId, the session is fetched for its packId and the pack for its
            // trackId; a null at either step throws, and the catch below turns that into null.
            val finalTrackId = trackId ?: run {
                // The labelled return exits the whole function with null when neither id is given.
                if (sessionId == null) return@withContext null
                val session = catalogService.session(sessionId)
                val pack = catalogService.pack(session?.packId!!)
                pack?.trackId!!
            }

            var result: OGTrack? = null
            // The lookup uses the resolved id, so a session-based call reuses a track cached by a
            // direct-id call.
            result = trackDownloadCache[finalTrackId]
            if (result == null) {
                val api = catalogService
                result = api.downloadTrack(finalTrackId)
                // Null responses are not cached, so they are retried on the next call.
                if(result != null) {
                    trackDownloadCache[finalTrackId] = result
                }
            }
            return@withContext result
        } catch (e: Exception) {
            Timber.e(e)
            return@withContext null
        }
    }

    /** Library/All com paginação, cache e flag de isLoading. */
    suspend fun fetchLibraryAll(
        page: Int,
    ): List<LibraryCatalogItem> = withContext(Dispatchers.IO) {

        // Posted before the cache check, so even a cache hit posts true and then false.
        loading.postValue(true)

        try {
            // Returning here still runs the finally block.
            allPageCache[page]?.let { return@withContext it }
            val results = mutableListOf<LibraryCatalogItem>()

            // Page 1 gets a placeholder item of type 1 ahead of the API results, and the cached
            // copy of page 1 includes it.
            if (page == 1)
                results.add(LibraryCatalogItem(type = 1))

            val response = catalogService.libraryAll(page = page)
            val mapped = response.map {
                it.toLibraryCatalogItem()
            }
            results.addAll(mapped)


            // Only successful pages are stored, and they stay until clearLibraryCache runs.
            allPageCache[page] = results
            results
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        } finally {
            loading.postValue(false)
        }
    }

    /** Library/Search com filtros e retorno mapeado. */
    suspend fun fetchLibrarySearch(
        page: Int,
        query: String? = null,
        tags: List<String>? = null,
        duration: Int? = null,
        type: String? = null,
    ): List<LibraryCatalogItem> = withContext(Dispatchers.IO) {

        loading.postValue(true)

        try {
            // Builds a ±5 window floored at 0. Duration 3 gives 0..8 and duration 20 gives 15..25,
            // while a null duration sends no bounds.
            val range = duration?.let { val min = (it - 5).coerceAtLeast(0); min to (it + 5).coerceAtLeast(min) }

            val results = mutableListOf<LibraryCatalogItem>()

            if (page == 1)
                results.add(LibraryCatalogItem(type = 1))

            // A null query is sent as an empty string.
            val response = catalogService.librarySearch(
                page = page,
                query = query ?: "",
                tags = tags,
                minDuration = range?.first,
                maxDuration = range?.second,
                type = type,
            )

            val mapped = response.results.map {
                it.toLibraryCatalogItem()
            }
            results.addAll(mapped)

            results
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        } finally {
            loading.postValue(false)
        }
    }

    /** Lista simples de tags (API). */
    suspend fun fetchLibraryTagsList(): List<OGCommunityTag> = withContext(Dispatchers.IO) {
        try {
            catalogService.libraryTagsList()
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }

    /**
     * With preferTrack false, the session path runs first and a direct track download runs second.
     * Null is returned only when both lookups fail.
     */
    suspend fun loadTrackFrom(
        trackId: String,
        preferTrack: Boolean,
    ): OGTrack? {
        // primeira tentativa conforme preferTrack
        var track = if (preferTrack) downloadTrack(trackId = trackId) else downloadTrack(sessionId = trackId)
        if (track != null) return track
        // fallback com o outro tipo de id
        track = if (preferTrack) downloadTrack(sessionId = trackId) else downloadTrack(trackId = trackId)
        return track
    }


    /** Limpa o cache de páginas do library. */
    fun clearLibraryCache() {
        // Only page results are dropped, and cached tracks and tags remain.
        allPageCache.clear()
    }
}
