/*
 * Background job that uploads a picked image as the signed-in user's avatar, writes the uploaded
 * file's URLs onto that user, saves the user locally and then starts a minimal sync. Its
 * repository and sync manager are fetched from the application component when the work runs, not
 * passed to the constructor. A failed upload ends the job before the user is changed.
 */
package life.ongo.android.app.workers

import timber.log.Timber
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.AppComponent
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.repositories.OGResourceFileRepository
import life.ongo.android.app.utils.AuthUtil

class OGProfilePhotoWorker(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params) {
    lateinit var resourceFileRepository: OGResourceFileRepository
    lateinit var syncManager: OGSyncManager
    override suspend fun doWork(): Result {
        val application = OGApplication.appComponent() as AppComponent
        resourceFileRepository = application.resourceFileRepository.get()
        syncManager = application.syncManager.get()

        // When no "imageUri" is supplied, resourceFile stays null, so the avatar fields below are
        // set to null and the avatar is cleared.
        val fileUri = inputData.getString("imageUri")
        val fileSize = inputData.getLong("imageFileSize", 0L)

        var resourceFile: OGResourceFile? = null
        if (fileUri != null) {
            val file = resourceFileRepository.uploadResourceFile("og.photo", fileUri, fileSize)
            if (file != null) {
                resourceFile = file
            }
            else {
                // Returning here leaves the current user's avatar fields and sync flag untouched.
                return Result.failure()
            }
        }

        AuthUtil.currentUser?.apply {
            avatarUrl = resourceFile?.url
            avatarOptimizedUrl = resourceFile?.mobileUrl
            avatarThumbnailUrl = resourceFile?.thumbnailUrl
            // Marking the user unsynchronized lets the minimal sync below pick up the changed
            // avatar.
            synchronized = false
        }

        // A missing user or a failed save is only logged; the job still syncs and reports success.
        try {
            AuthUtil.currentUser?.apply {
                syncManager.updateSavedLocalUser(this)
            } ?: throw Exception("current user is null")
        } catch (exception: Exception) {
            Timber.e(exception)
        }

        syncManager.sync(OGSyncMode.Minimal)

        // Success is reported whatever the sync call returns.
        return Result.success()
    }

    companion object
}
