package life.ongo.android.app.adapters.session_summary

import android.net.Uri
import android.widget.Toast

class GalleryVideoCallback(
    private val helper: SessionSummaryShareHelper
): (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // May be null if the presenter has not loaded yet; the upload still goes ahead, just
        // without a classId.
        val sessionId =
            helper.viewModel.presenterLiveData.value?.sessionComplete?.objectId

        // A null uri shows the error toast and uploads nothing.
        if (uri != null) {
            helper.viewModel.uploadMedia(uri, "og.video", classId = sessionId)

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
