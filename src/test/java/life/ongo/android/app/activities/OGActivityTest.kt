/*
 * Exercises the logged-in main activity under Robolectric: landing on home and switching tabs, the
 * scheduled-maintenance banner, an in-app update that finished downloading, the offer to resume or
 * discard a run the tracker auto-saved, and the quick action button. Most tests start through
 * startMain, which logs in before building the activity, then inspect the nested navigation
 * through the two extension properties. The test that changes backend status restores it in a
 * finally block.
 */
package life.ongo.android.app.activities

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.manager.UpdateSnackbarHandler
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.home.HomeFragment
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.utils.file.OGFolder
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference

@RunWith(AppTestRunner::class)
class OGActivityTest : AppTest() {
    /** Starts OGActivity for the logged-in demo member, as the splash does. */
    private fun startMain(): OGActivity {
        logIn()
        // The condition never holds, so this just lets queued work run for the full 1_000 budget
        // before the test looks at the screen.
        return Robolectric.buildActivity(OGActivity::class.java).setup().get().also { idleUntil(1_000) { false } }
    }

    /**
     * The activity's primary navigation fragment is taken to be its NavHostFragment; the cast
     * throws if another fragment holds that role.
     */
    private val OGActivity.navController get() = (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
    /**
     * The fragment the nav host currently shows, or null when either primary navigation fragment
     * is unset; tests check it by type.
     */
    private val OGActivity.shown get() = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun loggedInStartLandsOnHomeAndEveryTabOpens() {
        logIn()
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val og = nextActivity(splash)!!.get() as OGActivity
        assertTrue(og.shown is HomeFragment)
        // A fresh install's first visit to the community shows the search tip over the feed
        for ((tab, start) in listOf(R.id.library to R.id.libraryFragment, R.id.community to R.id.communityInfoTipDialogFragment,
                R.id.profile to R.id.profileFragment, R.id.home to R.id.homeFragment)) {
            // Selecting the item as a tap would; the last pair returns to home, so the loop also
            // checks coming back from the other tabs.
            og.bottomNavigation!!.selectedItemId = tab
            idleUntil(1_000) { false }
            assertEquals(start, og.navController.currentDestination?.id)
        }
    }

    @Test
    fun scheduledMaintenanceShowsABannerThatCloses() {
        // Not in maintenance but carrying a message, which the activity must show as a banner the
        // member can close.
        backend.setSystemStatus(false, "Maintenance tonight at 22:00")
        try {
            val og = startMain()
            assertTrue(idleUntil { "Maintenance tonight at 22:00" in textsOnScreen(og) })
            val text = og.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
            // The snackbar text sits two levels below the view whose GradientDrawable background
            // holds the banner colour; that colour is what the text has to stand out against.
            val banner = ((text.parent.parent as android.view.View).background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
            // The text must be laid out with a non-zero width and reach at least a 4.5:1 contrast
            // ratio against the banner.
            assertTrue(text.width > 0 && androidx.core.graphics.ColorUtils.calculateContrast(text.currentTextColor, banner) >= 4.5)
            og.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action).performClick()
            assertTrue(idleUntil { og.maintenanceModeViewModel.state.value.mode == MaintenanceModeViewModel.Mode.DISMISSED })
        } finally {
            backend.setSystemStatus(false, "")
        }
    }

    @Test
    fun downloadedUpdateOffersARestart() {
        val og = startMain()
        // Play answers through the app's handler as it would on a phone; the fake is Play Core's own.
        val play = FakeAppUpdateManager(og)
        play.setUpdateAvailable(2000)
        val handler = UpdateSnackbarHandler(WeakReference(og), WeakReference(play))
        // Registering the handler on the update info task lets it react to the available update by
        // starting the flow, which the confirmation dialog check then proves.
        play.appUpdateInfo.addOnSuccessListener(handler)
        idleUntil(1_000) { false }
        assertTrue(play.isConfirmationDialogVisible)
        // Accept, download and complete in that order; once the download completes the handler's
        // snackbar appears, and its action leads to the install splash.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        assertTrue(idleUntil { "Coaching app is ready to update." in textsOnScreen(og) })
        og.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(play.isInstallSplashScreenVisible)
    }

    @Test
    fun interruptedRunIsOfferedAndCanBeDiscarded() {
        val files = OGApplication.ogComponent.fileSerializerHolderProvider.get().fileSerializer.fileUtil
        val run = RunTrackerPresenter(RunTrackerState.Running, RunTrackerRunType.Running, listOf(), listOf(),
            300.0, 1200.0, "sess-1", "el-1", "Run 2 km", 60)
        // Writes a serialized presenter into the run tracker's auto-save file, as a run
        // interrupted mid-way would leave it, before the activity starts and reads it.
        files.openOutput(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout")!!.use { it.write(Json.encodeToString(run).toByteArray()) }
        startMain()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The negative button discards the run, after which the auto-save file must no longer
        // open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil(500) { false }
        assertNull(files.openInput(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout"))
    }

    @Test
    fun unreadableSavedRunShowsNoDialog() {
        val files = OGApplication.ogComponent.fileSerializerHolderProvider.get().fileSerializer.fileUtil
        // The content is not valid JSON, so reading the auto-save fails and the activity must show
        // no dialog at all.
        files.openOutput(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout")!!.use { it.write("{broken".toByteArray()) }
        startMain()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun quickActionOpensTheLibraryOutsideRunningCommunities() {
        val og = startMain()
        // Outside running communities the quick action switches to the library tab and home is no
        // longer the shown fragment.
        og.findViewById<android.view.View>(R.id.action_button).performClick()
        idleUntil(1_000) { false }
        assertEquals(R.id.library, og.bottomNavigation!!.selectedItemId)
        assertFalse(og.shown is HomeFragment)
    }
}
