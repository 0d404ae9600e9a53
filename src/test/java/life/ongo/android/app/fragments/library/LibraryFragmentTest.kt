/*
 * Tests the library tab inside a full OGActivity. It covers browsing by category, loading
 * collections past the first page, text search, tag chips, type and duration filters, opening and
 * starting sessions and programs, the paywall, and downloads. The test keeps its own activity and
 * finds the tab's current screen through the navigation host tagged bottomNavigation#1. The
 * helpers search the whole window for text: shows and gone wait for a text to appear or vanish,
 * and click taps the nearest clickable ancestor of a matching text view. readable requires a text
 * that is on screen with a contrast of at least 4.5.
 */
package life.ongo.android.app.fragments.library

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.contrast
import life.ongo.android.app.onScreen
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.fragments.payments.PaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.work.WorkManager
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import life.ongo.android.app.services.android.OGMediaDownloadService
import androidx.work.testing.WorkManagerTestInitHelper
import java.time.Instant
import app.prefs.SecurePreferences
import org.json.JSONObject
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryFragmentTest : AppTest() {
    /**
     * Set only by openLibrary, so every test must call openLibrary before touching it.
     */
    private lateinit var activity: OGActivity

    private fun openLibrary() {
        logIn()
        // setup() takes the activity through its start-up lifecycle, so the bottom navigation
        // exists before a tab is selected.
        activity = Robolectric.buildActivity(OGActivity::class.java).setup().get()
        activity.bottomNavigation!!.selectedItemId = R.id.library
        assertTrue(shows("Strength Foundations"))
    }

    /**
     * The library host's primary navigation fragment is the destination on screen; the !! fails
     * the test if there is none.
     */
    private fun screen(): Fragment = (activity.supportFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    private fun library() = screen() as LibraryFragment

    private fun shows(text: String) = idleUntil { text in textsOnScreen(activity) }

    private fun gone(text: String) = idleUntil { text !in textsOnScreen(activity) }

    /** Taps the [nth] view showing [text] that a person can tap (its nearest clickable ancestor). */
    private fun click(text: String, nth: Int = 0) {
        // The message lists every text on screen, so a failure shows what was there instead.
        assertTrue("no '$text' in ${textsOnScreen(activity)}", shows(text))
        val found = mutableListOf<View>()
        fun walk(v: View) {
            // Only shown views whose whole text equals the argument count; a partial match does
            // not.
            if (v.isShown && v is TextView && v.text.toString() == text) {
                var t: View? = v
                // Climbs the parents until one is clickable, since a card's label is often not
                // clickable itself. A match with no clickable ancestor is left out.
                while (t != null && !t.isClickable) t = t.parent as? View
                if (t != null) found += t
            }
            // Children are visited in index order, depth first, so nth counts matches in that
            // order.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // found[nth] throws when there are fewer than nth + 1 matches, which fails the test.
        found[nth].performClick()
        // A condition that is never true: this waits out the limit so the tap's effects can
        // settle.
        idleUntil(300) { false }
    }

    /** The first shown text view showing [text] inside [root]. */
    private fun textView(text: String, root: View = activity.window.decorView): TextView? =
        if (root.isShown && root is TextView && root.text.toString() == text) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textView(text, g.getChildAt(it)) } }

    /**
     * Both must hold: a view off screen fails even with enough contrast.
     */
    private fun readable(t: TextView) = onScreen(t) && contrast(t, t.currentTextColor) >= 4.5

    @Test
    fun browsesCatalogByCategory() {
        openLibrary()
        assertTrue(shows("Mindfulness"))
        assertTrue(shows("Morning Breath"))
        // A card's title and subtitle are on its image, whole and readable.
        var card: View = textView("Morning Breath")!!
        // Climbs from the title to the first ancestor that holds a subtitle label; that ancestor
        // is treated as the card.
        while (card.findViewById<View>(R.id.catalogCardSubtitleLabel) == null) card = card.parent as View
        assertTrue(readable(card.findViewById(R.id.catalogCardTitleLabel)))
        assertTrue(readable(card.findViewById(R.id.catalogCardSubtitleLabel)))
    }

    @Test
    fun loadsTheCollectionsAfterTheFirstPage() {
        // A catalog of more collections than one page holds (25): Morning Breath also carries Topic 1 to 26.
        val seed = JSONObject(Backend::class.java.getResourceAsStream("/backend-seed.json")!!.reader().readText())
        val tracks = seed.getJSONArray("tracks")
        val breath = (0 until tracks.length()).map { tracks.getJSONObject(it) }.first { it.getString("_id") == "trk-breath" }
        // 26 extra tags, one more than the 25-item page, so Topic 26 can only appear after more
        // than one page is loaded.
        for (i in 1..26) {
            seed.getJSONArray("tags").put(JSONObject().put("_id", "tag-topic-$i").put("community", "cmty-sample").put("name", "Topic $i"))
            breath.getJSONArray("tags").put("tag-topic-$i")
        }
        val big = Backend(seed.toString()).start()
        // Points the app at the new backend's URL, then rebuilds the component so its services use
        // that URL.
        SecurePreferences().openPrefs("appPrefs").edit().putString("endpoint", big.url()).commit()
        OGApplication.initComponent()
        openLibrary()
        val list = library().binding.libraryRecyclerView
        // Each check scrolls to the current last item before looking for Topic 26, so the list
        // keeps growing until the final topic is laid out.
        assertTrue(idleUntil(20_000) { list.scrollToPosition(list.adapter!!.itemCount - 1); textView("Topic 26") != null })
        big.shutdown()
    }

    @Test
    fun searchesByTextAndClears() {
        openLibrary()
        val search = library().binding.librarySearchEditText
        search.setText("breath")
        // Submits the search as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(gone("Strength Foundations"))
        assertTrue(shows("Morning Breath"))
        // Closing the search must bring back the full catalog.
        library().binding.librarySearchCloseButton.performClick()
        assertTrue(shows("Strength Foundations"))
    }

    @Test
    fun filtersByTagChip() {
        openLibrary()
        val chips = library().binding.libraryRecyclerView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.catalogTagSelectorRecyclerView)
        assertTrue(idleUntil { textView("Mindfulness", chips) != null })
        // Every chip is on screen, none marked selected until tapped; then the tapped one alone is.
        val all = (0 until chips.childCount).map { chips.getChildAt(it) }
        // There must be more than one chip, every chip on screen, and no chip's selected icon on
        // screen.
        assertTrue(all.size > 1 && all.all { onScreen(it) && !onScreen(it.findViewById(R.id.catalogTagSelectedIcon)) })
        var strength: View = textView("Strength", chips)!!
        // Climbs to the chip's direct child of the chip list, the view that takes the tap.
        while (strength.parent != chips) strength = strength.parent as View
        strength.performClick()
        assertTrue(gone("Morning Breath"))
        assertTrue(shows("Strength Foundations"))
        // The chip list is looked up again after the tap, so the check reads the views it holds
        // now.
        val now = library().binding.libraryRecyclerView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.catalogTagSelectorRecyclerView)
        val marked = (0 until now.childCount).map { now.getChildAt(it) }.filter { onScreen(it.findViewById(R.id.catalogTagSelectedIcon)) }
        // Exactly one chip is marked, and it is the Strength chip.
        assertTrue(marked.size == 1 && textView("Strength", marked[0]) != null)
    }

    @Test
    fun filtersByTypeAndDurationAndSeesMore() {
        openLibrary()
        // The Type filter hides the program and keeps a single session; adding 20 min then swaps
        // which single is shown.
        click("Type")
        click("Singles")
        assertTrue(gone("Strength Foundations"))
        assertTrue(shows("Morning Breath"))
        click("20 min")
        assertTrue(gone("Morning Breath"))
        assertTrue(shows("Mobility Flow"))
        // Closing clears the filters. The second see-all link (index 1) then lists only that
        // category.
        library().binding.librarySearchCloseButton.performClick()
        assertTrue(shows("Mindfulness"))
        click(activity.getString(R.string.library_see_all), 1)
        assertTrue(gone("Strength Foundations"))
        assertTrue(shows("Morning Breath"))
    }

    @Test
    fun opensSessionOverviewAndStartsIt() {
        openLibrary()
        click("Morning Breath")
        assertTrue(shows("Breathe"))
        click(activity.getString(R.string.library_start_session))
        val started = shadowOf(activity).nextStartedActivityForResult
        // The session runs in a separate activity; only its class and sessionId extra are checked,
        // and it is never launched.
        assertEquals(SessionActivity::class.java.name, started.intent.component!!.className)
        assertEquals("ses-breath", started.intent.getStringExtra("sessionId"))
    }

    @Test
    fun programOverviewStartsNextSessionAndMovesOn() {
        openLibrary()
        // After the own profile, whose title is the member's name, the program page shows the app's name
        val title = { activity.findViewById<Toolbar>(R.id.og_toolbar).title.toString() }
        activity.bottomNavigation!!.selectedItemId = R.id.profile
        // The profile title must first differ from the app name, so the later equality shows the
        // program page set the title itself.
        assertTrue(idleUntil { title() != activity.getString(R.string.app_name) })
        activity.bottomNavigation!!.selectedItemId = R.id.library
        click("Strength Foundations")
        assertTrue(shows("Day 2: Form and focus"))
        assertEquals(activity.getString(R.string.app_name), title())
        click(activity.getString(R.string.library_start_program))
        assertTrue(shows("Goblet squat"))
        click(activity.getString(R.string.library_start_session))
        val started = shadowOf(activity).nextStartedActivityForResult
        // The session activity's result is sent back as RESULT_OK with no data, and Day 2 must
        // still show on the overview afterwards.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(shows("Day 2: Form and focus"))
    }

    @Test
    fun premiumContentLeadsToPaywallUnlessMember() {
        openLibrary()
        click("Run Club 5K")
        click("Easy 20-minute run")
        // A non-member opening premium content is sent to PaymentFragment.
        assertTrue(idleUntil { screen() is PaymentFragment })
        // A one-hour membership is granted and the login repeated before going back and tapping
        // the session again.
        backend.setMembership("demo@example.com", Instant.now().plusSeconds(3600))
        logIn()
        activity.onBackPressedDispatcher.onBackPressed()
        click("Easy 20-minute run")
        assertTrue(idleUntil { screen() is LibrarySessionOverviewFragment })
    }

    @Test
    fun downloadsSessionAndListsDownloads() {
        openLibrary()
        click("Morning Breath")
        // WorkManager's test driver stands in for the device reporting network and storage.
        WorkManagerTestInitHelper.initializeTestWorkManager(activity)
        // Tapping the status starts the download; it stays Queued until the work's constraints are
        // met.
        click("Not downloaded")
        assertTrue(shows("Queued"))
        // single() requires exactly one unique work under this name.
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("ogsessiondownloadworker").get().single()
        // Meeting every constraint lets the worker run, after which the status becomes Downloaded.
        WorkManagerTestInitHelper.getTestDriver(activity)!!.setAllConstraintsMet(work.id)
        assertTrue(shows("Downloaded"))
        // The media go to ExoPlayer's downloads as well: the service, once Android starts it, fetches them with its notification.
        val media = generateSequence { shadowOf(activity.application).nextStartedService }
            .first { it.component?.className == OGMediaDownloadService::class.java.name }
        // The download request's data holds the session id as bytes.
        assertEquals("ses-breath", String(media.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!.data))
        reportValidatedNetwork()
        // The service is built from the captured intent and started by hand, since Robolectric
        // does not start services by itself.
        val service = Robolectric.buildService(OGMediaDownloadService::class.java, media).create().startCommand(0, 1).get()
        // Waits until the service's download index reports the audio resource as completed.
        assertTrue(idleUntil { service.downloadManager.downloadIndex.getDownload("rf-audio-breath")?.state == Download.STATE_COMPLETED })
        assertEquals("mediaDownloadServiceNotificationChannel", shadowOf(service).lastForegroundNotification.channelId)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { screen() is LibraryFragment })
        val toggle = library().binding.libraryFilterToolbar.findViewById<View>(R.id.catalogToolbarDownloadButton)
        // With the downloads toggle on, only downloaded content remains, so the program that was
        // never downloaded disappears.
        toggle.performClick()
        assertTrue(gone("Strength Foundations"))
        // On, the toggle's white icon and its word stand out from its background.
        assertTrue(toggle.isSelected && contrast(toggle, android.graphics.Color.WHITE) >= 3)
        // The toggle's label must be on screen with a contrast of at least 4.5.
        assertTrue(readable(textView(activity.getString(R.string.library_downloads))!!))
        click("Morning Breath")
        // The overview now reads the downloaded copy: its media point at the saved files.
        val overview = screen() as LibrarySessionOverviewFragment
        assertTrue(idleUntil { overview.libraryViewModel.currentSession.value != null })
        // The local path ends with the session id and then the resource id, under which the
        // download saved the file.
        assertTrue(overview.libraryViewModel.currentSession.value!!.elements!![0].resourceFile?.localUrl!!.endsWith("ses-breath/rf-audio-breath"))
    }
}
