/*
 * Drives the settings screens through a Robolectric-built OGActivity the way a member does, then
 * checks where each choice lands: the shown fragment and toolbar title, SecurePreferences, the
 * download database, WorkManager, or the backend's own sync feed. Every test starts with open,
 * which logs in, builds the activity, selects the profile tab and its settings menu item, and may
 * tap one entry. open sets activity and controller, and every helper reads them afterwards. shown
 * returns the fragment on top of the visible nav host, and pref and click work only while that
 * fragment is a PreferenceFragmentCompat. serverUser reads the user record back over HTTP with the
 * current token.
 */
package life.ongo.android.app.fragments.settings

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.downloads.SessionDownload
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.network.api.PasswordChangeRequest
import app.prefs.SecurePreferences
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.OnboardingActivity
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment
import life.ongo.android.app.fragments.community.CommunityFragment
import life.ongo.android.app.fragments.library.LibraryFragment
import life.ongo.android.app.fragments.library.LibraryProgramOverviewFragment
import life.ongo.android.app.fragments.profile.ProfileFragment
import org.robolectric.android.controller.ActivityController
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.fragments.community.CommunitySelectorFragment
import life.ongo.android.app.fragments.library.LibrarySessionOverviewFragment
import life.ongo.android.app.fragments.misc.SystemMaintenanceFragment
import life.ongo.android.app.fragments.payments.PaymentFragment
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.utils.UnitMeasurementSystem
import life.ongo.android.app.workers.OGProfilePhotoWorker
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(AppTestRunner::class)
class SettingsTest : AppTest() {
    /**
     * Assigned in open and reassigned in developerToolsOpenTheirScreens when a deep link restarts
     * the activity; shown, pref and titled all read it, so it must be set before any of them runs.
     */
    lateinit var activity: OGActivity
    /**
     * The controller of the activity built in open; its newIntent hands a deep link to that
     * running activity.
     */
    lateinit var controller: ActivityController<OGActivity>

    /**
     * Takes the first NavHostFragment that is visible, since several hosts can be attached, and
     * returns its primary navigation fragment, the destination on top of that host's back stack;
     * null when no host is visible.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .firstOrNull { it.isVisible }?.childFragmentManager?.primaryNavigationFragment

    /** Opens settings as a user does (profile tab, settings menu item), then the entry [key]. */
    private fun open(key: String? = null): Fragment? {
        // The login comes first, so the activity is set up with a signed-in session.
        assertEquals(OGLoginResponseCode.SUCCESS, logIn())
        controller = Robolectric.buildActivity(OGActivity::class.java).setup()
        activity = controller.get()
        // Switches the bottom navigation to the profile tab; the two-second pause that follows
        // lets its screen and toolbar menu appear before the settings item is clicked.
        activity.bottomNavigation!!.selectedItemId = R.id.profile
        idleUntil(2000) { false }
        shadowOf(activity).clickMenuItem(R.id.menuProfileSettings)
        // Stops the test here if settings never came up, instead of letting a later cast in pref
        // fail with a less telling error.
        assertTrue(idleUntil { shown() is OGSettingsFragment })
        if (key != null) click(key)
        return shown()
    }

    /**
     * Throws ClassCastException when the shown screen is not a preference screen and
     * NullPointerException when it has no entry with that key, so a renamed key fails loudly.
     */
    private fun pref(key: String) = (shown() as PreferenceFragmentCompat).findPreference<Preference>(key)!!

    private fun click(key: String) {
        // performClick runs the entry's own click handling, which here opens a screen or starts an
        // activity; the one-second pause lets that settle before the caller looks at shown() or
        // the started intents.
        pref(key).performClick()
        idleUntil(1000) { false }
    }

    /** The signed-in user as the server now holds it (its latest sync change). */
    private fun serverUser(): JSONObject? {
        // Asks the sync endpoint for records of type user, authorized with the token AuthUtil
        // holds after logIn.
        val request = Request.Builder().url("${backend.url()}/api/sync?type=user")
            .header("Authorization", "Bearer ${AuthUtil.token}").build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        // optJSONObject(0) gives null on an empty array, so callers polling with idleUntil see "no
        // user yet" and keep waiting instead of failing.
        return JSONArray(body).optJSONObject(0)
    }

    /** The toolbar shows [title] as the screen's title. */
    private fun titled(title: CharSequence) = activity.supportActionBar?.title.toString() == "$title" && "$title" in textsOnScreen(activity)

