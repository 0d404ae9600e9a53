/*
 * Builds the root settings screen from R.xml.prefs and wires each entry to an action.
 * onCreatePreferences fills the profile entry's title and summary from the current user, attaches
 * the logout, terms, privacy and version click listeners, and binds each key in settingsKeys to a
 * navigation direction through SettingsNavigationListener. onResume records the screen and loads
 * the user's avatar with Glide into a circular icon on the profile entry. onViewCreated sets the
 * toolbar and bottom view of the hosting OGActivity. Each lookup uses a null-safe findPreference,
 * so an entry missing from the XML is skipped instead of failing.
 */
package life.ongo.android.app.fragments.settings

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.navigation.NavDirections
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.manager.AnalyticsTracker
import app.di.AppComponent
import app.ongo.ui.settings.DownloadSessionNavDirections
import app.ongo.ui.settings.LogoutClickListener
import app.ongo.ui.settings.PrivacyPolicyClickListener
import app.ongo.ui.settings.SettingsNavigationListener
import app.ongo.ui.settings.TermsOfUseClickListener
import app.ongo.ui.settings.VersionInfoClickListener
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.utils.AuthUtil

class OGSettingsFragment : PreferenceFragmentCompat() {
    /**
     * Set at the start of onCreatePreferences; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authUtil: AuthUtil

    companion object{
        /**
         * Keys the loop in onCreatePreferences binds to navigation; a key with no branch in that
         * when, or with no matching preference, gets no listener.
         */
        val settingsKeys = listOf(
            "profile",
            "downloads",
            "units",
            "notifications",
            "switch_community",
            "activity_sharing",
            "run_tracker",
            "session",
            "change_password",
            "data_usage",
            "dev"
        )
    }

    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        // The cast throws ClassCastException if the application's component is not an
        // AppComponent.
        authUtil = (OGApplication.component() as AppComponent).authUtil.get()
        setPreferencesFromResource(R.xml.prefs, rootKey)

        findPreference<Preference>("profile")?.apply {
            // With no current user both become null, so the entry shows no title and no summary.
            title = OGUser.currentUser?.fullName
            summary = OGUser.currentUser?.email
        }

        findPreference<Preference>("logout")?.onPreferenceClickListener = LogoutClickListener(this)

        findPreference<Preference>("tos")?.onPreferenceClickListener = TermsOfUseClickListener(this)

        findPreference<Preference>("privacy")?.onPreferenceClickListener = PrivacyPolicyClickListener(this)

        val appName = getString(R.string.app_name)
        // With an app_name of "Runner" this gives "Runner v1.35.1 #1029", which is handed to the
        // version click listener.
        val versionInfo = "$appName v1.35.1 #1029"
        findPreference<Preference>("version")?.onPreferenceClickListener = VersionInfoClickListener(this, versionInfo)

        // navigate to the sub-screen belonging to each settings key
        for (key in settingsKeys) {
            // Every key now in settingsKeys has a branch, so each of the eleven gets a listener
            // when its preference exists; a key added to the list without a branch gets null and
            // is skipped below.
            val action: NavDirections? = when (key) {
                "profile" -> DownloadSessionNavDirections.actionSettingsFragmentToProfileSettingsFragment()
                "units" -> DownloadSessionNavDirections.actionSettingsFragmentToUnitSettingsFragment()
                "notifications" -> DownloadSessionNavDirections.actionSettingsFragmentToNotificationSettingsFragment()
                "downloads" -> DownloadSessionNavDirections.actionSettingsFragmentToDownloadSettingsFragment()
                "dev" -> DownloadSessionNavDirections.actionSettingsFragmentToDeveloperSettingsFragment()
                "switch_community" -> DownloadSessionNavDirections.actionSettingsFragmentToCommunitySelectorFragment()
                "change_password" -> DownloadSessionNavDirections.actionSettingsFragmentToChangePasswordFragment()
                "data_usage" -> DownloadSessionNavDirections.actionSettingsFragmentToDataUsageSettingsFragment()
                "session" -> DownloadSessionNavDirections.actionSettingsFragmentToSessionSettingsFragment()
                "activity_sharing" -> DownloadSessionNavDirections.actionSettingsFragmentToActivitySharingSettingsFragment()
                "run_tracker" -> DownloadSessionNavDirections.actionSettingsFragmentToRunTrackerSettingsFragment()
                else -> null
            }
            if (action != null) {
                findPreference<Preference>(key)
                    ?.onPreferenceClickListener = SettingsNavigationListener(this, key, action)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("settings", null)
        // show the user's avatar as a round icon on the profile entry
        val avatarUrl = AuthUtil.getCurrentUser()?.avatarUrl
        // Stops before the image load when the fragment has no context, such as when it is
        // detached.
        val context = this.context ?: return
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).asBitmap().load(avatarUrl)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Uses the fragment's resources, which are only available while it is
                    // attached.
                    val rounded = RoundedBitmapDrawableFactory.create(resources, resource)
                    rounded.isCircular = true
                    findPreference<Preference>("profile")?.icon = rounded
                }

                // Nothing is restored when the load is cleared, so the icon set earlier stays on
                // the entry.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With any other host activity the toolbar and bottom view are left as they are.
        val host = activity as? OGActivity ?: return
        host.setToolbarLogoVisible(false)
        host.setBottomViewVisible(true)
        host.setToolbarVisible(true)
    }
}
