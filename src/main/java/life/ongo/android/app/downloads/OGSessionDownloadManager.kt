/*
 * Keeps a table of session download records in step with the ExoPlayer download index and a
 * background WorkManager job, and exposes those records as LiveData, paged lists and catalog
 * items. Creating a download enqueues the worker and writes a QUEUED record. Deleting removes the
 * session's completed ExoPlayer downloads and writes a reset record. The set of downloaded session
 * ids merges COMPLETE and EXPIRED records with completed ExoPlayer downloads, whose request data
 * is decoded as the session id. getTrack uses that set as a gate, then rebuilds a track from the
 * session's saved meta.json.
 */
package life.ongo.android.app.downloads

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.dao.track.DownloadDao
import app.downloads.FirstItemMapper
import app.downloads.SessionDownload
import app.downloads.SessionDownloadDataSource
import app.downloads.SingleItemMapper
import app.file.FileStore
import app.library.catalog.LibraryCatalogItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.session.OGPack
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.utils.file.OGFolder
import life.ongo.android.app.workers.OGSessionDownloadWorker
import org.threeten.bp.ZonedDateTime
import timber.log.Timber
import java.io.ByteArrayOutputStream

/**
 * Most methods catch exceptions, log them with Timber and return null or false instead of
 * throwing; getPagedDownloads and getAllDownloads do not catch.
 */
