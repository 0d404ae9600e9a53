package life.ongo.android.app.workers

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.dao.track.DownloadDao
import app.downloads.SessionDownload
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import kotlin.jvm.internal.Ref
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import life.ongo.android.app.OGApplication
import life.ongo.android.app.downloads.SessionDownloadMetaData
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.services.android.OGMediaDownloadService
import life.ongo.android.app.utils.file.OGFolder
import timber.log.Timber

/**
 * Downloads one session for offline use, as queued by OGSessionDownloadManager under the unique
 * work "ogsessiondownloadworker": every element file is saved under SESSION_DOWNLOADS/<sessionId>/
 * and the session with its track is archived as meta.json next to them. The download row follows
 * along: DOWNLOADING with its progress, then COMPLETE or FAILED.
 */
class OGSessionDownloadWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    /** Bytes saved so far and the expected total, read by the progress callback. */
    var bytesDone = 0L
    var totalBytes = 0L

    private val component get() = OGApplication.ogComponent

    fun downloadRepository(): DownloadDao = component.downloadDao.get()

    override suspend fun doWork(): Result {
        val sessionId = inputData.getString("sessionId") ?: return Result.failure()
        val isSingle = inputData.getBoolean("isSingle", false)
        val dao = downloadRepository()
        val sessionDownload = Ref.ObjectRef<SessionDownload?>()
        sessionDownload.element = dao.getDownloadById(sessionId)?.copy(state = SessionDownloadState.DOWNLOADING, progress = 0.0)
        sessionDownload.element?.let { dao.updateDownload(it) }

        try {
            // The session is found the same way the library finds it.
            val track = component.catalogRepository.get().loadTrackFrom(sessionId, isSingle)
                ?: throw IllegalStateException("No track for session $sessionId")
            val session = (if (isSingle || track.getSessionCount() == 1) track.getSessions().firstOrNull()
                else track.findSessionInPacks(sessionId))
                ?: throw IllegalStateException("Session $sessionId not in its track")
            val elements = session.elements ?: listOf()

            val files = elements.flatMap { listOfNotNull(it.resourceFile, it.infoResourceFile) }
                .filter { it.downloadUrl != null || it.url != null }
                .distinctBy { it.objectId }
            totalBytes = files.sumOf { it.size }

            val resourceFileRepository = component.resourceFileRepository.get()
            val fileStore = component.fileStoreProvider.get()
            val progress = OGSessionDownloadWorkerProcessSession4(this, Ref.IntRef(), sessionDownload)
            var failed = false
            files.forEach { file: OGResourceFile ->
                val input = resourceFileRepository.downloadResourceFileData(file)
                    ?: throw IllegalStateException("No data for resource file ${file.objectId}")
                // saveStream reports -1 when the file could not be written.
                fileStore.saveStream(OGFolder.SESSION_DOWNLOADS, "$sessionId/${file.objectId}", input) { read ->
                    if (read < 0) { failed = true } else { progress(read) }
                }
                if (failed) throw IllegalStateException("Saving ${file.objectId} failed")
                // The media also go to ExoPlayer's downloads, tagged with the session id that
                // deleteSession looks for, through the service and its notification.
                file.downloadUrl?.let { url ->
                    DownloadService.sendAddDownload(applicationContext, OGMediaDownloadService::class.java,
                        DownloadRequest.Builder(file.objectId, Uri.parse(url)).setData(sessionId.toByteArray()).build(), true)
                }
            }

            val metaData = SessionDownloadMetaData(
                sessionId = sessionId,
                session = session,
                elementIds = elements.map { it.objectId },
                setIds = session.sets?.map { it.objectId } ?: listOf(),
                elementResourceFiles = elements.associate { it.objectId to it.resourceFile?.objectId },
                elementInfoResourceFiles = elements.associate { it.objectId to it.infoResourceFile?.objectId },
                archiveId = track.objectId,
                archivedTrack = track,
                downloadDateTimestamp = System.currentTimeMillis(),
                sessionSize = bytesDone
            )
            fileStore.fileUtil.openOutput(OGFolder.SESSION_DOWNLOADS, "$sessionId/meta.json")?.use {
                it.write(Json.encodeToString(metaData).toByteArray())
            } ?: throw IllegalStateException("meta.json for $sessionId could not be written")

            // The row is written just after the work is queued, so it is read again if it was not
            // there yet when the work started. A progress update still pending writes this copy too.
            sessionDownload.element = (sessionDownload.element ?: dao.getDownloadById(sessionId))
                ?.copy(state = SessionDownloadState.COMPLETE, progress = 1.0, sessionFileSize = bytesDone)
            sessionDownload.element?.let { dao.updateDownload(it) }
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            (sessionDownload.element ?: dao.getDownloadById(sessionId))?.let {
                dao.updateDownload(it.copy(state = SessionDownloadState.FAILED))
            }
            return Result.failure()
        }
    }
}
