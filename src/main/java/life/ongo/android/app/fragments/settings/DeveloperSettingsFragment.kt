/*
 * Developer settings screen that wires entries of the dev preferences XML to click listeners:
 * payment and maintenance navigation, three test snackbars, a review prompt, a debug session, a
 * forced crash, and one deep link per key in screenKeys. It saves no toggles. loadToggles pulls
 * the download source and the review prompter from the app component before it attaches any
 * listener.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.Preference

import app.di.AppComponent
import app.downloads.SessionDownloadDataSource
import app.manager.ReviewPrompter
import app.ongo.ui.settings.CrashTestListener
import app.ongo.ui.settings.DeepLinkListener2
import app.ongo.ui.settings.FeedbackSnackbarListener
import app.ongo.ui.settings.LongMessageSnackbarListener
import app.ongo.ui.settings.MaintenanceSnackbarListener
import app.ongo.ui.settings.PaymentNavigationListener
import app.ongo.ui.settings.ReviewPromptListener
import app.ongo.ui.settings.StartSessionListener
import app.ongo.ui.settings.SystemMaintenanceNavListener

import life.ongo.android.app.OGApplication

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class DeveloperSettingsFragment : BaseSettingsFragment() {
    companion object {
        /**
         * Each entry is both the preference key and the argument handed to DeepLinkListener2; a
         * key with no matching preference is skipped by the safe call in the loop.
         */
        val screenKeys = listOf(
            "gps", "library", "newsfeed-story", "paywall", "program",
            "question", "settings", "session", "profile", "community")
    }

    /**
     * Both fields are set in loadToggles, and reading either one before that throws.
     */
    lateinit var downloadManager: SessionDownloadDataSource
    lateinit var reviewPrompter: ReviewPrompter

    override fun getPreferencesXml() = R.xml.prefs_dev
    override fun shouldSync() = false

    /**
     * Nothing on this screen is persisted.
     */
    override fun saveToggle(key: String, newValue: Any) { }

    override fun loadToggles() {
        val component = OGApplication.appComponent as AppComponent
        downloadManager = component.sessionDownloadDataSource.get()
        reviewPrompter = component.reviewPrompter.get()

        findPreference<Preference>("payment_screen")?.setOnPreferenceClickListener(PaymentNavigationListener(this))
        findPreference<Preference>("test_snackbar_1")?.setOnPreferenceClickListener(FeedbackSnackbarListener(this))
        findPreference<Preference>("test_snackbar_2")?.setOnPreferenceClickListener(MaintenanceSnackbarListener(this))
        findPreference<Preference>("test_snackbar_3")?.setOnPreferenceClickListener(LongMessageSnackbarListener(this))
        findPreference<Preference>("review_prompt")?.setOnPreferenceClickListener(ReviewPromptListener(this))
        findPreference<Preference>("system_maintenence")?.setOnPreferenceClickListener(SystemMaintenanceNavListener(this))
        findPreference<Preference>("debug_session")?.setOnPreferenceClickListener(StartSessionListener(this))
        // One shared listener instance, while every other listener here is built with this
        // fragment.
        findPreference<Preference>("force_crash")?.setOnPreferenceClickListener(CrashTestListener.instance)

        for (dl in screenKeys) {
            findPreference<Preference>(dl)?.setOnPreferenceClickListener(DeepLinkListener2(this, dl))
        }
    }
}
