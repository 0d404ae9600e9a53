/*
 * Shared base for settings screens built from a preference XML, where subclasses supply the XML,
 * read their values into the widgets and write a changed value back. Setup inflates the XML and
 * calls loadToggles once. Every later change runs saveToggle, reloads the toggles and, if
 * shouldSync allows it, starts a minimal sync.
 */
package life.ongo.android.app.fragments.settings

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.di.AppComponent
import app.prefs.SecurePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.utils.AuthUtil

abstract class BaseSettingsFragment : PreferenceFragmentCompat(),
    Preference.OnPreferenceChangeListener {

    val tracker = SecurePreferences()

    lateinit var syncManager: OGSyncManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Resolved before the XML is loaded, so the manager exists before any change can arrive.
        syncManager = (OGApplication.getAppComponent() as AppComponent).syncManager.get()

        setPreferencesFromResource(getPreferencesXml(), rootKey)

        loadToggles()
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val preferenceKey = preference.key ?: return false
        // Returning false rejects the change, so the widget keeps its old state.
        if (newValue == null) return false

        saveToggle(preferenceKey, newValue)

        // Reloading re-reads the model, so the switches show what was actually stored.
        loadToggles()

        if (shouldSync()) {
            // The user is marked unsynchronized before the sync is launched. The coroutine runs in
            // its own scope and is not tied to this fragment's lifecycle.
            AuthUtil.currentUser?.synchronized = false
            CoroutineScope(Dispatchers.Default).launch {
                syncManager.sync(OGSyncMode.Minimal)
            }
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setBottomViewVisible(true)
            setToolbarVisible(true)
        }
    }

    abstract fun getPreferencesXml(): Int

    abstract fun shouldSync(): Boolean

    abstract fun loadToggles()

    abstract fun saveToggle(preferenceKey: String, newValue: Any)
}
