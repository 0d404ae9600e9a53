package life.ongo.android.app.adapters.session_summary

import android.widget.Toast

class TakePictureCallback(
    private val helper: MediaOptionsActivityResultHelper
): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val sessionId =
            helper.viewModel.presenter.value?.sessionComplete?.objectId

        // The result carries only a success flag, so the target uri comes from mediaUri. Both
        // are needed to upload; otherwise the error toast shows.
        val uri = helper.viewModel.mediaUri.value
        if (success && uri != null) {
            helper.viewModel.addProgressMedia(uri, "og.photo", sessionCompleteId = sessionId)

            Toast.makeText(
                helper.context,
                "Uploading progress photo...",
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(
                helper.context,
                "There was an issue uploading your progress photo.",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
