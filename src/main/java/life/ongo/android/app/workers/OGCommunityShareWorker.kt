/*
 * Publishes a community post or question as a WorkManager background job. createWorkRequest copies
 * the share fields from a Bundle into WorkManager Data under fixed string keys and adds a network
 * constraint. doWork reads the same keys back, uploads any attached media first, and then sends a
 * post or question body through the community repository. After a successful send it asks the
 * community view model to invalidate the feed. Keys renamed in one method must be renamed in the
 * other, or doWork reads nulls or defaults.
 */
package life.ongo.android.app.workers

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import app.di.AppComponent
import app.network.api.CommunityPostBody
import app.network.api.QuestionRequestBody
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.repositories.OGCommunityRepository
import life.ongo.android.app.repositories.OGResourceFileRepository
import life.ongo.android.app.viewmodels.CommunityViewModel

class OGCommunityShareWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    /**
     * All three are assigned at the start of each doWork run from the application component, so
     * reading them before that throws UninitializedPropertyAccessException.
     */
    lateinit var communityViewModel: CommunityViewModel
    lateinit var communityRepository: OGCommunityRepository
    lateinit var resourceFileRepository: OGResourceFileRepository

    override suspend fun doWork(): Result {
        val component = OGApplication.appComponent() as AppComponent
        communityViewModel = component.communityViewModel.get()
        communityRepository = component.communityRepository.get()
        resourceFileRepository = component.resourceFileRepository.get()

        // If any of these three required keys is absent, the job fails before any media upload
        // starts.
        val localId = inputData.getString("localId") ?: return Result.failure()
        val entityType = inputData.getString("entityType") ?: return Result.failure()
        val communityId = inputData.getString("communityId") ?: return Result.failure()

        val contentResourceType = inputData.getString("contentResourceType")
        val contentResourceURI = inputData.getString("contentResourceURI")
        // Absent numbers fall back to 0, so a text-only share sends width 0, height 0 and file
        // size 0.
        val contentResourceFileSize = inputData.getLong("contentResourceFileSize", 0)
        val contentResourceWidth = inputData.getInt("contentResourceWidth", 0)
        val contentResourceHeight = inputData.getInt("contentResourceHeight", 0)

        // Attached media is uploaded first, if any; a failed upload fails the whole share
        val resourceFile = if (contentResourceType != null && contentResourceURI != null) {
            resourceFileRepository.uploadResourceFile(
                contentResourceType,
                contentResourceURI,
                contentResourceFileSize
            ) ?: return Result.failure()
        } else {
            null
        }

        // The uploaded file's objectId becomes a one-element list, and without media the body gets
        // an empty list.
        val uid = if (resourceFile != null) listOf(resourceFile.objectId) else emptyList()
        // valueOf throws for a name matching no constant; createWorkRequest stores
        // entityType.name, so a value written there round-trips.
        when (CommunityEntityType.valueOf(entityType)) {
            CommunityEntityType.POST -> {
                // A post needs both of these strings in the Bundle given to createWorkRequest,
                // because !! throws when a key is missing.
                val postContent = inputData.getString("postContent")!!
                val postStoryType = inputData.getString("postStoryType")!!
                val body = CommunityPostBody(
                    postContent, postStoryType, communityId,
                    contentResourceWidth, contentResourceHeight, uid
                )
                communityRepository.postCommunityPost(localId, body)
            }
            CommunityEntityType.QUESTION -> {
                // A question likewise needs both its title and description present, or !! throws
                // here.
                val questionTitle = inputData.getString("questionTitle")!!
                val questionDescription = inputData.getString("questionDescription")!!
                val body = QuestionRequestBody(
                    questionTitle, questionDescription, communityId,
                        contentResourceWidth, contentResourceHeight, uid)
                communityRepository.postQuestion(localId, body)
            }
            else -> return Result.failure()
        }

        // Reached only after the post or question call returns, so the feed refreshes after the
        // send.
        communityViewModel.invalidateFeed()

        return Result.success()
    }

    companion object {
        fun createWorkRequest(
            localId: String,
            entityType: CommunityEntityType,
            communityId: String,
            params: Bundle
        ): OneTimeWorkRequest {
            val postContent = params.getString("postContent")
            val postStoryType = params.getString("postStoryType")

            val questionTitle = params.getString("questionTitle")
            val questionDescription = params.getString("questionDescription")

            val contentResourceType = params.getString("contentResourceType")
            val contentResourceURI = params.getString("contentResourceURI")
            // Bundle.getLong and getInt return 0 for missing keys, matching the 0 defaults that
            // doWork uses.
            val contentResourceFileSize = params.getLong("contentResourceFileSize")
            val contentMediaWidth = params.getInt("contentResourceWidth")
            val contentMediaHeight = params.getInt("contentResourceHeight")

            // Every field is written whatever the entity type, and doWork reads only the keys for
            // its branch.
            val data = Data.Builder()
                .putString("localId", localId)
                .putString("entityType", entityType.name)
                .putString("communityId", communityId)

                .putString("postContent", postContent)
                .putString("postStoryType", postStoryType)

                .putString("questionTitle", questionTitle)
                .putString("questionDescription", questionDescription)

                .putString("contentResourceType", contentResourceType)
                .putString("contentResourceURI", contentResourceURI)
                .putLong("contentResourceFileSize", contentResourceFileSize)
                .putInt("contentResourceWidth", contentMediaWidth)
                .putInt("contentResourceHeight", contentMediaHeight)
                .build()
            // WorkManager holds the job until a network connection is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The request is only built here, so the caller must enqueue it for the work to run.
            return OneTimeWorkRequest.Builder(OGCommunityShareWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .build()
        }
    }
}
