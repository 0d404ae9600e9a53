/*
 * Gives users two routes to support. showSupportDialog opens the Intercom messenger for
 * communities that OGCommunityManager marks as Intercom ones, requesting external-storage read
 * permission if it is missing. Otherwise it falls back to showRatingDialog. That method builds a
 * mailto intent and writes a JSON file of user, device, app and community details under the
 * external files directory. It attaches the file when writing succeeds, then starts an email app
 * or shows an error dialog.
 */
package life.ongo.android.app.utils.support

import timber.log.Timber
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.support.ActivityHelper
import io.intercom.android.sdk.Intercom
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.utils.file.OGFolder
import org.threeten.bp.ZonedDateTime

class OGSupportUtil(private val context: Context) : ActivityHelper {
    /**
     * Request code handed to requestPermissions in showSupportDialog.
     */
    private val requestCode = 2

    /**
     * With a null activity the intent and file are still built, but nothing is shown, since both
     * startActivity and the dialog need it.
     */
    override fun showRatingDialog(activity: Activity?) {
        // Create email intent
        val pm: PackageManager? = activity?.packageManager
        val name = OGCommunityManager.community?.name
        var subject = "Support request"
        // Example: a community named Riverside gives "Riverside support request"; with no
        // community loaded the plain default stays.
        subject = if (name != null) "$name support request" else subject
        val sendToIntent = Intent(Intent.ACTION_SENDTO)
        sendToIntent.setData(Uri.parse("mailto:")) // only email apps should handle this
        sendToIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        sendToIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

        // Support Information
        val json = JSONAttachment(
            OGUser.currentUserId,
            ZonedDateTime.now().toString(),
            Build.MODEL,
            Build.VERSION.RELEASE,
            "1.35.1",
            1029,
            OGCommunityManager.communityIdentifier,
        )
        // Default Json settings omit properties equal to their defaults, so a null userId or
        // community is left out of the file rather than written as null.
        val fileContent = Json.encodeToString(json).toByteArray()

        // Create JSON file
        val externalFilesDir = context.getExternalFilesDir(null)
        if (externalFilesDir != null) {
            val folderPath = File(externalFilesDir, OGFolder.SUPPORT_ATTACHMENTS.pathName)
            var uri: Uri? = null
            try {
                folderPath.mkdirs()
                // The random UUID prefix gives each request its own file, so earlier attachments
                // are never overwritten; nothing here removes them.
                val generatedFilename = UUID.randomUUID().toString() + "_feedback.json"
                val file = File(folderPath, generatedFilename)
                val outputStream: OutputStream = FileOutputStream(file)
                outputStream.use {
                    it.write(fileContent)
                    it.flush()
                }

                uri = Uri.fromFile(file)
            } catch (e: Exception) {
                Timber.e(e)
            }
            // A failed write leaves uri null, so the email is still offered without the
            // attachment.
            if (uri != null) {
                // Add attachment
                sendToIntent.putExtra(Intent.EXTRA_STREAM, uri)
            }
        }
        // A null from resolveActivity means no app handles mailto, which leads to the error dialog
        // instead of a failing startActivity.
        if (pm != null && sendToIntent.resolveActivity(pm) != null) {
            activity?.startActivity(sendToIntent)
        } else {
            if (activity != null) {
                AlertDialog.Builder(activity).setTitle(R.string.profile_help_error_title)
                    .setMessage(R.string.profile_help_error_body).setNeutralButton(R.string.ok) { _, _ -> }.create().show()
            }
        }
    }

    override fun showSupportDialog(activity: Activity?) {
        if (OGCommunityManager.isIntercomCommunity()) {
            Intercom.client().displayMessenger()
            // Requested only after the messenger is shown, and only when an activity is present to
            // host the prompt.
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && activity != null) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    requestCode,
                )
            }
        } else {
            showRatingDialog(activity)
        }
    }

    /**
     * Every field is nullable with a null default, so JSON missing any of them still decodes.
     */
    @Serializable
    data class JSONAttachment(
        val userId: String? = null,
        val createdAt: String? = null,
        val model: String? = null,
        val os: String? = null,
        val version: String? = null,
        val build: Int? = null,
        val community: String? = null,
    )

    companion object
}
