/*
 * Tests the run tracker screen with its foreground service under Robolectric: outdoor and
 * treadmill runs through to the saved summary, runs started from a session, deep-link goals, the
 * location-permission path, quitting, the notification back stack and resuming from the auto-save.
 * open logs in, records the member's runs already on the server, optionally grants location,
 * builds the activity and starts the service it asked for; tracker is that service's manager.
 * Location fixes go straight into the manager's callback, and savedRun finds this test's run by
 * skipping ids recorded at open.
 */
package life.ongo.android.app.activities

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.view.View
import android.widget.NumberPicker
import android.widget.ViewSwitcher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoalType
import life.ongo.android.app.services.android.OGRunTrackerService
import life.ongo.android.app.utils.file.OGFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.maps.MapsService.mapReady

@RunWith(AppTestRunner::class)
class RunTrackerActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: RunTrackerActivity
    private lateinit var service: OGRunTrackerService
    private val tracker get() = service.runTrackerManager
    /**
     * Resolved through getters on every use, because the app component and the service can be
     * replaced between calls.
     */
    private val files get() = OGApplication.ogComponent.fileSerializerHolderProvider.get().fileSerializer.fileUtil

    /** Opens the tracker as the app does (with location allowed) and starts the service it asks for, as Android would. */
    private fun open(intent: Intent? = null, allowed: Boolean = true): RunTrackerActivity {
        logIn()
        // Taken before the activity exists, so only runs made afterwards count as this test's.
        earlierRuns = onServer("data-workout-run").map { it.getString("_id") }
        if (allowed) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = Robolectric.buildActivity(RunTrackerActivity::class.java, intent).setup().get()
        // With allowed false no service is started, so service stays unset and tests that pass
        // false must not touch tracker.
        if (allowed) service = startService()!!
        return activity
    }

    /**
     * Every service controller built in this test, so stopServices can destroy them all once it
     * ends.
     */
    private val services = mutableListOf<org.robolectric.android.controller.ServiceController<OGRunTrackerService>>()

    @org.junit.After
    fun stopServices() = services.forEach { it.destroy() }

    private fun startService(): OGRunTrackerService? {
        while (true) {
            // Drains the started-service queue, skipping intents for other services, and returns
            // null once the queue is empty without a tracker intent.
            val started = shadowOf(app).nextStartedService ?: return null
            if (started.component?.className == OGRunTrackerService::class.java.name)
                // The matching intent goes to onStartCommand with flags 0 and start id 1, and the
                // controller is kept for teardown.
                return Robolectric.buildService(OGRunTrackerService::class.java, started).also { services += it }.create().startCommand(0, 1).get()
        }
    }

    /**
     * Id of the destination the tracker's nav graph shows, or null before it has one.
     */
    private fun at() = (activity.supportFragmentManager.findFragmentById(R.id.runTrackerNavGraphContainer) as NavHostFragment)
        .navController.currentDestination?.id

    /**
     * Every tap is followed by a short idle so the click's posted work has run before the next
     * step.
     */
    private fun tap(id: Int) { activity.findViewById<View>(id).performClick(); idleUntil(300) { false } }

    /** A fix as the fused location client hands it to the app's LocationCallback. */
    private fun fix(lat: Double, seconds: Long) = tracker.onLocationResult(LocationResult.create(listOf(Location("fused").apply {
        // Tests move latitude in 0.001° steps, about 111 m each; altitude rises a metre per
        // second, so fixes at 0, 30 and 60 s sit at 10, 40 and 70 m; time is a fixed millisecond
        // base plus the seconds.
        latitude = lat; longitude = 4.0; altitude = 10.0 + seconds; time = 1_700_000_000_000 + seconds * 1000; accuracy = 5f
    })))

    /** The member's runs on the server when the tracker opens: the login's sync brings them to this phone too. */
    private var earlierRuns = listOf<String>()

    private fun savedRun() = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        // Walks the objectId column and takes the first id not present at open; null while the
        // test's run is not stored yet, which lets callers poll for it.
        val id = OGApplication.ogComponent.database.get().query("SELECT objectId FROM OGRunWorkoutData", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.firstOrNull { it !in earlierRuns } } ?: return@runBlocking null
        // The repository then loads that run, with the whole block on the IO dispatcher and the
        // test thread blocked until it returns.
        OGApplication.ogComponent.provideRunWorkoutDataRepository().loadWorkout(id)
    }

    /**
     * The nav host's first child fragment, cast unchecked to the type the caller names, so a wrong
     * type fails only where the result is used.
     */
    private fun <T> shown() = (activity.supportFragmentManager.findFragmentById(R.id.runTrackerNavGraphContainer) as NavHostFragment)
        .childFragmentManager.fragments.first() as T

    /** The controls on screen: each shows a word and its art in a colour of its own. */
    private fun assertControls(words: List<String>, vararg ids: Int) {
        assertTrue(textsOnScreen(activity).containsAll(words))
        // Each button's colour is its icon tint, or else its drawable's GradientDrawable colour;
        // equal counts of ids and distinct colours mean no two controls share one.
        val colours = ids.map { activity.findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(it) }
            .map { it.imageTintList?.defaultColor ?: (it.drawable as android.graphics.drawable.GradientDrawable).color!!.defaultColor }
        assertEquals(ids.size, colours.toSet().size)
    }

    @Test
    fun outdoorRunIsTrackedPausedFinishedSavedAndSynced() {
        open()
        assertTrue(textsOnScreen(activity).contains(activity.getString(R.string.run_tracker_outdoor)))
        tap(R.id.runTrackerChooseModeRunning)
        assertTrue(idleUntil { at() == R.id.runTrackerMapFragment })
        shown<life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment>().onMapReady(mapReady())
        val controls = activity.findViewById<ViewSwitcher>(R.id.runTrackerControlsContainer)
        // Child 1 of the switcher holds Start and Finish before a run begins; child 0 holds the
        // running controls.
        assertEquals(1, controls.displayedChild)
        assertControls(listOf("Start", "Finish"), R.id.runTrackerPlayButton, R.id.runTrackerVolumeButton)
        tap(R.id.runTrackerPlayButton)
        assertEquals(RunTrackerState.Running, tracker.state)
        // Two 0.001° latitude steps make about 222 m, which is 0.14 miles, the figure the screen
        // must show.
        fix(52.000, 0); fix(52.001, 30); fix(52.002, 60)
        assertTrue(idleUntil { "0.14" in textsOnScreen(activity) && controls.displayedChild == 0 })
        assertControls(listOf("Location", "Pause", "Voice"), R.id.runTrackerLocationButton, R.id.runTrackerStopButton, R.id.runTrackerPauseButton)
        tap(R.id.runTrackerPauseButton) // the voice toggle
        assertTrue(tracker.quiet)
        tap(R.id.runTrackerStopButton) // pause
        assertTrue(idleUntil { controls.displayedChild == 1 })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.runTrackerVolumeButton).visibility)
        fix(52.010, 90) // not counted while paused
        tap(R.id.runTrackerPlayButton)
        tap(R.id.runTrackerVolumeButton) // finish
        assertTrue(idleUntil { at() == R.id.runSummaryFragment })
        assertTrue(textsOnScreen(activity).contains("0.14 mi"))
        val summary = shown<life.ongo.android.app.fragments.run_tracker.RunSummaryFragment>()
        summary.onMapReady(mapReady())
        summary.onMapLoaded()
        val chart = activity.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.runSummaryElevationChart)
        // Three elevation points, because the fix at 90 s came while paused and was dropped.
        assertTrue(idleUntil { chart.data?.entryCount == 3 })
        assertEquals("01:00", chart.xAxis.valueFormatter.getAxisLabel(60f, chart.xAxis)) // the minute the third fix came
        // Altitudes of 10, 40 and 70 m give a highest point of 70 m and a climb of 60 m, and both
        // round to 0.04 mi.
        assertTrue(idleUntil { textsOnScreen(activity).count { it == "0.04 mi" } == 2 }) // highest point and climb of the route
        val texts = textsOnScreen(activity)
        // The label just before Time must look like mm:ss; the full text list is the failure
        // message.
        assertTrue(texts.toString(), texts[texts.indexOf("Time") - 1].matches(Regex("\\d\\d:\\d\\d"))) // the run's duration
        assertEquals(listOf("0.04 mi", "Highest point", "0.04 mi", "Climb"), texts.subList(texts.indexOf("Climb") - 3, texts.indexOf("Climb") + 1))
        assertTrue(idleUntil { savedRun() != null })
        val run = savedRun()
        assertEquals("og.outdoor", run!!.type)
        // In metres, matching the two counted steps to within one metre.
        assertEquals(222.0, run.runDistance!!, 1.0)
        tap(R.id.runSummaryDoneButton)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun treadmillRunTakesTheEnteredDistanceAndDuration() {
        open()
        tap(R.id.runTrackerChooseModeTreadmill)
        assertTrue(idleUntil { at() == R.id.runTrackerTreadmillFragment })
        tap(R.id.runTrackerTreadmillPlayButton)
        tap(R.id.runTrackerTreadmillPauseButton)
        tap(R.id.runTrackerTreadmillStopButton)
        assertTrue(idleUntil { at() == R.id.runTrackerTreadmillInputFragment })
        val save = activity.findViewById<View>(R.id.runTreadmillInputSaveButton)
        assertFalse(save.isEnabled)
        // Each triple is a field and the values for its two wheels: 3.10 miles, and 25 minutes 30
        // seconds.
        for ((field, major, minor) in listOf(Triple(R.id.runTreadmillInputDistance, 3, 10), Triple(R.id.runTreadmillInputDuration, 25, 30))) {
            tap(field)
            val picker = ShadowDialog.getLatestDialog()
            val wheels = mutableListOf<NumberPicker>()
            // Collects the picker's NumberPickers by walking its window's view tree depth first,
            // so wheels[0] and wheels[1] follow layout order.
            fun walk(v: View) { if (v is NumberPicker) wheels += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(picker.window!!.decorView)
            wheels[0].value = major; wheels[1].value = minor
            // Distance and duration pickers each have their own done button, chosen by the field
            // that opened the picker.
            picker.findViewById<View>(if (field == R.id.runTreadmillInputDistance) R.id.distancePickerDone else R.id.durationPickerDone).performClick()
        }
        // Save was off before the pickers and must be on once both values are set.
        assertTrue(save.isEnabled)
        assertEquals(listOf<String>(), unreadableTexts(activity))
        tap(R.id.runTreadmillInputSaveButton)
        assertTrue(idleUntil { at() == R.id.runSummaryFragment })
        assertTrue(textsOnScreen(activity).containsAll(listOf("25:30", "3.10 mi")))
        // A treadmill run's summary shows the hero switcher's second child.
        assertEquals(1, activity.findViewById<ViewSwitcher>(R.id.runSummaryHeroContainer).displayedChild)
        assertTrue(idleUntil { savedRun() != null })
        val run = savedRun()
        assertEquals("og.indoor", run!!.type)
        // 25 × 60 + 30 = 1530 seconds.
        assertEquals(1530.0, run.runDuration!!, 0.1)
        // Stored without locations, it is read back without any
        assertEquals(listOf<String>(), runBlocking { OGApplication.ogComponent.syncManager.get().syncDao.getRunWorkoutData(run.objectId) }!!.locationIds)
    }

    @Test
    fun runFromASessionIsStoredUnderTheSessionAndItsProgram() {
        logIn()
        // Opens the session player on the session that the stored run must later name.
        val player = Robolectric.buildActivity(SessionActivity::class.java, SessionActivity.createIntent(app, "ses-run-1")).setup().get()
        val session = (player.supportFragmentManager.findFragmentById(R.id.sessionNavGraphContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as life.ongo.android.app.fragments.session.SessionFragment
        assertTrue(idleUntil { session.viewAdapter.itemCount > 1 })
        // Moves past the first step to the one that shows the tracker's start button.
        session.next()
        assertTrue(idleUntil { player.findViewById<View>(R.id.sessionRunTrackerStartButton)?.isShown == true })
        player.findViewById<View>(R.id.sessionRunTrackerStartButton).performClick()
        // The intent the player started for a result opens the tracker, so the session details
        // travel with the run.
        open(shadowOf(player).nextStartedActivityForResult.intent)
        tap(R.id.runTrackerChooseModeRunning)
        shown<life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment>().onMapReady(mapReady())
        tap(R.id.runTrackerPlayButton)
        tap(R.id.runTrackerStopButton) // pause
        tap(R.id.runTrackerVolumeButton) // finish
        assertTrue(idleUntil { savedRun() != null })
        val run = savedRun()!!
        // Session id and title, then program id and title, all taken from the session the tracker
        // was launched from.
        assertEquals(listOf("ses-run-1", "Easy 20-minute run", "trk-run", "Run Club 5K"), listOf(run.sessionId, run.sessionTitle, run.trackId, run.trackTitle))
    }

    @Test
    fun deepLinkSetsTheGoalOnlyForKnownUnits() {
        open(Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://gps-tracker?duration=20&distance=5&units=km")))
        // duration=20 is read as minutes: 20 × 60 = 1200 seconds of goal.
        assertEquals(1200, tracker.sessionMetaData!!.goal!!.durationSeconds)
        tap(R.id.runTrackerChooseModeRunning)
        tap(R.id.runTrackerPlayButton)
        assertTrue(idleUntil { "Goal: 20 minutes" in textsOnScreen(activity) })

        // A second open replaces activity and service; yd is not a known unit, so the goal is left
        // with type None.
        open(Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://gps-tracker?distance=5&units=yd")))
        assertEquals(RunTrackerGoalType.None, tracker.sessionMetaData!!.goal!!.type)
    }

    @Test
    fun withoutLocationItAsksThenOffersSettingsOrLeaving() {
        open(allowed = false)
        fun press(text: String) {
            // The permission dialog is found by tag, and a button in it by the exact text of its
            // touchable TextView.
            val view = (activity.supportFragmentManager.findFragmentByTag("Permission Location Dialog") as DialogFragment).requireView()
            view.touchables.first { (it as? android.widget.TextView)?.text == text }.performClick()
            idleUntil(300) { false }
        }
        press(activity.getString(R.string.dialog_permission_location_button_allow))
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions.single())
        // Denying while a rationale is due brings the dialog back offering the settings screen.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        activity.onRequestPermissionsResult(1, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil(300) { false }
        press(activity.getString(R.string.dialog_permission_location_button_setting))
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // Back from settings with the request canceled, the dialog's cancel button then finishes
        // the tracker.
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null)
        idleUntil(300) { false }
        press(activity.getString(R.string.dialog_permission_location_button_cancel))
        assertTrue(activity.isFinishing)
    }

    private fun startRunWithAutoSave() {
        tap(R.id.runTrackerChooseModeRunning)
        tap(R.id.runTrackerPlayButton)
        fix(52.000, 0); fix(52.001, 30)
        // One second past the auto-save interval, so the next update writes the file.
        tracker.duration = 16.0
        tracker.updateState() // the timer's auto-save, due every 15 s
        assertNotNull(files.openInput(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout"))
    }

    @Test
    fun quittingDeletesTheAutoSaveAndStopsTheService() {
        open()
        startRunWithAutoSave()
        // The first back press asks; the positive answer keeps the run going and the activity
        // open.
        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(activity.isFinishing)
        // A second back with the negative answer quits: the activity finishes, the service stops
        // itself and the auto-save is deleted.
        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil(300) { false }
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertNull(files.openInput(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout"))
    }

    @Test
    fun notificationLeadsBackToTheTrackerAboveTheSession() {
        open()
        tap(R.id.runTrackerChooseModeRunning)
        tap(R.id.runTrackerPlayButton)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(idleUntil { notifications.allNotifications.any { it.extras.getString("android.title") == "Run Tracking: Running" } })
        // The notification's pending intent carries a back stack, with the session player first
        // and the tracker on top.
        val stack = shadowOf(notifications.allNotifications.last().contentIntent).savedIntents
        assertEquals(listOf(SessionActivity::class.java.name, RunTrackerActivity::class.java.name), stack.map { it.component!!.className })
        // Reopening the tracker from that top intent must land straight on the map, not on the
        // mode choice.
        activity = Robolectric.buildActivity(RunTrackerActivity::class.java, stack.last()).setup().get()
        assertEquals(R.id.runTrackerMapFragment, at())
    }

    @Test
    fun interruptedRunContinuesFromItsAutoSave() {
        open()
        startRunWithAutoSave()
        // A new main activity finds the auto-save and offers to resume the run; the positive
        // button accepts.
        val main = Robolectric.buildActivity(OGActivity::class.java).setup().get() // the next start of the app
        idleUntil(1_000) { false }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(300) { false }
        // Resuming starts the tracker service again, and its manager is rebuilt from the saved
        // state.
        val restored = startService()!!.runTrackerManager
        assertEquals(RunTrackerState.Running, restored.state)
        // Only the first two fixes were saved, one 0.001° step of about 111 m.
        assertEquals(111.0, restored.distance, 1.0)
        // Collects every activity the main activity started until the queue is empty.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(opened.containsAll(listOf(SessionActivity::class.java.name, RunTrackerActivity::class.java.name)))
    }
}
