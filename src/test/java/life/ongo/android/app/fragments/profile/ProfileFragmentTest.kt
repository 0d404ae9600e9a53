/*
 * Tests the member's own profile tab against the test backend. Records are posted to the server's
 * bulk sync endpoint, or made through the community service, before the tab opens, so the timeline
 * loads them from the server. Each test finds rows by their text and checks what they show. The
 * rows are then followed into question details, run summaries, a program overview reopened through
 * its link, the goal editor, deletion, the help mail and settings. Scrolling the timeline to its
 * end and back checks rows that the RecyclerView reuses for other items.
 */
package life.ongo.android.app.fragments.profile

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.TabTest
import life.ongo.android.app.adapters.profile.holder.ProfileTimelineDataWorkoutRunViewHolder
import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment
import life.ongo.android.app.fragments.library.LibraryProgramOverviewFragment
import life.ongo.android.app.fragments.settings.OGSettingsFragment
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.utils.AuthUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.maps.MapsService.mapReady
import java.io.File

/** The member's own profile tab: header, goal, activity timeline and the menu. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileFragmentTest : TabTest(3, R.id.profile) {
    /**
     * A lambda, so each call reads the list from the fragment that is current at that moment.
     */
    private val timeline = { (current as ProfileFragment).binding.list }
    private val profileApi get() = OGApplication.ogComponent.profileApiProvider.get()
    /**
     * Reads user-demo's timeline straight from the server, bypassing the screen.
     */
    private fun serverTimeline() = runBlocking { profileApi.fetchTimeline("user-demo").results }

    /** A record the member made on another phone, and [more] such (type, id, record), synced to the server before this start. */
    private fun openWithSynced(type: String, id: String, record: String, vararg more: Triple<String, String, String>) {
        logIn()
        // Each triple becomes one "update" change; with one extra triple, the body is a JSON array
        // of two objects.
        val body = (listOf(Triple(type, id, record)) + more).joinToString(",", "[", "]") { (t, i, r) -> """{"objType":"$t","objRef":"$i","change":"update","object":$r}""" }
        // The records are posted with the logged-in token before the tab opens, so they are on the
        // server when the timeline first loads. Closing the response frees the connection.
        OkHttpClient().newCall(Request.Builder().url(backend.url() + "/api/sync/bulk").header("Authorization", "Bearer " + AuthUtil.token)
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        openTab()
    }

    /** Scrolls the timeline to its end and back, handing [check] each row as it shows. */
    private fun toTheEndAndBack(check: (View) -> Unit) {
        val list = timeline()
        // Positions run up and then down: with 3 items that is 0, 1, 2, 2, 1, 0. On the way back,
        // rows are bound again into holders that showed other items.
        for (i in (0 until list.adapter!!.itemCount) + (list.adapter!!.itemCount - 1 downTo 0)) {
            list.scrollToPosition(i)
            // A short idle lets the scroll lay out before the holder is looked up.
            idleUntil(50) { false }
            // A position that is not laid out gives a null holder and is skipped.
            list.findViewHolderForAdapterPosition(i)?.itemView?.let(check)
        }
    }

    private fun openWithACompletedSession() = openWithSynced("track-session-complete", "tsc-day1", """{"sessionTitle":"Day 1: Full body",
        "trackTitle":"Strength Foundations","sessionId":"ses-strength-1","trackId":"trk-strength","isGoSession":false,"userId":"user-demo","community":"cmty-sample"}""")

    @Test
    fun myProfileShowsStatsGoalAndTimeline() {
        openWithACompletedSession()
        row(timeline, "Day 1: Full body")
        row(timeline, "How many rest days per week?")
        // Days and items show their date, not the server's timestamp text
        row(timeline, "2024-05-03")
        // No text may still hold a raw timestamp, meaning a date directly followed by T.
        assertTrue(texts(timeline()).none { Regex("\\d{4}-\\d\\d-\\d\\dT").containsMatchIn(it) })
        val header = row(timeline, "Questions")
        // Header stats read value then label: no posts, the one question and the one completed
        // session.
        assertEquals(listOf("0", "Posts", "1", "Questions", "1", "Sessions"), texts(header))
        row(timeline, "Build strength")
    }

    @Test
    fun myLikesShowOnTheTimelineAndATextPostShowsNoPicture() {
        logIn()
        OGApplication.ogComponent.communityServiceProvider.get().let { runBlocking {
            it.likePost("post-sam"); it.likeAnswer("ans-sam"); it.likePost("post-welcome"); it.likeQuestion("q-rest")
            it.likePost("post-form"); it.likePost("post-video") // liked last: their rows head the timeline
        } }
        openTab()
        row(timeline, "You liked your question")
        val liked = row(timeline, "Welcome to the community!")
        // A liked item is labelled with when the like was made.
        assertTrue(texts(liked).any { it.startsWith("You liked on") })
        // This post is text only, so its preview image stays hidden.
        assertEquals(View.GONE, liked.findViewById<View>(R.id.resourcePreview).visibility)
        // To the end and back: a row reused for a text-only item shows no picture
        toTheEndAndBack { v ->
            val picture = v.findViewById<View>(R.id.resourcePreview)?.visibility == View.VISIBLE
            // A row shows its picture exactly when its title starts like one of the two media
            // posts.
            assertEquals(texts(v).toString(), texts(v).any { it.startsWith("Form check") || it.startsWith("Watch the squat") }, picture)
        }
    }

    @Test
    fun aTimelineQuestionOpensWithItsAnswers() {
        openWithACompletedSession()
        // The question row's more button opens the question in the community detail screen.
        row(timeline, "How many rest days per week?").findViewById<View>(R.id.moreButton).performClick()
        assertTrue(idleUntil { current is CommunityEntityDetailFragment })
        row({ activity.findViewById<RecyclerView>(R.id.communityEntityDetailRecyclerView) }, "Start with two or three")
    }

    @Test
    fun aTimelineRunOpensItsSummary() {
        // Builds one location fix at minute t with the given latitude and altitude; longitude and
        // accuracies stay fixed.
        val fix = { t: String, lat: Double, alt: Double -> """{"_id":"loc-$t","seg":0,"lat":$lat,"long":0.0,"altitude":$alt,"timestamp":"2024-05-04T07:$t:00Z","ha":5.0,"va":5.0}""" }
        // One outdoor run of 3218.69 m in 1500 s, with fixes at 8 m and 22 m altitude. Array(4)
        // adds four indoor runs, each 1609.34 m in 600 s.
        openWithSynced("data-workout-run", "run-1", """{"type":"og.outdoor","runDistance":3218.69,"runDuration":1500.0,"startDate":"2024-05-04T07:00:00Z",
            "community":"cmty-sample","locations":[${fix("00", 52.0, 8.0)},${fix("25", 52.02, 22.0)}]}""",
            *Array(4) { n -> Triple("data-workout-run", "run-t$n", """{"type":"og.indoor","runDistance":1609.34,"runDuration":600.0,"startDate":"2024-01-0${n + 1}T07:00:00Z","community":"cmty-sample"}""") })
        // An indoor run is titled Treadmill Run and shows no map.
        assertEquals(View.GONE, row(timeline, "Treadmill Run").findViewById<View>(R.id.profileTimelineWorkoutMapView).visibility)
        // To the end and back: only the outdoor run's row shows a map, also where a treadmill run reuses that row
        toTheEndAndBack { v -> assertEquals(texts(v).toString(), "Outdoor Run" in texts(v), v.findViewById<View>(R.id.profileTimelineWorkoutMapView)?.visibility == View.VISIBLE) }
        row(timeline, "Outdoor Run").performClick()
        assertTrue(idleUntil { current is ProfileRunSummaryFragment })
        val summary = current as ProfileRunSummaryFragment
        assertEquals(activity.getString(R.string.run_summary_title), activity.findViewById<Toolbar>(R.id.og_toolbar).title.toString())
        // The map callbacks are called by hand with a stub map, in the order the map library calls
        // them on a device.
        summary.onMapReady(mapReady())
        summary.onMapLoaded()
        // The run as the server holds it: time, distance and pace
        assertTrue(idleUntil { frames() && texts(summary.requireView()).containsAll(listOf("25:00", "2.00 mi", "12:29")) })
        val shown = texts(summary.requireView())
        val time = shown.indexOf("Time") // the duration over its label, the start's date above them, as after a run
        // The texts come in tree order: the duration sits just before its label, and the start
        // line containing " at " just before that.
        assertTrue(shown.toString(), shown[time - 1] == "25:00" && " at " in shown[time - 2])
        // 22 m is about 72 ft, and the 14 m rise is about 46 ft.
        assertEquals(listOf("72 ft", "Highest point", "46 ft", "Climb"), shown.subList(shown.indexOf("Climb") - 3, shown.indexOf("Climb") + 1)) // 8 m up to 22 m
    }

    @Test
    fun anOutdoorRunWithoutLocationsHidesItsMap() {
        openWithSynced("data-workout-run", "run-1", """{"type":"og.outdoor","runDistance":3218.69,"runDuration":1500.0,"startDate":"2024-05-04T07:00:00Z",
            "community":"cmty-sample","locations":[]}""")
        val run = row(timeline, "Outdoor Run")
        (timeline().getChildViewHolder(run) as ProfileTimelineDataWorkoutRunViewHolder).onMapReady(mapReady())
        assertTrue(idleUntil { run.findViewById<View>(R.id.profileTimelineWorkoutMapView).visibility == View.GONE })
    }

    @Test
    fun aTimelineProgramOpensItsOverview() {
        openWithSynced("track-complete", "tc-1", """{"trackTitle":"Strength Foundations","track":"trk-strength","user":"user-demo","community":"cmty-sample"}""")
        // Tapping the completed program card starts an activity with the program's link instead of
        // navigating inside the tab.
        row(timeline, "Strength Foundations").findViewById<View>(R.id.profileCompleteCardContainer).performClick()
        // The program's link comes back to the main screen, which Android starts again with it
        val link = shadowOf(activity).nextStartedActivity
        // The link must resolve to the main activity through the package manager's intent filters.
        assertEquals(OGActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // The main activity is started again with the link and replaces the activity field; it
        // must open the program overview for trk-strength.
        activity = Robolectric.buildActivity(OGActivity::class.java, link).setup().get()
        assertTrue(idleUntil { current is LibraryProgramOverviewFragment })
        assertEquals("trk-strength", (current as LibraryProgramOverviewFragment).requireArguments().getString("trackId"))
        // The resumed main screen logs in again in the background; let that end with the test
        idleUntil(1_000) { false }
    }

    @Test
    fun deletingATimelineSessionSyncsTheDelete() {
        openWithACompletedSession()
        // The card's more button asks for confirmation, and the positive button deletes the
        // record.
        row(timeline, "Day 1: Full body").findViewById<View>(R.id.profileCompleteMoreButton).performClick()
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The delete must reach the server, leaving no completed-session record there, and then
        // vanish from the list.
        assertTrue(idleUntil { serverTimeline().none { it.objType == OGProfileTimelineType.TRACK_SESSION_COMPLETE } })
        assertTrue(idleUntil { frames() && texts(timeline()).none { it.contains("Day 1: Full body") } })
    }

    @Test
    fun changingMyGoalSavesIt() {
        openTab()
        row(timeline, "Build strength").findViewById<View>(R.id.profileGoalEditButton).performClick()
        assertTrue(idleUntil { current is ProfileGoalFragment })
        // Picks the new goal by its label. The server must then store its key and the screen
        // return to the profile.
        click(current!!.requireView(), "Improve endurance")
        assertTrue(idleUntil { runBlocking { profileApi.userProfile("user-demo").goal == "improve-endurance" } })
        assertTrue(idleUntil { current is ProfileFragment })
    }

    @Test
    fun helpOpensASupportMailWithDiagnostics() {
        // A mail compose activity is registered to handle SENDTO with mailto, so the help intent
        // resolves.
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(OGApplication.appContext.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        openTab()
        shadowOf(activity).clickMenuItem(R.id.menuProfileHelp)
        // The help action sends a SENDTO intent to a single support address, with a diagnostics
        // file attached as EXTRA_STREAM; the file must name the logged-in user.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("support@company.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val diagnostics = File(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!).readText()
        assertTrue(diagnostics, diagnostics.contains("\"userId\":\"user-demo\""))
    }

    @Test
    fun helpWithoutAMailAppExplainsIt() {
        openTab()
        shadowOf(activity).clickMenuItem(R.id.menuProfileHelp)
        // With no mail app registered, an alert explains it and no activity is started.
        assertTrue(texts(alert().window!!.decorView).contains("Support unavailable"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun settingsOpenFromTheMenu() {
        openTab()
        shadowOf(activity).clickMenuItem(R.id.menuProfileSettings)
        assertTrue(idleUntil { current is OGSettingsFragment })
    }
}
