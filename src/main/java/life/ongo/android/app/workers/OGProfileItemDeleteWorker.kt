/*
 * Deletes one profile item in the background. It stores a delete sync record for a blank object of
 * the item's type that carries only the id and the deleted flag, then runs a full sync and
 * invalidates the timeline's paged data source so it reloads. profileRepository gets addOp at the
 * start and removeOp at the end of this work.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import life.ongo.android.app.OGApplication
import app.di.AppComponent
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecord
import app.models.sync.SyncTypeLookup
import life.ongo.android.app.viewmodels.ProfileViewModel
import javax.inject.Inject
import kotlin.reflect.full.createInstance

class OGProfileItemDeleteWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    @Inject
    lateinit var syncManager: OGSyncManager
    @Inject
    lateinit var profileViewModel: ProfileViewModel

    private fun injectInstances() {
        (OGApplication.appComponent as AppComponent).inject(this)
    }

    override suspend fun doWork(): Result {
        injectInstances()
        profileViewModel.profileRepository.addOp()

        val objectId = inputData.getString(KEY_OBJECT_ID) ?: return Result.failure()
        val objectType = inputData.getString(KEY_OBJECT_TYPE) ?: return Result.failure()
        // Build an empty instance of the matching type that only marks the object as deleted
        val clazz: OGObject = SyncTypeLookup.of(objectType).clazz.createInstance()
        clazz.objectId = objectId
        clazz.deleted = true
        // The record is built from the blank object with the "delete" operation and written
        // through the sync DAO.
        syncManager.syncDao.updateSyncRecord(OGSyncRecord.generateSyncRecord(clazz, "delete"))
        // The delete record is stored first (not queued in the background) so this full sync sends it.
        syncManager.sync(OGSyncMode.Full)
        // The safe call skips invalidation when no data source has been created yet.
        profileViewModel.timelineDataSourceFactory.dataSource?.invalidate()
        profileViewModel.profileRepository.removeOp()
        return Result.success()
    }

    companion object {
        /**
         * These are the input keys that whoever enqueues this work must use; the type value is
         * passed to SyncTypeLookup.of.
         */
        private const val KEY_OBJECT_ID = "objectId"
        private const val KEY_OBJECT_TYPE = "type"
    }

}
