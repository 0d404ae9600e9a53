/*
 * Shows the user's email and name, lets them change their first and last name, and handles a new
 * profile photo. loadToggles puts each profile field into its entry's summary and makes this
 * fragment the change listener, and saveToggle writes a changed String onto the current user.
 * onActivityResult handles results for photoPickRequestCode: it reads the picked file's size from
 * the content provider and queues an OGProfilePhotoWorker that runs only once the network is
 * connected. onResume records the screen and shows the avatar as a circular icon on the photo
 * entry.
 */
package life.ongo.android.app.fragments.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.preference.Preference
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.manager.AnalyticsTracker
import app.ongo.ui.settings.ProfileImagePickerClickListener
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.workers.OGProfilePhotoWorker
import timber.log.Timber

class ProfileSettingsFragment : BaseSettingsFragment() {

    companion object {
        /**
         * Each key gets a summary and a listener, but saveToggle has no branch for email, so an
         * email change is not saved.
         */
        val profileKeys = listOf("email", "first_name", "last_name")
    }
    override fun getPreferencesXml() = R.xml.prefs_profile
    /**
     * Returns saveOnChange, which is always true here.
     */
    override fun shouldSync() = saveOnChange

    override fun loadToggles() {
        // With no current user nothing is bound, including the click listener on the photo entry.
        val user = OGUser.currentUser ?: return
        for (key in profileKeys) {
            val value = when (key) {
                "email" -> user.email
                "first_name" -> user.firstName
                "last_name" -> user.lastName
                else -> null
            }
            val pref = findPreference<Preference>(key)
            pref?.apply {
                summary = value
                onPreferenceChangeListener = this@ProfileSettingsFragment
            }
        }
        findPreference<Preference>("profile_photo")
            ?.onPreferenceClickListener = ProfileImagePickerClickListener(this)
    }

    override fun saveToggle(key: String, value: Any) {
        // Values that are not Strings return before they are logged or saved.
        if (value !is String) return
        Timber.d("Changing $key to $value")
        // When no user is signed in the change is dropped; the when has no else, so any key other
        // than the two names changes nothing.
        AuthUtil.getCurrentUser()?.apply {
            when (key) {
                "first_name" -> this.firstName = value
                "last_name" -> this.lastName = value
            }
        }
    }

    // request code of the profile photo picker
    val photoPickRequestCode = 1
    private val saveOnChange = true
    /**
     * Other request codes, results other than RESULT_OK, and results without a URI are all ignored
     * and show no message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val context = this.context ?: return
        if (requestCode == photoPickRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data ?: return
                // Stays 0 if the provider returns no cursor, no row or no size column.
                var fileSize = 0L
                // use closes the cursor after the size is read, and also when reading throws.
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (sizeIndex != -1 && cursor.moveToFirst()) {
                        fileSize = cursor.getLong(sizeIndex)
                    }
                }
                // The toast appears when the work is queued, not when the upload finishes.
                Toast.makeText(context, R.string.settings_profile_photo_uploading, Toast.LENGTH_SHORT).show()
                val workManager = WorkManager.getInstance(context)
                val imageUri = uri.toString()
                // The worker gets the URI as a string and the size in bytes, for example an
                // imageFileSize of 0 when the provider reports no size.
                val input = Data.Builder()
                    .putString("imageUri", imageUri)
                    .putLong("imageFileSize", fileSize)
                    .build()
                val constraint = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val workRequest = OneTimeWorkRequestBuilder<OGProfilePhotoWorker>()
                    .setConstraints(constraint)
                    .setInputData(input)
                    .build()
                // Each pick queues a new request, and an earlier pending upload is not replaced.
                workManager.enqueue(workRequest)
            }
        }
    }

    // show the user's avatar as a round icon on the profile photo entry
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("edit-profile", null)

        val avatarUrl = AuthUtil.getCurrentUser()?.avatarUrl
        val context = this.context ?: return
        // Glide.with(context) binds the request to the context rather than to the fragment, so the
        // callback can arrive after the fragment is detached.
        Glide.with(context).asBitmap().load(avatarUrl)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Returns when the fragment is no longer attached, because resources and
                    // findPreference below need it.
                    if (!isAdded) return
                    val rounded = RoundedBitmapDrawableFactory.create(resources, resource)
                    rounded.isCircular = true
                    findPreference<Preference>("profile_photo")?.icon = rounded
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

}
