/*
 * Posts a comment of a given type on a community post in the background, then refreshes the
 * community view model. Ids, type and text come from input data. An attached file is uploaded
 * first, and its objectId is sent with the comment. After posting, the worker invalidates details,
 * flags a pending refresh and hands the server's copy of the post to the view model.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di.AppComponent
import app.network.api.CommentBody
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.repositories.OGCommunityRepository
import life.ongo.android.app.repositories.OGResourceFileRepository
import life.ongo.android.app.viewmodels.CommunityViewModel

class OGCommunityCommentWorker(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params) {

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

        val localId = inputData.getString("localId") ?: return Result.failure()
        // The post id is read from the "storyId" key.
        val postId = inputData.getString("storyId") ?: return Result.failure()
        val type = inputData.getString("type") ?: return Result.failure()
        // If any of the four required keys is missing, the work fails before any upload or post.
        val text = inputData.getString("text") ?: return Result.failure()

        val contentResourceType = inputData.getString("contentResourceType")
        val contentResourceURI = inputData.getString("contentResourceURI")
        // Defaults to 0 when the key is absent.
        val contentResourceFileSize = inputData.getLong("contentResourceFileSize", 0)

        var contentResource: OGResourceFile? = null
        // An upload happens only when both type and URI are present; a null upload result fails
        // the work without posting the comment.
        if (contentResourceType != null && contentResourceURI != null) {
            contentResource = resourceFileRepository.uploadResourceFile(contentResourceType, contentResourceURI, contentResourceFileSize) ?: return Result.failure()
        }

        val commentBody = CommentBody(text, type, if (contentResource != null) listOf(contentResource.objectId) else listOf())
        val success = communityRepository.postComment(postId, localId, commentBody)

        // These steps run even when posting failed, so the view model is refreshed either way.
        communityViewModel.invalidateDetails()
        communityViewModel.pendingRefresh.set(true)

        // A failed fetch passes null to updateEntity, which runs on the main thread.
        val serverUserPost = communityRepository.fetchPost(postId)
        withContext(Dispatchers.Main) { communityViewModel.updateEntity(serverUserPost?.post) }

        // Only the post result decides the outcome; the fetch does not affect it.
        return if (success) Result.success() else Result.failure()
    }


}
