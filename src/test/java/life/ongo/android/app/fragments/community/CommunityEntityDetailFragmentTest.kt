/*
 * Tests the detail screen of a community post or question on the community tab. Each test opens a
 * feed row by tapping it, then acts on the item's comments or answers through the reply box, the
 * "…" options sheet, alert dialogs or the report sheet. It polls the community service until the
 * server shows the change, and sometimes checks the list again. The feed and detail lambdas look
 * up their RecyclerViews on every call, because opening the detail screen replaces the views on
 * screen.
 */
package life.ongo.android.app.fragments.community

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.TabTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A post or question opened from the feed, with its comments or answers and what the member does to them. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommunityEntityDetailFragmentTest : TabTest(2, R.id.community) {
    private val feed = { activity.findViewById<RecyclerView>(R.id.communityRecyclerView) }
    private val detail = { activity.findViewById<RecyclerView>(R.id.communityEntityDetailRecyclerView) }
    private val service get() = OGApplication.ogComponent.communityServiceProvider.get()

    /** Opens the feed item showing [text] as the member does, by tapping it. */
    private fun open(text: String) {
        openTab()
        dismissTips()
        row(feed, text).performClick()
        // Waits until the nav host's current fragment is the detail screen.
        idleUntil { current is CommunityEntityDetailFragment }
    }

    /** The options sheet's choice [option] for the row showing [text], via its "…" button [menu]. */
    private fun choose(text: String, menu: Int, option: String) {
        // menu is the view id of the row's "…" button, which differs between question rows and
        // comment rows.
        row(detail, text).findViewById<View>(menu).performClick()
        idleUntil { sheet("Community Option Bottom Dialog")?.view != null }
        click(sheet("Community Option Bottom Dialog")!!.requireView(), option)
    }

    private fun sheet(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun reply(text: String) {
        (current as CommunityEntityDetailFragment).binding.replyInput.setText(text)
        // tap() sends a real touch at the button's centre, so the tap fails if something is drawn
        // over the button.
        tap(activity.findViewById(R.id.communityEntityReplyButton))
    }

    @Test
    fun aQuestionOpensWithItsAnswersAndAnUpvoteReachesTheServer() {
        open("How many rest days")
        val answer = row(detail, "Start with two or three")
        val vote = answer.findViewById<android.widget.CompoundButton>(R.id.communityResponseLikeButton)
        // The answer shows its upvote count once beside the toggle, and its author's name once
        assertTrue(vote.isShown && texts(answer).count { it == "0" } == 1 && texts(answer).count { it == "Casey Coach" } == 1)
        tap(vote)
        // Polls the server's answers until this answer reports the member's upvote.
        assertTrue(idleUntil { runBlocking { service.fetchAnswers("q-rest", 1, 25).results.single { it.objectId == "ans-rest" }.upvotedByUser == true } })
        // frames() lets the binding apply the change; the row is found again because recycling may
        // have swapped its view.
        assertTrue(idleUntil { frames() && "1" in texts(row(detail, "Start with two or three")) })
    }

    @Test
    fun aCommentShowsItsLikeToggleAndALikeReachesTheServer() {
        open("Welcome to the community")
        val like = row(detail, "I want to get stronger").findViewById<android.widget.CompoundButton>(R.id.communityResponseLikeButton)
        assertTrue(like.isShown)
        tap(like)
        assertTrue(idleUntil { runBlocking { service.fetchComments("post-welcome", 1, 25).results.single().comment?.likeCount == 1 } })
        assertTrue(idleUntil { frames() && "1" in texts(row(detail, "I want to get stronger")) })
    }

    @Test
    fun anAnswerGoesThroughTheWorkerToTheServer() {
        open("How many rest days")
        reply("Three works for me.")
        assertTrue(idleUntil { runBlocking { service.fetchAnswers("q-rest", 1, 25).results.any { it.text == "Three works for me." } } })
        row(detail, "Three works for me.")
    }

    @Test
    fun aCommentGoesThroughTheWorkerToTheServer() {
        open("Form check")
        reply("Thanks, coach!")
        assertTrue(idleUntil { runBlocking { service.fetchComments("post-form", 1, 25).results.any { it.comment?.text == "Thanks, coach!" } } })
    }

    @Test
    fun aCommentOnAPostDeletedMeanwhileFailsAndThePostGoes() {
        // Logged in first, so the service can create the post before the tab opens.
        logIn()
        runBlocking { service.postCommunityPost(app.network.api.CommunityPostBody("Leg day", "og.newsfeed-story.text", "cmty-sample", 0, 0)) }
        open("Leg day")
        // Deletes the newest feed item, which is the post just created, after the screen has
        // opened it.
        runBlocking { service.deletePost(service.fetchCommunityFeed("cmty-sample").results.first().id) }
        reply("Too late")
        val work = androidx.work.WorkManager.getInstance(activity)
        // Work is looked up by the comment worker's class name as its tag; the comment sent to the
        // deleted post must end FAILED.
        assertTrue(idleUntil { work.getWorkInfosByTag(life.ongo.android.app.workers.OGCommunityCommentWorker::class.java.name).get().any { it.state == androidx.work.WorkInfo.State.FAILED } })
        // The detail list then drops the post, leaving no items.
        assertTrue(idleUntil { frames() && detail().adapter!!.itemCount == 0 })
    }

    @Test
    fun editingMyQuestionSavesIt() {
        open("How many rest days")
        choose("How many rest days", R.id.communityQuestionMoreButton, "Edit")
        val dialog = alert()
        // The edit dialog's description field takes the new text, and the positive button saves
        // it.
        dialog.findViewById<EditText>(R.id.communityDialogEditDescription)!!.setText("I lift three times a week.")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { runBlocking { service.fetchQuestion("q-rest").description == "I lift three times a week." } })
    }

    @Test
    fun deletingMyCommentRemovesIt() {
        open("Welcome to the community")
        choose("I want to get stronger", R.id.communityCommentMenuButton, "Delete")
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { runBlocking { service.fetchComments("post-welcome", 1, 25).results.none { it.objectId == "cmt-hello" } } })
    }

    @Test
    fun reportingAnAnswerHidesIt() {
        open("How many rest days")
        choose("Two, with a walk", R.id.communityCommentMenuButton, "Report")
        idleUntil { sheet("Community Report Bottom Dialog")?.view != null }
        val report = sheet("Community Report Bottom Dialog")!!.requireView()
        // findViewsWithText can match more than one view, so single() fails unless exactly one
        // view carries the label.
        fun reason(text: String) = ArrayList<View>().also { report.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        val reasons = listOf("Offensive", "Inappropriate", "Spam", "Other").map { reason(it) }
        // Every reason can be chosen, the submit button waits for one; the chosen one alone is highlighted
        assertTrue(idleUntil { frames() && reasons.all { it.isEnabled } && !reason("Submit report").isEnabled })
        click(report, "Spam")
        // Highlight is read as white text; only the third reason, Spam, may have it.
        assertTrue(idleUntil { frames() && reasons.map { it.currentTextColor == Color.WHITE } == listOf(false, false, true, false) })
        assertTrue(reason("Submit report").isEnabled)
        click(report, "Submit report")
        // The reported id is kept in local secure preferences as well as leaving the server's
        // answers and the list.
        assertTrue(idleUntil { "ans-sam" in app.prefs.SecurePreferences().hiddenObjectIds })
        assertTrue(idleUntil { runBlocking { service.fetchAnswers("q-rest", 1, 25).results.none { it.objectId == "ans-sam" } } })
        assertTrue(idleUntil { texts(detail()).none { it.contains("Two, with a walk") } })
    }
}
