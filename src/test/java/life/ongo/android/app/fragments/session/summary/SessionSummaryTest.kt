/*
 * Completes sessions in SessionActivity under Robolectric and checks the summary that follows. The
 * completion is posted, and the summary shows the plan, notes, measurements and progress media,
 * possibly after a rating prompt. completeSession drives a session to its end. tap finds a visible
 * text in the activity or its dialogs and clicks its clickable ancestor, while nav and at report
 * where the session graph stands. Strength sets are logged page by page to check the volume in
 * pounds, and camera results are simulated by writing the file where the intent's output Uri
 * points. Counters in the appUsage preferences decide when a rating is asked for.
 */
package life.ongo.android.app.fragments.session.summary

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.exoplayer2.Player
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.utils.UnitMeasurementSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SessionSummaryTest : AppTest() {
    private lateinit var activity: SessionActivity
    /**
     * The session graph's NavController, looked up again on each call so it follows the current
     * activity field.
     */
    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.sessionNavGraphContainer) as NavHostFragment).navController
    private fun at() = nav().currentDestination?.id
    /**
     * True once any shown text contains the given text, waiting as idleUntil does.
     */
    private fun shows(text: String) = idleUntil { textsOnScreen(activity).any { it.contains(text) } }

    /** Plays "Morning Breath" (or [id] through [play]) to its end page, whose completion posts the session and opens its summary. */
    private fun completeSession(id: String = "ses-breath", title: String = "Morning Breath", play: (SessionFragment) -> Unit = { assertTrue(shows("Breathe")) }) {
        logIn()
        // The session is chosen by the sessionId extra on the activity's intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), SessionActivity::class.java).putExtra("sessionId", id)
        activity = Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get()
        // The running session is the primary fragment of the session graph's host.
        val session = (activity.supportFragmentManager.findFragmentById(R.id.sessionNavGraphContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SessionFragment
        play(session)
        // Calling complete directly ends the session wherever play left it.
        session.complete()
        // Either destination can come first: the review dialog when a rating is due, the complete
        // page otherwise.
        assertTrue(idleUntil { at() == R.id.sessionCompleteFragment || at() == R.id.sessionReviewDialogFragment })
        assertTrue(shows(title))
    }

    private fun tap(text: String) {
        assertTrue("no '$text' in ${textsOnScreen(activity)}", shows(text))
        fun find(v: View): View? {
            // A match climbs to its nearest clickable ancestor, or to null when none is clickable.
            if (v.isShown && v is TextView && v.text.toString() == text) {
                var t: View? = v
                while (t != null && !t.isClickable) t = t.parent as? View
                return t
            }
            // Depth first, so the first match in tree order wins.
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Dialogs are searched before the activity, the latest shown first, so a text in a dialog
        // on top wins over the same text beneath it. firstNotNullOf throws when no root holds the
        // text.
        val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().map { it.window!!.decorView }
        roots.reversed().firstNotNullOf { find(it) }.performClick()
        idleUntil(300) { false }
    }

    @Test
    fun completedSessionIsPostedSummarizedAndFinished() {
        completeSession()
        assertTrue(shows("Breathe")) // the plan, read back from the backend's copy of the complete
        assertEquals(listOf<String>(), unreadableTexts(activity))
        assertTrue(textsOnScreen(activity).containsAll(listOf("Share", "Add"))) // the icon-only controls' words
        shadowOf(activity).clickMenuItem(R.id.menuSessionSummaryShare)
        // The share menu starts a chooser whose wrapped intent, in EXTRA_INTENT, carries the PNG
        // image.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)
        activity.findViewById<View>(R.id.sessionSummaryDoneButton).performClick()
        // Done returns RESULT_OK and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /** Logs the strength session's set: three rounds of 9, 8 and 7 squats with [weight], in kilograms when the page's unit [switch] is turned off. */
    private fun logSquats(session: SessionFragment, switch: Boolean = true, weight: String = "20") {
        // Waits until the pager has more than three pages, then steps to page 3 with next, pausing
        // after each step.
        assertTrue(idleUntil { session.viewAdapter.itemCount > 3 })
        while (session.viewPager.currentItem < 3) { session.next(); idleUntil(300) { false } }
        for (reps in listOf("9", "8", "7")) { // the set's three rounds, each a page
            // The resumed strength fragment is the page on screen.
            val squat = session.childFragmentManager.fragments.filterIsInstance<app.ui.session.strength.SessionStrengthFragment>().first { it.isResumed }
            squat.getBinding().unitSwitch.isChecked = switch
            squat.getBinding().inputEditText.setText(reps)
            // The weight is typed into notesEditText, the field this page uses for it.
            squat.getBinding().notesEditText.setText(weight)
            squat.getBinding().doneButton.performClick()
            squat.getBinding().controlsContainer.performClick() // logs the set and goes on
            idleUntil(1_000) { false }
        }
    }

    @Test
    fun strengthSummaryShowsTheVolumeOfTheSetsLogged() {
        completeSession("ses-strength-1", "Day 1: Full body") { logSquats(it) }
        assertTrue(shows("480 LBS")) // 9×20 + 8×20 + 7×20
        // Logged in kilograms with two decimals, the volume is turned into the app's pounds
        completeSession("ses-strength-1", "Day 1: Full body") { logSquats(it, switch = false, weight = "20.25") }
        // The unit system is a static field on SessionStrengthFragment, so this setting outlasts
        // the activity. In kilograms, 24 reps × 20.25 kg = 486 kg, and 486 × 2.20462 ≈ 1071.4,
        // shown as 1071.
        app.ui.session.strength.SessionStrengthFragment.unitSystem = UnitMeasurementSystem.Imperial
        assertTrue(shows("1071 LBS")) // 486 kg
    }

    @Test
    fun notesAreWrittenThenEdited() {
        completeSession()
        assertTrue("Notes" in textsOnScreen(activity))
        // The empty-notes placeholder opens the notes editor.
        tap(activity.getString(R.string.session_summary_notes_empty))
        assertEquals(R.id.sessionSummaryNotesFragment, at())
        activity.findViewById<EditText>(R.id.sessionSummaryNotesEditText).setText("Felt calm")
        activity.findViewById<View>(R.id.sessionSummaryNotesSaveButton).performClick()
        // Saving returns to the summary, which then shows the note.
        assertTrue(idleUntil { at() == R.id.sessionCompleteFragment })
        assertTrue(shows("Felt calm"))
        tap("Felt calm")
        // 400 minus the 9 characters of "Felt calm" leaves 391, so the note field takes 400
        // characters.
        assertTrue(shows("391")) // characters left beside the note read back
        activity.findViewById<EditText>(R.id.sessionSummaryNotesEditText).setText("Felt very calm")
        activity.findViewById<View>(R.id.sessionSummaryNotesSaveButton).performClick()
        assertTrue(shows("Felt very calm"))
    }

    @Test
    fun measurementIsEnteredThenUpdated() {
        completeSession()
        nav().navigate(R.id.sessionSummaryMeasurementsFragment) // the measurements row (shown in one community) does this
        // Tapping the Weight row opens the input dialog, whose done button must be shown before
        // typing.
        tap("Weight")
        fun input() = ShadowDialog.getLatestDialog()
        assertTrue(idleUntil { input().findViewById<View>(R.id.dialogMeasurementDoneButton).isShown })
        input().findViewById<EditText>(R.id.dialogMeasurementInputEditText).setText("176.37")
        input().findViewById<View>(R.id.dialogMeasurementDoneButton).performClick()
        // 176.37 is shown in whole pounds, as 176.
        assertTrue(shows("176 lbs"))
        tap("Weight")
        assertTrue(idleUntil { input().findViewById<View>(R.id.dialogMeasurementDoneButton).isShown })
        // Reopening fills in the stored value, already rounded to 176.
        assertEquals("176", input().findViewById<EditText>(R.id.dialogMeasurementInputEditText).text.toString())
        input().findViewById<EditText>(R.id.dialogMeasurementInputEditText).setText("180")
        input().findViewById<View>(R.id.dialogMeasurementDoneButton).performClick()
        assertTrue(shows("180 lbs"))
        assertEquals(listOf<String>(), unreadableTexts(activity))
    }

    @Test
    fun progressPhotoAndVideoFromTheCameraAreUploadedOpenedAndDeleted() {
        // The phone's H.264 decoder, before anything reads the codec list: it hands each frame on as it is
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc").setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder
            .newBuilder().setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 64))
            .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel1 }))
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        // A baseline H.264 codec is added to the list before any player reads it. Its decoder
        // copies each input buffer to output, with 8192-byte buffers both ways.
        ShadowMediaCodec.addDecoder("avc", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
        completeSession()
        // Taps Add, picks an option in the chooser, and answers the camera intent with a written
        // file.
        fun capture(option: Int, folder: String, bytes: ByteArray) {
            assertTrue(idleUntil { activity.findViewById<View>(R.id.sessionSummaryMediaAddButton)?.isShown == true })
            // A finger on the + shape's Add word, with or without media in the grid: whatever shows there takes the tap
            val add = activity.findViewById<View>(R.id.sessionSummaryMediaAddButton).parent as ViewGroup
            val word = (0 until add.childCount).map(add::getChildAt).first { it is TextView }
            val at = IntArray(2).also { word.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                // The touch goes to the decor view at the word's centre in window coordinates, so
                // whatever view is on top there receives it.
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + word.width / 2f, at[1] + word.height / 2f, 0))
            idleUntil(300) { false }
            val choices = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(choices.isShowing)
            // Clicks the chooser item at the given position: 0 takes a photo, 2 records a video.
            choices.listView.let { it.performItemClick(it, option, 0) }
            idleUntil(500) { false }
            val camera = shadowOf(activity).nextStartedActivityForResult
            // The camera intent carries the output Uri in EXTRA_OUTPUT, and its last path segment
            // names the file.
            val uri = camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
            java.io.File(activity.cacheDir, folder + "/" + uri.lastPathSegment).writeBytes(bytes) // as the camera app would
            // RESULT_OK with no data tells the fragment that the file at its Uri is ready.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        }
        fun grid() = activity.findViewById<RecyclerView>(R.id.sessionSummaryMediaGrid)
        // Waits until the grid has item + 1 cells, taps cell item and returns the progress media
        // fragment then shown.
        fun open(item: Int): SessionSummaryProgressMediaFragment {
            assertTrue(idleUntil { grid()?.isShown == true && grid().childCount == item + 1 })
            grid().getChildAt(item).performClick()
            assertTrue(idleUntil { at() == R.id.sessionSummaryProgressMediaFragment })
            return (activity.supportFragmentManager.findFragmentById(R.id.sessionNavGraphContainer) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as SessionSummaryProgressMediaFragment
        }
        capture(0, "images", ByteArray(2048) { 7 })
        assertEquals("og.photo", open(0).args.sourceType)
        nav().navigateUp()
        capture(2, "videos", javaClass.getResource("/progress-video.mp4")!!.readBytes()) // a camera's plain MP4: H.264 and AAC, moov last
        val video = open(1)
        assertEquals("og.video", video.args.sourceType)
        // The player's clock runs with the main looper's: its loader hides once the stream plays, which then plays to its end,
        // the clip's 15 frames passing through the decoder
        fun play(done: () -> Boolean) = idleUntil {
            // Each poll advances the main looper by 100 ms, which also drives the player's clock,
            // and stops early if the player fails.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); video.exoPlayer.playerError != null || done() }
        assertTrue(play { !video.binding.progressBar.isShown })
        assertTrue(play { video.exoPlayer.playbackState == Player.STATE_ENDED })
        assertEquals(null, video.exoPlayer.playerError)
        // All 15 frames of the clip must have gone into the decoder.
        assertEquals(15, video.exoPlayer.videoDecoderCounters!!.inputBufferCount)
        nav().navigateUp()
        // Deletes from the front with a long press and confirmation while the grid holds 2 items,
        // then 1.
        for (left in 1 downTo 0) {
            assertTrue(idleUntil { grid()?.childCount == left + 1 })
            grid().getChildAt(0).performLongClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // With no media left, the grid hides and the subtitle shows again.
        assertTrue(idleUntil { shows(activity.getString(R.string.session_summary_media_subtitle)) && !grid().isShown })
    }

    /**
     * The appUsage store holds the counters and the rating that decide the review prompt.
     */
    private fun appUsage() = app.prefs.SecurePreferences().openPrefs("appUsage")

    /**
     * The review dialog is the last fragment added to the session host; DataBindingUtil fetches
     * its binding from its view.
     */
    private fun reviewDialog(): app.ongo.client.databinding.FeedbackDialogBaseBinding {
        val host = activity.supportFragmentManager.findFragmentById(R.id.sessionNavGraphContainer) as NavHostFragment
        return androidx.databinding.DataBindingUtil.getBinding(
            (host.childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment).requireView())!!
    }

    @Test
    fun thirdSessionAsksForARatingAndLowStarsLeadToSupport() {
        // Two earlier completions make this the third, which asks for a rating.
        appUsage().edit().putInt("sessionsCompletedCount", 2).commit()
        completeSession()
        assertTrue(idleUntil { at() == R.id.sessionReviewDialogFragment })
        // The listener is called directly with fromUser true, as a user's drag would call it.
        reviewDialog().ratingBar.let { it.onRatingBarChangeListener.onRatingChanged(it, 3f, true) }
        assertTrue(idleUntil { at() == R.id.sessionReviewFeedbackDialogFragment })
        // The rating is stored as an int, and 3 stars lead to the feedback dialog.
        assertEquals(3, appUsage().getInt("userAppRating", 0))
        val mailApp = android.content.ComponentName("mail.example", "mail.example.Compose") // a mail app on the phone
        shadowOf(activity.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(activity.packageManager).addIntentFilterForActivity(mailApp,
            android.content.IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) })
        // Confirming the feedback opens a mail to support, which needs the mail app registered
        // above.
        reviewDialog().confirmButton.performClick()
        idleUntil(500) { false }
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("support@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun fiveStarsGoToPlayAndRatedUsersAreNotAskedAgain() {
        // Three community posts on their own make this completion ask for a rating.
        appUsage().edit().putInt("communityPostsCount", 3).commit()
        completeSession()
        assertTrue(idleUntil { at() == R.id.sessionReviewDialogFragment })
        // Five stars return to the summary and store the rating.
        reviewDialog().ratingBar.let { it.onRatingBarChangeListener.onRatingChanged(it, 5f, true) }
        assertTrue(idleUntil { at() == R.id.sessionCompleteFragment })
        assertEquals(5, appUsage().getInt("userAppRating", 0))
        val prompter = OGApplication.ogComponent.reviewPrompter.get()
        appUsage().edit().putString("lastReviewRequestTimestamp", "").commit()
        // The stored request time is overwritten before asking again; the prompter must leave the
        // destination as it is, because a rating is stored.
        prompter.promptForReview(nav(), life.ongo.android.app.managers.ReviewContext.SESSION_COMPLETION, null)
        assertEquals(R.id.sessionCompleteFragment, at())
    }

    @Test
    fun aPastSummaryOpensFromTheProfileTimeline() {
        completeSession()
        // A main activity started after the completion loads the profile tab from the server.
        val main = Robolectric.buildActivity(life.ongo.android.app.activities.OGActivity::class.java).setup().get()
        main.bottomNavigation!!.selectedItemId = R.id.profile
        assertTrue(idleUntil { "Morning Breath" in textsOnScreen(main) })
        val items = mutableListOf<View>()
        // Collects every shown "Morning Breath" text in tree order.
        fun walk(v: View) { if (v.isShown && v is TextView && v.text == "Morning Breath") items += v; if (v is ViewGroup) for (j in 0 until v.childCount) walk(v.getChildAt(j)) }
        walk(main.window.decorView)
        var item: View? = items.first() // the newest: the session just completed
        // Climbs to the nearest clickable ancestor, the timeline row.
        while (item != null && !item.isClickable) item = item.parent as? View
        item!!.performClick()
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertTrue(idleUntil { host.navController.currentDestination?.id == R.id.sessionSummaryFragment })
        // The summary shows the session title, the plan's step and the quote.
        assertTrue(idleUntil { textsOnScreen(main).containsAll(listOf("Morning Breath", "Breathe", "Quote")) })
        assertEquals(listOf<String>(), unreadableTexts(main))
    }
}
