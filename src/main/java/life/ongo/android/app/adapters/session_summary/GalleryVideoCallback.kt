package life.ongo.android.app.adapters.session_summary

import android.net.Uri
import android.widget.Toast

class GalleryVideoCallback(
    private val helper: MediaOptionsActivityResultHelper
): (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // May be null if the presenter has not loaded yet; the upload still goes ahead, just
        // without a session complete id.
        val sessionId =
            helper.viewModel.presenter.value?.sessionComplete?.objectId

        // A null uri shows the error toast and uploads nothing.
        if (uri != null) {
            helper.viewModel.addProgressMedia(uri, "og.video", sessionCompleteId = sessionId)

            Toast.makeText(
                helper.context,
                "Uploading progress video...",
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(
                helper.context,
                "There was an issue uploading your progress video.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