    /**
     * Walks every entry of the main settings list. Each entry is tapped, its destination class and
     * title are checked, and Up returns to the list. The wait for the list again matters, because
     * the next pref call reads the shown fragment.
     */
    @Test
    fun eachEntryOpensItsScreen() {
        open()
        assertTrue(titled(activity.getString(R.string.menu_profile_settings)))
        mapOf("profile" to ProfileSettingsFragment::class, "units" to UnitSettingsFragment::class,
            "notifications" to NotificationSettingsFragment::class, "activity_sharing" to ActivitySharingSettingsFragment::class,
            "run_tracker" to RunTrackerSettingsFragment::class, "session" to SessionSettingsFragment::class,
            "data_usage" to DataUsageSettingsFragment::class, "downloads" to DownloadSettingsFragment::class,
            "switch_community" to CommunitySelectorFragment::class, "change_password" to ChangePasswordFragment::class,
            "dev" to DeveloperSettingsFragment::class
        ).forEach { (key, screen) ->
            val title = if (key == "profile") "Profile" else pref(key).title!! // the profile entry shows the member's name
            click(key)
            // The key is the assertion message, so a failure names the entry that opened the wrong
            // screen.
            assertEquals(key, screen, shown()!!::class)
            assertTrue(key, titled(title))
            // Up pops back to the settings list; the wait after it makes sure the next entry is
            // looked up on that list and not on the screen just left.
            activity.onSupportNavigateUp()
            idleUntil { shown() is OGSettingsFragment }
        }
    }

    @Test
    fun editedNameIsSyncedToTheServer() {
        open("profile")
        // callChangeListener runs the preference's change handler with the new value. The summary
        // update shows the handler ran, and the poll on the server shows the change went out
        // through sync.
        pref("first_name").callChangeListener("Dora")
        assertEquals("Dora", pref("first_name").summary)
        assertTrue(idleUntil { serverUser()?.optString("firstName") == "Dora" })
    }

