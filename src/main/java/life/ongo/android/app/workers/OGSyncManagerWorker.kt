/*
 * Background job that runs one sync pass and maps its boolean outcome onto the WorkManager result.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.AppComponent
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.sync.OGSyncMode

class OGSyncManagerWorker(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params) {
    lateinit var syncManager: OGSyncManager
    override suspend fun doWork(): Result {
        syncManager = (OGApplication.appComponent() as AppComponent).syncManager.get()
        // Only the exact name of OGSyncMode.Minimal selects minimal mode; a missing or any other
        // value runs a full sync.
        val mode = if (inputData.getString("mode") == OGSyncMode.Minimal.name) {
            OGSyncMode.Minimal
        } else{
            OGSyncMode.Full
        }
        val success = syncManager.sync(mode)
        // A false result returns failure rather than retry, so the work is not rescheduled.
        return if(success) Result.success() else Result.failure()
    }
}
