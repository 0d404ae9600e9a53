package life.ongo.android.app.adapters.session_summary

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.viewmodels.SessionSummaryViewModel
import timber.log.Timber

/**
 * Backs the summary's media options: the activity result callbacks that upload a new progress photo
 * or video, the camera's target files and the share image. Files are handed out through the app's
 * FileProvider ("<package>.fileprovider", cache paths images/, videos/ and share/).
 */
class MediaOptionsActivityResultHelper(
    val context: Context,
    val viewModel: SessionSummaryViewModel
) {
    val takePictureCallback = TakePictureCallback(this)
    val takeVideoCallback = TakeVideoCallback(this)
    val galleryImageCallback = GalleryImageCallback(this)
    val galleryVideoCallback = GalleryVideoCallback(this)

    private val authority: String
        get() = "${context.packageName}.fileprovider"

    /**
     * A new empty file in the cache folder, for the camera to write into.
     */
    suspend fun createTempFileUri(folder: String, suffix: String): Uri = withContext(Dispatchers.IO) {
        val dir = File(context.cacheDir, folder)
        dir.mkdirs()
        val file = File.createTempFile("progress_", suffix, dir)
        FileProvider.getUriForFile(context, authority, file)
    }

    /**
     * A chooser that shares the bitmap as a PNG; null when it cannot be written.
     */
    fun createShareIntent(bitmap: Bitmap): Intent? {
        val dir = File(context.cacheDir, "share")
        dir.mkdirs()
        val file = File(dir, "session_summary.png")
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            Timber.e(e)
            return null
        }
        val uri = FileProvider.getUriForFile(context, authority, file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return Intent.createChooser(send, null)
    }
}