    @Test
    fun pickedPhotoBecomesTheAvatar() {
        open("profile")
        // Reported before the photo is picked, because the upload work asserted below requires a
        // connected network.
        reportValidatedNetwork()
        val picker = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val documents = ComponentName("com.android.documentsui", "Picker")
        // Registers an activity that answers ACTION_GET_CONTENT for images, so the picker intent
        // resolves in the shadow package manager.
        shadowOf(activity.packageManager).addActivityIfNotPresent(documents)
        shadowOf(activity.packageManager).addIntentFilterForActivity(documents, IntentFilter(picker.action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        click("profile_photo")
        // The fragment starts the picker for a result, and that started intent is needed to route
        // the answer back to it.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        // The picker answers with a content URI, as the system's document picker does.
        val photo = File(activity.cacheDir, "images/me.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048) { it.toByte() }) }
        // getUriForFile needs the authority of a declared FileProvider, here the package name
        // followed by .fileprovider, and the file must lie in a path that provider shares.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", photo)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(activity.getString(R.string.settings_profile_photo_uploading), ShadowToast.getTextOfLatestToast())
        // The upload runs as work for WorkManager (OGProfilePhotoWorker), once a network is there:
        // uploaded, set as the avatar here and synced to the server, which serves the photo back.
        val work = WorkManager.getInstance(activity).getWorkInfosByTag(OGProfilePhotoWorker::class.java.name).get().single()
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        // Polled, because the work runs in the background; orEmpty treats a missing record or
        // field as not uploaded yet.
        assertTrue(idleUntil { serverUser()?.optString("avatarUrl").orEmpty().isNotEmpty() })
        val avatar = serverUser()!!.getString("avatarUrl")
        assertEquals(avatar, AuthUtil.currentUser!!.avatarUrl)
        // The photo the server serves must match the picked file byte for byte.
        assertTrue(photo.readBytes().contentEquals(OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().body!!.bytes()))
    }

    @Test
    fun unitSystemSwitchIsStored() {
        open("units")
        // Both directions are checked, so a handler that always stored the same system would fail
        // one of the two asserts.
        pref("unitSystem").callChangeListener("Metric")
        assertEquals(UnitMeasurementSystem.Metric, SecurePreferences().unitSystem)
        pref("unitSystem").callChangeListener("Imperial")
        assertEquals(UnitMeasurementSystem.Imperial, SecurePreferences().unitSystem)
    }

    @Test
    fun notificationChoiceIsSynced() {
        open("notifications")
        // A click toggles the switch; the server afterwards holds false, so the switch started on.
        pref("likes").performClick()
        assertTrue(idleUntil { serverUser()?.has("prefNotificationCommunityLike") == true })
        assertFalse(serverUser()!!.getBoolean("prefNotificationCommunityLike"))
    }

    @Test
    fun activitySharingChoiceIsSynced() {
        open("activity_sharing")
        pref("goal").performClick()
        assertTrue(idleUntil { serverUser()?.has("prefShareGoal") == true })
        assertFalse(serverUser()!!.getBoolean("prefShareGoal"))
    }

    @Test
    fun runTrackerVoiceCuesAreWhatTheRunTrackerReads() {
        open("run_tracker")
        assertTrue(SecurePreferences().isSoundEnabled)
        pref("startPauseResume").performClick()
        assertFalse(SecurePreferences().isSoundEnabled)
        pref("audioCueInterval").callChangeListener(activity.getString(R.string.settings_run_tracker_cue_interval_half))
        // The 0f default keeps a missing value from passing.
        assertEquals(0.5f, SecurePreferences().openPrefs("appPrefs").getFloat("audioCueInterval", 0f))
    }

    @Test
    fun autoplaySwitchIsStored() {
        open("data_usage")
        pref("autoPlay").performClick()
        // The default of true means only a stored false can pass, so the click must have written
        // it.
        assertFalse(SecurePreferences().openPrefs("community").getBoolean("autoPlayVideos", true))
    }

    @Test
    fun downloadsSwipeDeleteUndoAndOpen() {
        val dao = OGApplication.ogComponent.downloadDao.get()
        open()
        // The row is written after open and before the downloads screen opens, so that screen
        // reads it from the database.
        runBlocking { dao.updateDownload(SessionDownload("session-1", true, null, "Morning Run", SessionDownloadState.COMPLETE, 1.0, 10L)) }
        click("downloads")
        val list = activity.findViewById<RecyclerView>(R.id.settingsDownloadRecyclerView)
        assertTrue(idleUntil { textsOnScreen(activity).contains("Morning Run") })
        // The swipe callback is a private field, so reflection reads it from the shown fragment;
        // calling onSwiped is the step a swipe gesture ends in.
        val swipe = DownloadSettingsFragment::class.java.getDeclaredField("swipeToDeleteCallback").apply { isAccessible = true }
            .get(shown()) as ItemTouchHelper.Callback
        // Swiped away, then undone: the row stays.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        idleUntil(500) { false }
        // Taps the snackbar's action button, found by the material library's view id.
        activity.window.decorView.findViewById<Button>(com.google.android.material.R.id.snackbar_action).performClick()
        // Seven seconds of main-looper time runs past the snackbar's timeout, so an undo that
        // failed to cancel the delete would show up in the assert below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        idleUntil(500) { false }
        assertEquals(SessionDownloadState.COMPLETE, runBlocking { dao.getDownloadById("session-1") }!!.state)
        // Swiped away and left: deleted when the snackbar times out.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // This time there is no undo, so the timeout lets the delete through; the database poll
        // waits for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(idleUntil { runBlocking { dao.getDownloadById("session-1") } == null })
        // Writing the row again must bring it back on screen. That shows the list follows the
        // database. A tap then opens the session overview, with the session id as its argument.
        runBlocking { dao.updateDownload(SessionDownload("session-1", true, null, "Morning Run", SessionDownloadState.COMPLETE, 1.0, 10L)) }
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true && textsOnScreen(activity).contains("Morning Run") })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(idleUntil { shown() is LibrarySessionOverviewFragment })
        assertEquals("session-1", shown()!!.requireArguments().getString("sessionId"))
    }

    @Test
    fun currentCommunityIsNotSwitchedAgain() {
        open("switch_community")
        // The first row is the community the member is already in, as the toast shows; tapping it
        // must neither switch nor finish the activity.
        val list = (shown() as CommunitySelectorFragment).binding.list
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Current Community", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun changedPasswordIsTheNewLogin() {
        open("change_password")
        val form = (shown() as ChangePasswordFragment).binding
        form.submitButton.performClick() // both fields empty: refused with an alert
        assertTrue(idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss()
        // The old password goes into emailEditText in this binding. A wrong old password must
        // bring an error, shown either as a dialog or as on-screen text with the error title.
        form.emailEditText.setText("wrong-pass")
        form.passwordEditText.setText("new-pass-22")
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        assertTrue(idleUntil { textsOnScreen(activity).any { it == activity.getString(app.ongo.client.android.R.string.settings_change_pwd_dialog_error_title) } || org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss()
        // With the right old password the change goes through, and the screen returns to the
        // settings list.
        form.emailEditText.setText("demo-pass-1")
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        assertTrue(idleUntil { shown() is OGSettingsFragment })
        // After the change the old password is refused and the new one logs in.
        assertEquals(OGLoginResponseCode.UNAUTHORIZED, logIn(password = "demo-pass-1"))
        assertEquals(OGLoginResponseCode.SUCCESS, logIn(password = "new-pass-22"))
        // Changes the password back through AuthUtil directly, so the account ends with the
        // password it started with.
        runBlocking { OGApplication.ogComponent.authUtil.get().changePassword(PasswordChangeRequest("new-pass-22", "demo-pass-1")) }
    }

    @Test
    fun logOutForgetsTheLoginAndGoesToOnboarding() {
        open("logout")
        // Logout starts onboarding, finishes this activity, and clears both the stored email and
        // the token.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertNull(SecurePreferences().openPrefs("auth").getString("email", null))
        assertNull(AuthUtil.token)
    }

    @Test
    fun legalPagesOpenInTheBrowserAndVersionShows() {
        open("tos")
        // Each legal entry starts a view intent for its fixed page; the version entry toasts text
        // that ends in the version name and build number.
        assertEquals(Uri.parse("https://api.legal.example/tos"), shadowOf(activity).nextStartedActivity.data)
        click("privacy")
        assertEquals(Uri.parse("https://api.brandapp.example/privacy"), shadowOf(activity).nextStartedActivity.data)
        click("version")
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("v1.35.1 #1029"))
    }

    @Test
    fun developerToolsOpenTheirScreens() {
        open("dev")
        click("payment_screen")
        assertTrue(idleUntil { shown() is PaymentFragment })
        activity.onSupportNavigateUp()
        idleUntil { shown() is DeveloperSettingsFragment }
        click("system_maintenence")
        assertTrue(idleUntil { shown() is SystemMaintenanceFragment })
        activity.onSupportNavigateUp()
        idleUntil { shown() is DeveloperSettingsFragment }
        click("debug_session")
        // debug_session starts the session player as an activity of its own; nextActivity yields
        // it from the activity that started it.
        val player = nextActivity(activity)!!.get()
        assertEquals(SessionActivity::class.java, player.javaClass)
        assertTrue(idleUntil { "Hello world!" in textsOnScreen(player) })
        // Each link opens its screen once in all the tabs, though Profile is selected: the link reaches the running
        // app (singleTask), which restarts on it in the tab whose graph lists it; the player and the run tracker are
        // activities of their own, found by the system.
        mapOf("library" to LibraryFragment::class, "newsfeed-story" to CommunityEntityDetailFragment::class,
            "paywall" to PaymentFragment::class, "profile" to ProfileFragment::class, "program" to LibraryProgramOverviewFragment::class,
            "question" to CommunityEntityDetailFragment::class, "settings" to OGSettingsFragment::class,
            "community" to CommunityFragment::class, "gps" to RunTrackerActivity::class, "session" to SessionActivity::class
        ).forEach { (key, screen) ->
            open("dev")
            click(key)
            val link = shadowOf(activity).nextStartedActivity
            // resolveActivity picks the component the link resolves to. A target other than
            // OGActivity is only compared by class name, and return@forEach skips the fragment
            // checks for it.
            val target = activity.packageManager.resolveActivity(link, 0)!!.activityInfo.name
            if (target != OGActivity::class.java.name) return@forEach assertEquals(key, screen.java.name, target)
            // newIntent hands the link to the running activity, as a singleTask launch would; the
            // activity restarts, so the reference is taken again from nextActivity.
            controller.newIntent(link.setClassName(activity, target))
            activity = nextActivity(activity)!!.get() as OGActivity
            idleUntil(1000) { false }
            assertEquals(key, screen, shown()!!::class)
            assertEquals(key, 1, tabsShowing(activity, screen).size)
            if (key == "paywall") {
                (shown() as PaymentFragment).binding.paymentsFragmentCancelButton.performClick()
                idleUntil(1000) { false }
                assertEquals(0, tabsShowing(activity, screen).size)
            }
            if (key == "profile") {
                // Another member's profile opens above the member's own one, which Back shows with its Settings
                activity.onBackPressedDispatcher.onBackPressed()
                idleUntil(1000) { false }
                // No user-id argument means the member's own profile is now on top.
                assertEquals(null, (shown() as ProfileFragment).arguments?.getString(ProfileFragment.ARG_USER_ID))
                // The settings item uses an action view, so that view is clicked rather than the
                // menu item.
                activity.findViewById<Toolbar>(R.id.og_toolbar).menu.findItem(R.id.menuProfileSettings).actionView!!.performClick()
                assertTrue(idleUntil { shown() is OGSettingsFragment })
            }
        }
    }
}
