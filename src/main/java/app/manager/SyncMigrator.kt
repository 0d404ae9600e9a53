/*
 * Brings stored local data forward through two migration steps, each a suspend function the caller
 * runs in turn. migrate0To1 builds a sync record for every stored run workout and session
 * complete, saves it, and writes the source row back with a fresh syncTime. It then starts a full
 * sync. migrate1To2 deletes each download row in COMPLETE state and then clears the session
 * download folder.
 */
package app.manager

import timber.log.Timber
import app.dao.track.DownloadDao
import app.dao.track.SessionDao
import app.file.FileStore
import app.prefs.SecurePreferences
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.utils.file.OGFolder
import org.threeten.bp.ZonedDateTime

class SyncMigrator(val syncDao: SessionDao,
                   val syncManager: OGSyncManager,
                   private val fileSerializer: FileStore,
                   private val sessionDownloadDao: DownloadDao) {
    /**
     * Equals the target of the newest step here, migrate1To2.
     */
    val version: Int = 2
    val tempFileStore: SecurePreferences = SecurePreferences()

    suspend fun migrate0To1() {
        try {
            val allRuns: List<OGRunWorkoutData> = syncDao.getAllRunWorkoutData()

            allRuns.forEach {
                // The record links back to its run by objectId and takes the run's startDate as
                // its date.
                val record = OGSyncRecord.generateSyncRecord(it)
                record.localObjRef = it.objectId
                record.recordDate = it.startDate
                syncDao.updateSyncRecord(record)

                // Each row gets its own now() value, so syncTime differs slightly across rows
                // migrated in one pass.
                it.syncTime = ZonedDateTime.now()
                syncDao.updateRunWorkoutData(it)
            }

            val allCompletes: List<OGSessionComplete> = syncDao.getAllSessionCompletes()

            allCompletes.forEach {
                val record = OGSyncRecord.generateSyncRecord(it)
                record.localObjRef = it.objectId
                // Session completes use createdAt as the record date, where runs use startDate.
                record.recordDate = it.createdAt
                syncDao.updateSyncRecord(record)

                it.syncTime = ZonedDateTime.now()
                // The complete is written back through insertSessionComplete, not an update
                // method.
                syncDao.insertSessionComplete(it)
            }

            // The full sync starts only if both loops finish; an exception on any row skips it.
            syncManager.fullSync()
        } catch (e: Exception) {
            // The exception is logged and not rethrown. Rows already changed stay changed
            // and the caller is not told.
            Timber.e(e)
        }
    }

    suspend fun migrate1To2() {
        try {
            // Only the copies with EXPIRED state are passed to deleteDownload; the state change
            // never reaches storage as an update.
            sessionDownloadDao.getDownloadsByState(SessionDownloadState.COMPLETE).map {
                it.copy(state = SessionDownloadState.EXPIRED)
            }.forEach { sessionDownloadDao.deleteDownload(it) }

            // Clears the downloaded session files after their COMPLETE rows are removed.
            fileSerializer.fileUtil.delete(OGFolder.SESSION_DOWNLOADS, null)
        } catch (e: Exception) {
            // As in migrate0To1, the failure is logged and swallowed, so rows deleted before the
            // error stay deleted.
            Timber.e(e)
        }
    }
}