class OGSessionDownloadManager constructor(
    private val sessionDownloadDao: DownloadDao,
    private val fileSerializer: FileStore,
    private val exoDownloadManager: DownloadManager
) : SessionDownloadDataSource {

    private val mLoadingState = MutableLiveData(false)

    override suspend fun deleteSession(sessionId: String): Boolean {
        try {
            // The folder check runs before any removal, so the result reports whether files
            // existed, not whether removal succeeded.
            val filePathExists =
                fileSerializer.fileUtil.exists(OGFolder.SESSION_DOWNLOADS, sessionId)

            val downloads = exoDownloadManager.downloadIndex

            // Only completed downloads are scanned, so queued or running ExoPlayer downloads for
            // this session stay in the index.
            val cursor = downloads.getDownloads(Download.STATE_COMPLETED)
            cursor.moveToFirst()
            // Ids are gathered first and removed only after the cursor is closed, so the index is
            // not changed during the cursor walk.
            val removeIds = mutableSetOf<String>()
            if (cursor.count > 0) {
                for (i in 0 until cursor.count) {
                    val download = cursor.download
                    // the request data holds the session id
                    val downloadId = String(download.request.data)
                    if (downloadId == sessionId) {
                        removeIds.add(download.request.id)
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()

            removeIds.forEach {
                exoDownloadManager.removeDownload(it)
            }

            // The reset record has an UNKNOWN state, no cover, an empty title, and -1.0 and -1 in
            // its numeric fields, so the session no longer counts as COMPLETE.
            val newDownload = SessionDownload(
                sessionId,
                false,
                null,
                "",
                SessionDownloadState.UNKNOWN,
                -1.0,
                -1L
            )
            sessionDownloadDao.insertDownload(newDownload)
            return filePathExists
        } catch (e: Exception) {
            // Any failure, including one after some downloads were already removed, makes the
            // method return false.
            Timber.e(e)
        }

        return false
    }

    override fun getPagedDownloads(): LiveData<PagedList<SessionDownload>> {
        val pagedDownloads = sessionDownloadDao.pagingDownloads()
        // Pages hold 25 items and the next page is fetched 25 items before the end. The first load
        // asks for 75 items, three pages. Placeholders give the list its full size up front, an
        // unbounded max size means loaded pages are never dropped, and fetching runs on the IO
        // executor.
        return LivePagedListBuilder(
            pagedDownloads, PagedList.Config.Builder()
                .setPageSize(25)
                .setPrefetchDistance(25)
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(75)
                .setMaxSize(Int.MAX_VALUE)
                .build()
        ).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build()
    }

    /**
     * Only errors while building the LiveData are caught and turn into null; later query errors
     * are not handled here.
     */
    override fun observeDownload(sessionId: String): LiveData<SessionDownload>? {
        try {
            val downloadLiveData = sessionDownloadDao.observeDownloadsBySessionId(sessionId)
            return downloadLiveData.map(SingleItemMapper.instance::apply)
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    /**
     * Returns null both when no record exists and when the query throws.
     */
    override suspend fun getDownload(sessionId: String): SessionDownload? {
        try {
            return sessionDownloadDao.getDownloadById(sessionId)
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    override fun getAllDownloads(): LiveData<List<SessionDownload>> {
        val downloads =
            sessionDownloadDao.observeDownloadsByState(SessionDownloadState.COMPLETE)
        // Repeated emissions of an equal list are suppressed, so observers react only to real
        // changes in the COMPLETE set.
        return downloads.distinctUntilChanged()
    }

    override suspend fun createDownload(
        sessionId: String,
        isSingle: Boolean,
        title: String?,
        coverUrl: String?
    ): LiveData<SessionDownload>? {
        var download: SessionDownload? = null
        try {
            // A failed lookup is swallowed and treated as no existing record, so a new download is
            // queued.
            download = sessionDownloadDao.getDownloadById(sessionId)
        } catch (e: Exception) {

        }

        // An already complete session is returned as is, and no worker is enqueued.
        if (download?.state == SessionDownloadState.COMPLETE) {
            // pass existing
            val downloadLiveData = sessionDownloadDao.observeDownloadsBySessionId(sessionId)
            return downloadLiveData.map(FirstItemMapper.instance::apply)
        }

        // The worker runs only with a network connection and when storage is not low.
        val constraints = Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresStorageNotLow(true)
            .build()

        val downloadSessionRequest = OneTimeWorkRequest
            .Builder(OGSessionDownloadWorker::class.java)
            .setConstraints(constraints)
            .setInputData(
                workDataOf(
                    "sessionId" to sessionId,
                    "isSingle" to isSingle,
                )
            )
            .build()

        // Every download shares one unique work name. APPEND_OR_REPLACE queues this request after
        // pending work of that name, so sessions download one at a time. If the existing chain has
        // failed or been cancelled, a new chain starts.
        OGApplication
            .instance
            .let {
                WorkManager
                    .getInstance(it)
                    .beginUniqueWork(
                        "ogsessiondownloadworker",
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        listOf(downloadSessionRequest)
                    )
            }
            .enqueue()

        try {
            // The record is written after the work is enqueued, as QUEUED with 0.0 progress, -1
            // and the current time. If this write fails, null is returned but the worker stays
            // enqueued.
            download = SessionDownload(
                sessionId,
                isSingle,
                coverUrl,
                title ?: "",
                SessionDownloadState.QUEUED,
                0.0,
                -1,
                ZonedDateTime.now()
            )

            sessionDownloadDao.updateDownload(download)
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }

        return observeDownload(sessionId)
    }

    override suspend fun getSessionsToDownload(): List<LibraryCatalogItem> {
        // The query runs on the IO dispatcher. Each COMPLETE record becomes a Download catalog
        // item, with -1 when its file size is null.
        return withContext(Dispatchers.IO) {
            val downloads =
                sessionDownloadDao.getDownloadsByState(SessionDownloadState.COMPLETE)

            downloads
                .map {
                    val item = OGCatalogItem()
                    item.objectId = it.sessionId
                    item.type = OGCatalogItemType.Download
                    item.title = it.title
                    item.coverUrl = it.coverUrl
                    item.downloadSize = it.sessionFileSize ?: -1L
                    item.isDownloadSingle = it.isSingle

                    LibraryCatalogItem(3, item)
                }
        }
    }

    override suspend fun getTrack(sessionId: String): OGTrack? {
        try {

            // Sessions absent from the merged id list yield null without touching the files.
            val downloadedIds = downloadedSessionsList()

            if (!downloadedIds.contains(sessionId)) {
                return null
            }

            // meta.json is read one byte at a time into a buffer, decoded as UTF-8 and parsed. A
            // missing file, a read error or a parse error all reach the elvis branch and return
            // null.
            val metaData = try {
                val metaJson = fileSerializer.fileUtil.openInput(
                    OGFolder.SESSION_DOWNLOADS,
                    "$sessionId/meta.json"
                )
                    ?.use { inputStream ->
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        while (true) {
                            val nextByte = inputStream.read()
                            if (nextByte != -1) {
                                byteArrayOutputStream.write(nextByte)
                            } else break
                        }

                        byteArrayOutputStream.toString("UTF-8")
                    }

                if (metaJson != null) Json.decodeFromString<SessionDownloadMetaData?>(
                    metaJson
                ) else null
            } catch (e: Exception) {
                Timber.e(e)
                null
            } ?: return null

            // The track's id is taken from the archive id saved in the metadata.
            val track = metaData.archivedTrack.also {
                it.objectId = metaData.archiveId
            }

            // The saved pack id is used later to pick which of the track's packs receives the
            // session.
            val oldPackId = metaData.session.packId

            val session = metaData.session.apply {
                objectId = metaData.sessionId

                // Element ids are restored by position; when elementIds is shorter, for example 2
                // ids for 3 elements, the third element keeps its own id. The resource maps are
                // keyed by the restored id, so the id must be replaced first.
                elements?.forEachIndexed { index, element ->
                    element.objectId = metaData.elementIds.getOrNull(index) ?: element.objectId

                    metaData.elementResourceFiles[element.objectId]?.let {
                        element.resourceFile?.objectId = it
                    }

                    metaData.elementInfoResourceFiles[element.objectId]?.let {
                        element.infoResourceFile?.objectId = it
                    }

                    // The local URL is looked up by the resource file's id, so it relies on that
                    // id having been restored just above.
                    element.resourceFile?.apply {
                        element.resourceFile?.localUrl =
                            resolveLocalUrl(sessionId, element.resourceFile)
                    }

                    element.infoResourceFile?.apply {
                        element.infoResourceFile?.localUrl =
                            resolveLocalUrl(sessionId, element.infoResourceFile)
                    }
                }
                // Set ids are restored by position in the same way as element ids.
                sets?.forEachIndexed { index, ogSet ->
                    ogSet.objectId = metaData.setIds.getOrNull(index) ?: ogSet.objectId
                }
            }

            // The restored session is given to the pack found by the old pack id, or to a new
            // pack when none matches.
            val pack = (track.packs?.firstOrNull { it.objectId == oldPackId } ?: OGPack())
                .also {
                    it.sessions = listOf(session)
                }

            // The track ends with exactly one pack, and that pack holds only this restored
            // session.
            track.packs = listOf(pack)

            return track
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    override suspend fun isDownloaded(sessionId: String): Boolean =
        downloadedSessionsList().contains(sessionId)

    /**
     * EXPIRED records count as downloaded too. The list can hold the same id more than once, and
     * any failure before the final addAll calls yields an empty list.
     */
    suspend fun downloadedSessionsList(): List<String> {
        val downloadIds = mutableListOf<String>()

        try {

            val downloadEntities =
                sessionDownloadDao.getDownloadsByState(SessionDownloadState.COMPLETE)

            val oldDownloads = downloadEntities.map { it.sessionId }

            val downloads = exoDownloadManager.downloadIndex
            val cursor = downloads.getDownloads(Download.STATE_COMPLETED)
            cursor.moveToFirst()

            val downloadsIds = mutableSetOf<String>()

            if (cursor.count > 0) {
                for (i in 0 until cursor.count) {
                    val download = cursor.download

                    // Request data is turned into text with the platform default charset.
                    downloadsIds.add(String(download.request.data))

                    cursor.moveToNext()
                }
            }

            cursor.close()

            val newDownloadIds = downloadsIds.toList()

            val expiredDownloads =
                sessionDownloadDao.getDownloadsByState(SessionDownloadState.EXPIRED)
                    .map { it.sessionId }

            downloadIds.addAll(oldDownloads + newDownloadIds)
            downloadIds.addAll(expiredDownloads)

        } catch (ex: Exception) {

        }

        return downloadIds

    }

    /**
     * Returns null for a null resource file. Otherwise the text stored in the file
     * folderUrl/objectId under the session downloads folder becomes the local URL.
     */
    fun resolveLocalUrl(
        folderUrl: String,
        resourceFile: OGResourceFile?
    ): String? {
        return resourceFile?.let {
            fileSerializer.fileUtil.readText(
                OGFolder.SESSION_DOWNLOADS, "$folderUrl/${it.objectId}"
            )
        }
    }
}
