/*
 * Checks the sync manager against the test backend: runs saved locally go up, and changes that
 * another device of the same member left on the backend come down as creates, modifies and
 * deletes. saveRun stores a run through the repository, waits until the sync DAO sees it, and then
 * writes the sync record that a full sync uploads and clears. server plays the other device by
 * posting to the backend with the member's token, and serverRuns lists the runs the backend holds.
 * Further tests cover minimal mode, a missing login, the periodic WorkManager job and the upgrade
 * migration.
 */
package life.ongo.android.app.managers

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.downloads.SessionDownload
import app.prefs.SecurePreferences
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.workers.OGSyncManagerWorker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class OGSyncManagerTest : AppTest() {
    /**
     * A getter, so each use asks the component again instead of keeping one instance.
     */
    private val sync get() = OGApplication.ogComponent.syncManager.get()

    /** Logs in and lets the login's own full sync finish. */
    private fun loggedIn() {
        logIn()
        idleUntil(3000) { false }
    }

    /** A run saved on this phone, with its sync record, as the run tracker stores it. */
    private fun saveRun(id: String) = runBlocking {
        // The 5000 distance is what minimalSyncTakesOnlyTheUser later expects to survive a minimal
        // sync.
        val run = OGRunWorkoutData().apply { objectId = id; runDistance = 5000.0; runDuration = 1800.0; startDate = ZonedDateTime.now() }
        OGApplication.ogComponent.provideRunWorkoutDataRepository().insertWorkout(run)
        // The poll waits until the sync DAO sees the row, so the sync record written next refers
        // to a stored run.
        idleUntil { runBlocking { sync.syncDao.getRunWorkoutData(id) } != null }
        // localObjRef is set to the run's id, so the record points at this row.
        sync.syncDao.updateSyncRecord(OGSyncRecord.generateSyncRecord(run).apply { localObjRef = id })
    }

    /** The server's calls as another phone of the same member makes them. */
    private fun server(path: String, body: String? = null): String {
        val request = Request.Builder().url(backend.url() + path).header("Authorization", "Bearer ${AuthUtil.token}")
        // A body makes the request a JSON POST; without one it stays a GET.
        if (body != null) request.post(body.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /**
     * The _id of every run object the backend returns for that type.
     */
    private fun serverRuns() = onServer("data-workout-run").map { it.getString("_id") }

    @Test
    fun fullSyncUploadsLocalRunsAndTakesRemoteChangesAndDeletes() {
        loggedIn()
        saveRun("run-here")
        // A successful full sync returns true. Afterwards the run is on the backend and no sync
        // records are left locally, so uploaded records are cleared.
        assertTrue(runBlocking { sync.sync(OGSyncMode.Full) })
        assertTrue(serverRuns().contains("run-here"))
        assertTrue(runBlocking { sync.syncDao.getAllSyncRecords() }.isEmpty())

        // Changed, then deleted on another phone: this one follows.
        server("/api/sync/bulk", """[{"objType":"data-workout-run","objRef":"run-here","change":"modify","object":{"_id":"run-here","runDistance":3000.0}}]""")
        assertTrue(runBlocking { sync.sync(OGSyncMode.Full) })
        assertEquals(3000.0, runBlocking { sync.syncDao.getRunWorkoutData("run-here") }!!.runDistance)

        server("/api/sync/bulk", """[{"objType":"data-workout-run","objRef":"run-here","change":"delete"}]""")
        assertTrue(runBlocking { sync.sync(OGSyncMode.Full) })
        assertNull(runBlocking { sync.syncDao.getRunWorkoutData("run-here") })

        // More changes to this phone's runs than a page of 300 holds: every page is asked from the same old token.
        val ids = (1..301).map { "run-$it" }
        ids.forEach { OGApplication.ogComponent.provideRunWorkoutDataRepository().insertWorkout(OGRunWorkoutData().apply { objectId = it; startDate = ZonedDateTime.now() }) }
        assertTrue(idleUntil { runBlocking { ids.all { sync.syncDao.getRunWorkoutData(it) != null } } })
        // Builds one bulk request with an entry per id, each setting runDistance to 1.0 under the
        // given change.
        fun bulk(change: String) = server("/api/sync/bulk", ids.joinToString(",", "[", "]") {
            """{"objType":"data-workout-run","objRef":"$it","change":"$change","object":{"_id":"$it","runDistance":1.0}}""" })
        bulk("modify")
        assertTrue(runBlocking { sync.sync(OGSyncMode.Full) })
        // Every row must carry the change, including the one that only the second page delivered.
        assertTrue(runBlocking { ids.all { sync.syncDao.getRunWorkoutData(it)!!.runDistance == 1.0 } })
        bulk("delete")
        assertTrue(runBlocking { sync.sync(OGSyncMode.Full) })
        assertTrue(runBlocking { ids.none { sync.syncDao.getRunWorkoutData(it) != null } })
    }

    @Test
    fun fullSyncStoresObjectsFirstMadeOnAnotherPhone() {
        loggedIn()
        // One object type for each local table checked below, each created only on the server
        // under an id prefixed new-.
        val types = listOf("track-enrollment", "track-complete", "track-session-complete", "activity-log", "data-workout-run")
        server("/api/sync/bulk", types.joinToString(",", "[", "]") { """{"objType":"$it","objRef":"new-$it","change":"create","object":{"_id":"new-$it"}}""" })
        assertTrue(runBlocking { sync.sync(OGSyncMode.Full) })
        runBlocking {
            assertNotNull(sync.syncDao.getTrackEnrollment("new-track-enrollment"))
            assertNotNull(sync.syncDao.getTrackComplete("new-track-complete"))
            assertNotNull(sync.syncDao.getSessionComplete("new-track-session-complete"))
            assertNotNull(sync.syncDao.getActivityLog("new-activity-log"))
            assertNotNull(sync.syncDao.getRunWorkoutData("new-data-workout-run"))
        }
    }

    @Test
    fun minimalSyncTakesOnlyTheUser() {
        loggedIn()
        saveRun("run-min")
        assertTrue(runBlocking { sync.sync(OGSyncMode.Full) })
        // A run change and a user change both wait on the server, and minimal mode must take only
        // the user change.
        server("/api/sync/bulk", """[{"objType":"data-workout-run","objRef":"run-min","change":"modify","object":{"_id":"run-min","runDistance":1.0}},
            {"objType":"user","objRef":"${AuthUtil.userObjectId}","change":"modify","object":{"firstName":"Elsewhere"}}]""")
        assertTrue(runBlocking { sync.sync(OGSyncMode.Minimal) })
        // The run keeps the 5000 from saveRun, which shows the run change was skipped.
        assertEquals(5000.0, runBlocking { sync.syncDao.getRunWorkoutData("run-min") }!!.runDistance)
        assertEquals("Elsewhere", runBlocking { sync.syncDao.getUser(AuthUtil.userObjectId!!) }!!.firstName)
    }

    @Test
    fun withoutALoginNothingIsSynced() {
        // There is no logIn, so the sync has no session and reports false.
        assertFalse(runBlocking { sync.sync(OGSyncMode.Full) })
    }

    @Test
    fun loginEnqueuesTheTwelveHourSync() {
        // WorkManager's test driver stands in for the device reporting network, battery and storage.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        loggedIn()
        // single fails unless exactly one work item is registered under that unique name.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("sync_manager_job").get().single()
        assertTrue(work.tags.contains(OGSyncManagerWorker::class.java.name))
        // 12 hours is 43,200,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(12), work.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // Its first run, once the constraints are met, syncs what was saved since the login.
        saveRun("run-later")
        // Once all its constraints are met the periodic work runs, and it must upload the run
        // saved after the login.
        WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication())!!.setAllConstraintsMet(work.id)
        assertTrue(idleUntil { serverRuns().contains("run-later") })
    }

    @Test
    fun upgradeMigrationRecordsStoredRunsAndExpiresOldDownloads() {
        loggedIn()
        runBlocking {
            OGApplication.ogComponent.provideRunWorkoutDataRepository().insertWorkout(OGRunWorkoutData().apply { objectId = "run-old"; startDate = ZonedDateTime.now() })
            OGApplication.ogComponent.downloadDao.get().updateDownload(SessionDownload("s-old", true, null, "Old", SessionDownloadState.COMPLETE, 1.0, 1L))
        }
        idleUntil { runBlocking { sync.syncDao.getRunWorkoutData("run-old") } != null }
        // Setting migrationVersion back to 0 makes every migration step run again.
        SecurePreferences().openPrefs("appPrefs").edit().putInt("migrationVersion", 0).commit()
        val migrator = OGApplication.ogComponent.appHelper.migrationManager
        runBlocking { migrator.performMigrationsIfNecessary() }
        // The stored version ends at 2 after the steps; the 0 default keeps a missing value from
        // passing.
        assertEquals(2, SecurePreferences().openPrefs("appPrefs").getInt("migrationVersion", 0))
        assertEquals(SessionDownloadState.EXPIRED, runBlocking { OGApplication.ogComponent.downloadDao.get().getDownloadById("s-old") }!!.state)
        // The migration leads to the stored run reaching the backend, and the poll waits for that.
        assertTrue(idleUntil { serverRuns().contains("run-old") })
        // The run's syncTime is set once it has been synced.
        assertNotNull(runBlocking { sync.syncDao.getRunWorkoutData("run-old") }!!.syncTime)
    }
}
