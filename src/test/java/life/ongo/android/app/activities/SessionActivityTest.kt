/*
 * Drives the session player end to end under Robolectric. Each test logs in, launches
 * SessionActivity for one session id, then steps through its element pages with next() and taps.
 * It checks what each page shows, which activity it starts, and what lands in the variable
 * repository, the session data repository or on the server. screen() finds the nav host's current
 * fragment and page() waits for a resumed page of a given type inside the SessionFragment. texts()
 * and click() walk only the views that are shown. Every step is followed by idling the main looper
 * so that fragments, players and timers catch up before the next assertion.
 */
package life.ongo.android.app.activities

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.ui.session.userinput.ChecklistElementFragment
import app.ui.session.strength.RunTrackerElementFragment
import app.ui.session.strength.SessionStrengthFragment
import app.ui.session.summary.listeners.SessionLinkElementFragment
import app.ui.session.summary.listeners.SessionQuoteElementFragment
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.onScreen
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.ActivityElementInfoFragment
import life.ongo.android.app.fragments.session.activity.CountdownElementFragment
import life.ongo.android.app.fragments.session.activity.CounterElementFragment
import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment
import life.ongo.android.app.fragments.session.info.AudioElementFragment
import life.ongo.android.app.fragments.session.info.VideoElementFragment
import life.ongo.android.app.fragments.session.summary.SessionCompleteV2Fragment
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.fragments.session.userInput.MultipleChoiceElementFragment
import life.ongo.android.app.fragments.session.userInput.YesNoElementFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SessionActivityTest : AppTest() {
    /**
     * Set only by start(), so every test must call start() before any helper that reads activity
     * or screen().
     */
    private lateinit var controller: ActivityController<SessionActivity>
    private val activity get() = controller.get()
    /**
     * Re-read through the app component on each access; tests read stored answers from it after
     * the question pages.
     */
    private val repo get() = OGApplication.ogComponent.sessionBundleViewModel.get().sessionManager.trackVariableRepository

    /** Starts the player as the library does (SessionActivity.createIntent) and waits for its pages. */
    private fun start(sessionId: String) {
        // The member is logged in before the activity is built, so the player starts with a
        // signed-in member.
        logIn()
        // setup() runs the activity through create, start and resume, so the nav host and its
        // SessionFragment exist once it returns.
        controller = Robolectric.buildActivity(SessionActivity::class.java,
            SessionActivity.createIntent(RuntimeEnvironment.getApplication(), sessionId)).setup()
        // Waits until the pager's adapter holds at least one element; if idleUntil gives up and
        // returns false, the test fails here.
        assertTrue(idleUntil { (screen() as SessionFragment).viewAdapter.itemCount > 0 })
    }

    /**
     * The !! throws when the nav host has no current destination fragment yet.
     */
    private fun screen(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.sessionNavGraphContainer) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * This cast throws once the screen has moved off the player, for example to
     * SessionCompleteV2Fragment; tests that may leave the player check screen() first.
     */
    private fun session() = screen() as SessionFragment

    /**
     * The objectId of the element at the pager's current position, used to tell where a branch has
     * led.
     */
    private fun currentElement() = session().viewAdapter.elements[session().viewPager.currentItem].objectId

    /** The element page on screen, once it is of type [F]. */
    private inline fun <reified F : Fragment> page(): F {
        var found: F? = null
        assertTrue("no ${F::class.simpleName} on screen", idleUntil {
            // Only a resumed page counts, because the pager also creates neighbouring pages. The
            // safe cast keeps polling instead of throwing while the nav host is between screens.
            found = (screen() as? SessionFragment)?.childFragmentManager?.fragments?.firstOrNull { it is F && it.isResumed } as F?
            found != null
        })
        return found!!
    }

    private fun next() {
        session().next()
        // The condition is never true, so this only lets queued work on the looper run for the
        // whole wait.
        idleUntil(300) { false }
    }

    /**
     * Hidden subtrees are skipped whole, and the walk is depth-first, so texts come back in layout
     * order (the quote test relies on this order).
     */
    private fun texts(root: View): List<String> = when {
        !root.isShown -> listOf()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> listOf()
    }

    /** Taps the view showing [text] inside [root] (its nearest clickable ancestor). */
    private fun click(root: View, text: String) {
        var target: View? = null
        fun walk(v: View) {
            // The first shown TextView whose text equals the text exactly wins, in depth-first
            // order.
            if (target == null && v.isShown && v is TextView && v.text.toString() == text) target = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // The failure message lists every shown text under root.
        var t = target ?: throw AssertionError("no '$text' in ${texts(root)}")
        // Climbs to the nearest clickable ancestor; if none is clickable, the top view's parent is
        // not a View and the cast throws.
        while (!t.isClickable) t = t.parent as View
        t.performClick()
        idleUntil(300) { false }
    }

    /**
     * Advances the main looper's clock by whole seconds, so delayed posts such as countdown and
     * stopwatch ticks fire.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun playsElementsInOrderWithSetOverlay() {
        start("ses-strength-1")
        page<VideoElementFragment>()
        // Polls until the player's current media item URI contains the intro video's name; it
        // reads "null" until an item is set.
        assertTrue(idleUntil { "rf-video-intro" in session().exoPlayer.currentMediaItem?.playbackProperties?.uri.toString() })
        next()
        // Answering Yes leads on to the countdown; the No branch is tested separately.
        click(page<YesNoElementFragment>().requireView(), "Yes")
        page<CountdownElementFragment>()
        next()
        page<SessionStrengthFragment>()
        // After the countdown, the strength page's overlay shows the first exercise and the first
        // of three sets.
        assertEquals("Squats", session().viewSetTextView.text.toString())
        assertEquals("1 of 3", session().viewSetRoundsTextView.text.toString())
    }

    @Test
    fun runSessionPlaysAudioThenStartsRunTracker() {
        start("ses-run-1")
        page<AudioElementFragment>()
        assertTrue(idleUntil { "rf-audio-run" in session().exoPlayer.currentMediaItem?.playbackProperties?.uri.toString() })
        next()
        page<RunTrackerElementFragment>().requireView().findViewById<View>(R.id.sessionRunTrackerStartButton).performClick()
        // The run tracker is started for a result, so it appears through
        // nextStartedActivityForResult, not nextStartedActivity.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RunTrackerActivity::class.java.name, started.component!!.className)
        assertTrue(started.hasExtra("metaData"))
    }

    @Test
    fun countdownSpeaksAndMovesOn() {
        // US is registered as available before start(), so the speech engine built by the
        // countdown page finds its language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        start("ses-strength-1")
        next()
        val yesNo = page<YesNoElementFragment>()
        // The speech engine reports it is ready, as Android's would, for the countdown page made beside this one.
        val countdown = session().childFragmentManager.fragments.filterIsInstance<CountdownElementFragment>().single()
        shadowOf(countdown.speechHelper.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        click(yesNo.requireView(), "Yes")
        page<CountdownElementFragment>()
        assertTrue(onScreen(countdown.getBinding().titleTextView) && onScreen(countdown.getBinding().subtitleTextView))
        // The countdown announces its 10-second length aloud as it opens.
        assertEquals("Get ready for 10 seconds", shadowOf(countdown.speechHelper.tts).lastSpokenText)
        // Twenty seconds covers the 10-second countdown, after which the player moves to the
        // strength page on its own.
        idleFor(20)
        page<SessionStrengthFragment>()
    }

    @Test
    fun stopwatchAndCounter() {
        start("ses-strength-1")
        // Index 6 of this session is the stopwatch.
        while (session().viewPager.currentItem < 6) next()
        val stopwatch = page<StopwatchElementFragment>()
        click(stopwatch.requireView(), "Start")
        idleFor(2)
        // Two seconds after Start, the button reads Stop and the clock has left zero; the message
        // shows the page's texts if the check fails.
        assertTrue(texts(stopwatch.requireView()).toString(), "Stop" in texts(stopwatch.requireView()) && "00:00.00" !in texts(stopwatch.requireView()))
        next()
        val counter = page<CounterElementFragment>()
        // As the page opens, then Next up to 3 and Previous back to 0: each number shown reads on the counter row
        for (number in listOf(0, 1, 2, 3, 2, 1, 0)) {
            // Consecutive numbers in the list differ by at most one, so one click per number
            // reaches it; step 0 is the first check, before any click.
            val step = number - counter.viewPager.currentItem
            if (step != 0) (if (step > 0) counter.getBinding().rightButton else counter.getBinding().leftButton).performClick()
            idleFor(1)
            assertEquals(number, counter.viewPager.currentItem)
            assertFalse(counter.viewPager.findViewWithTag<TextView>(number).text.toString() in unreadableTexts(activity))
        }
    }

    @Test
    fun logsStrengthSetsAndShowsHistoryInInfo() {
        start("ses-strength-1")
        while (session().viewPager.currentItem < 3) next()
        val squat = page<SessionStrengthFragment>()
        squat.getBinding().apply {
            // A person taps the fields, types, sees Done (and by the weight the kg/lb switch), then the log button.
            assertTrue(idleUntil { listOf(inputEditText, secondaryEditText, notesEditText, controlsContainer).all { onScreen(it) } })
            inputEditText.requestFocus()
            inputEditText.setText("8")
            notesEditText.requestFocus()
            assertTrue(idleUntil { listOf(cancelButton, doneButton, unitSwitch).all { onScreen(it) } })
            click(squat.requireView(), "Done")
            assertTrue(idleUntil { onScreen(controlsContainer) })
            controlsContainer.performClick()
        }
        // Logging the set moves the pager from the squat page at 3 to 4.
        assertTrue(idleUntil { session().viewPager.currentItem == 4 })
        // The logged set goes up through a sync; the info card asks the server for the history once.
        val data = OGApplication.ogComponent.sessionDataRepository.get()
        // Waits up to 30_000 for the logged set to come back in the activity's history from the
        // repository.
        assertTrue(idleUntil(30_000) { runBlocking { data.activityHistory("act-goblet-squat") }.isNotEmpty() })
        session().viewInfoImageButton.performClick()
        var info: ActivityElementInfoFragment? = null
        assertTrue(idleUntil {
            // The info card may be added to the nav host's child manager or to the session's
            // parent manager; either one is accepted.
            info = screen().childFragmentManager.fragments.filterIsInstance<ActivityElementInfoFragment>().firstOrNull()
                ?: session().parentFragmentManager.fragments.filterIsInstance<ActivityElementInfoFragment>().firstOrNull()
            info != null
        })
        // The history comes back from the server, with the set just logged (8 reps, 12 lbs).
        assertTrue(idleUntil { texts(info!!.requireView()).containsAll(listOf("Goblet squat", "8", "Reps", "12", "lbs")) })
    }

    @Test
    fun noAnswerBranchesToWarmUpTip() {
        start("ses-strength-1")
        next()
        click(page<YesNoElementFragment>().requireView(), "No")
        // No skips the countdown and jumps to the warm-up tip element.
        assertTrue(idleUntil { currentElement() == "el-s1-tip" })
    }

    @Test
    fun readsContentAndAnswersQuestions() {
        start("ses-strength-2")
        // Waits until an element titled Quote is in the list before stepping onto it.
        assertTrue(idleUntil { "Quote" in session().viewAdapter.elements.map { it.title } })
        next()
        // The quote is the large line, its author the small one below
        assertEquals(listOf("\n\n“Strength grows in the moments you keep going.”", "Casey Coach"),
            texts(page<SessionQuoteElementFragment>().requireView()))
        // Index 4 is the link element.
        while (session().viewPager.currentItem < 4) next()
        page<SessionLinkElementFragment>().requireView().findViewById<View>(R.id.sessionLinkElementButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/form-guide", opened.dataString)
        next()
        click(page<MultipleChoiceElementFragment>().requireView(), "Hard")
        val checklist = page<ChecklistElementFragment>()
        click(checklist.requireView(), "Plank")
        click(checklist.requireView(), "Next")
        // After the checklist, the player either leaves SessionFragment or stops at index 7; the
        // check on screen() avoids a bad cast.
        assertTrue(idleUntil { screen() !is SessionFragment || session().viewPager.currentItem == 7 })
        runBlocking {
            // The choice Hard is stored as "hard", the ticked item as true, and the unticked one
            // as false.
            assertEquals("hard", repo.instanceForVariable("var-effort")?.stringValue)
            assertEquals(true, repo.instanceForVariable("var-did-plank")?.booleanValue)
            assertEquals(false, repo.instanceForVariable("var-did-squats")?.booleanValue)
        }
        // The session's sync takes them to the server, where another phone of the member reads them.
        fun server() = onServer("track-variable-instance").associate { it.getString("variable") to (it.opt("stringValue") ?: it.opt("booleanValue")) }
        // Uses containsAll on the entries so that other variables on the server do not fail the
        // check.
        assertTrue(idleUntil(30_000) { server().entries.containsAll(mapOf("var-effort" to "hard", "var-did-plank" to true, "var-did-squats" to false).entries) })
    }

    /** The member's completes of the breathing session on the server: the login's sync brings them to this phone. */
    private fun breathsOnServer() = onServer("track-session-complete").count { it.optString("trackSession") == "ses-breath" }

    @Test
    fun finishesSession() {
        start("ses-breath")
        // The count is taken before finishing, so earlier completes on the server do not affect
        // the result.
        val before = breathsOnServer()
        next()
        next()
        assertTrue(idleUntil { screen() is SessionCompleteV2Fragment })
        assertTrue(idleUntil { "Morning Breath" in textsOnScreen(activity) })
        // The track's local completes must be exactly the earlier ones plus this one, all for
        // ses-breath.
        assertTrue(idleUntil { runBlocking { OGApplication.ogComponent.sessionDataRepository.get().sessionCompletes("trk-breath") } == List(before + 1) { "ses-breath" } })
    }

    @Test
    fun sessionFinishedOfflineIsKeptAndUploadedByTheNextSync() {
        start("ses-breath")
        val before = breathsOnServer()
        next()
        // Goes offline after the first page, so the finish happens with no network; the finally
        // block turns it back on even if an assertion fails.
        backend.setOffline(true)
        try {
            next()
            assertTrue(idleUntil { screen() is SessionCompleteV2Fragment })
            assertTrue(idleUntil { runBlocking { OGApplication.ogComponent.sessionDataRepository.get().sessionCompletes("trk-breath") } == List(before + 1) { "ses-breath" } })
        } finally {
            backend.setOffline(false)
        }
        // An explicit full sync must succeed and raise the server count by exactly one, so the
        // offline complete was kept and uploaded only once.
        assertTrue(runBlocking { OGApplication.ogComponent.syncManager.get().sync(OGSyncMode.Full) })
        assertEquals(before + 1, breathsOnServer())
    }
}
