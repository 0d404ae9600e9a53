/*
 * Builds one flat list for a program's overview. For each pack in the downloaded track it adds a
 * header item with the pack title, then one item per session. Each session item is marked
 * completed when its objectId is among the track's recorded completions, and it carries the
 * program's premium flag. The whole list is delivered by loadInitial from an IO coroutine with
 * null page keys, so the paging library never asks for more pages.
 */
package life.ongo.android.app.datasources.library

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.session.OGPack
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.SessionDataRepository
import app.library.catalog.adapter.LibraryProgramOverviewItem

class LibraryProgramOverviewDataSource(
        private val trackId: String?,
        private val catalogRepo: OGCatalogRepository,
        private val sessionDataRepo: SessionDataRepository
) : PageKeyedDataSource<Int, LibraryProgramOverviewItem>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, LibraryProgramOverviewItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Without a track id, an empty list is delivered at once and nothing is downloaded.
            val trackId: String = trackId ?: run {
                callback.onResult(listOf<LibraryProgramOverviewItem>(), null, null)
                return@launch
            }

            val program = catalogRepo.downloadTrack(trackId)
            // A null download gives no packs and a premium flag of false, so the callback then
            // receives an empty list.
            val trackConfig = program?.packs ?: listOf()
            val completedList = sessionDataRepo.sessionCompletes(trackId)
            val proAccess = program?.isPremium ?: false

            val trackItems: MutableList<LibraryProgramOverviewItem> = mutableListOf()
            trackConfig.forEach { packConfig: OGPack ->
                val packTitle: String = packConfig.title ?: ""
                val packSessions = packConfig.sessions ?: listOf()

                val headerItem = LibraryProgramOverviewItem(packTitle)
                trackItems.add(headerItem)

                val packItems: MutableList<LibraryProgramOverviewItem> = mutableListOf()
                packSessions.forEach { session: OGSession ->
                    val sessionIsComplete = completedList.contains(session.objectId)
                    val sessionItem = LibraryProgramOverviewItem(session = session, isSessionCompleted = sessionIsComplete, isPremium = proAccess)
                    packItems.add(sessionItem)
                }
                trackItems.addAll(packItems)
            }

            // Both keys are null, so loadBefore and loadAfter are never asked for data and can
            // stay empty.
            callback.onResult(trackItems, null, null);
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, LibraryProgramOverviewItem>) {}
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, LibraryProgramOverviewItem>) {}
}
