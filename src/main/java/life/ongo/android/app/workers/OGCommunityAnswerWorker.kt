/*
 * Posts an answer to a community question in the background, then refreshes the community view
 * model. Ids and text come from input data. An attached file is uploaded first, and its objectId
 * is sent with the answer. After posting, the worker invalidates details, flags a pending refresh
 * and hands the server's copy of the question to the view model on the main thread.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di.AppComponent
import app.network.api.QuestionBody
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.repositories.OGCommunityRepository
import life.ongo.android.app.repositories.OGResourceFileRepository
import life.ongo.android.app.viewmodels.CommunityViewModel

class OGCommunityAnswerWorker(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params) {

    companion object {
    }

    private val component: AppComponent
        get() = OGApplication.component() as AppComponent

    lateinit var communityViewModel: CommunityViewModel

    lateinit var communityRepository: OGCommunityRepository

    lateinit var resourceFileRepository: OGResourceFileRepository

    override suspend fun doWork(): Result {

        // Dependencies come from the application component only when doWork runs, so the lateinit
        // fields are unset before this point.
        communityViewModel = component.communityViewModel.get()
        communityRepository = component.communityRepository.get()
        resourceFileRepository = component.resourceFileRepository.get()

        // If any required key is missing, the work fails before any network call.
        val localId = inputData.getString("localId") ?: return Result.failure()
        val questionId = inputData.getString("questionId") ?: return Result.failure()
        val text = inputData.getString("text") ?: return Result.failure()

        val contentResourceType = inputData.getString("contentResourceType")
        val contentResourceURI = inputData.getString("contentResourceURI")
        // Defaults to 0 when the key is absent.
        val contentResourceFileSize = inputData.getLong("contentResourceFileSize", 0)

        var contentResource: OGResourceFile? = null
        // An upload happens only when both type and URI are present; a null upload result fails
        // the work before the answer is posted. With a type but no URI, the answer goes out with
        // an empty file list.
        if (contentResourceType != null && contentResourceURI != null) {
            contentResource = resourceFileRepository.uploadResourceFile(contentResourceType, contentResourceURI, contentResourceFileSize) ?: return Result.failure()
        }

        val answerBody = QuestionBody(questionId, text, if (contentResource != null) listOf(contentResource.objectId) else listOf())
        val success = communityRepository.postAnswer(questionId, localId, answerBody)

        // These steps run even when posting failed, so the view model is refreshed either way.
        communityViewModel.invalidateDetails()
        communityViewModel.pendingRefresh.set(true)

        val serverQuestion = communityRepository.fetchQuestion(questionId)
        // A failed fetch gives null, and that null is still passed to updateEntity.
        withContext(Dispatchers.Main) { communityViewModel.updateEntity(serverQuestion?.question) }

        // Only the post result decides the outcome; the fetch does not affect it.
        return if (success) Result.success() else Result.failure()
    }


}
