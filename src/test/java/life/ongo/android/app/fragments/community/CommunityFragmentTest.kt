/*
 * Tests the community tab's feed for a logged-in member. openCommunity() waits for a known row, so
 * the feed is loaded before the first-use tip is closed. The tests cover the feed's order, counts
 * and date text, and that the tip shows only on the first visit. They also cover refresh, likes
 * that reach the server, and rebinding a recycled row without sending a vote. The rest open an
 * author's profile, block a member, play a video full screen and hit the search paywall.
 */
package life.ongo.android.app.fragments.community

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.api.CommunityPostBody
import app.network.api.QuestionRequestBody
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.CommunityPostBinding2
import app.ongo.client.databinding.CommunityQuestionBindingImpl
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.TabTest
import life.ongo.android.app.fragments.misc.CommunityInfoTipDialogFragment
import life.ongo.android.app.fragments.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The community tab of a logged-in member: the feed and what starts from it. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommunityFragmentTest : TabTest(2, R.id.community) {
    private val feed = { activity.findViewById<RecyclerView>(R.id.communityRecyclerView) }
    private val service get() = OGApplication.ogComponent.communityServiceProvider.get()
    /**
     * Null once the tip has closed or never opened.
     */
    private fun tip() = host.childFragmentManager.fragments.firstOrNull { it is CommunityInfoTipDialogFragment } as CommunityInfoTipDialogFragment?

    private fun openCommunity(dismissTip: Boolean = true) {
        openTab()
        // row() waits for the feed to load before the tip is closed.
        row(feed, "Form check")
        if (dismissTip) dismissTips()
    }

    @Test
    fun feedShowsPostsAndQuestionsNewestFirstWithTheTipOnce() {
        openCommunity(dismissTip = false)
        val texts = textsOnScreen(activity)
        val question = texts.indexOfFirst { it.contains("How many rest days") }
        val post = texts.indexOfFirst { it.contains("Form check") }
        // Positions are in on-screen order; the newer question must come before the post, and both
        // must be found, since a missing one gives -1.
        assertTrue(texts.toString(), question >= 0 && post > question)
        // Each item shows its comment or answer count, and its date formatted, not as the server's ISO text
        assertEquals("1", DataBindingUtil.getBinding<CommunityPostBinding2>(row(feed, "Welcome to the community"))!!.subtitleText.text.toString())
        assertEquals("2", DataBindingUtil.getBinding<CommunityQuestionBindingImpl>(row(feed, "How many rest days"))!!.commentTextView.text.toString())
        // Matches the start of an ISO timestamp, such as a date followed by T; no shown text may
        // contain one.
        assertTrue(texts.toString(), texts.none { Regex("\\d{4}-\\d\\d-\\d\\dT").containsMatchIn(it) })
        // The first visit shows the search tip over the feed, the next one does not
        assertTrue(tip() != null)
        tip()!!.dismiss()
        // Leaving the tab for the library tab and coming back must show the feed again without the
        // tip.
        activity.bottomNavigation!!.selectedItemId = R.id.library
        activity.bottomNavigation!!.selectedItemId = R.id.community
        idleUntil(1_000) { false }
        assertTrue(current is CommunityFragment && current!!.view != null)
        assertEquals(null, tip())
    }

    @Test
    fun pullToRefreshShowsNewContent() {
        openCommunity()
        runBlocking { service.postCommunityPost(CommunityPostBody("Fresh from the server", "og.newsfeed-story.text", "cmty-sample", 0, 0)) }
        val refresh = (current as CommunityFragment).binding.swipeRefreshLayout
        // Reads SwipeRefreshLayout's private mListener by reflection and calls it directly, as a
        // pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        row(feed, "Fresh from the server")
    }

    @Test
    fun likingAPostReachesTheServer() {
        openCommunity()
        row(feed, "Welcome to the community").findViewById<View>(R.id.communityPostLikeButton).performClick()
        assertTrue(idleUntil { runBlocking { service.fetchPost("post-welcome").liked } })
        // A second click on the same button turns the like off again on the server.
        row(feed, "Welcome to the community").findViewById<View>(R.id.communityPostLikeButton).performClick()
        assertTrue(idleUntil { runBlocking { !service.fetchPost("post-welcome").liked } })
    }

    @Test
    fun aRowShowingAnotherItemSendsNoVote() {
        logIn()
        val voted = runBlocking {
            service.postQuestion(QuestionRequestBody("Which warm-up?", "Before squats.", "cmty-sample", null, null))
            // A new question is created, and it and post-form get the member's vote before the tab
            // opens, so those rows show a vote.
            service.fetchCommunityFeed("cmty-sample").results.first().id.also { service.likeQuestion(it); service.likePost("post-form") }
        }
        openCommunity()
        // A recycled row showing an item without the member's vote is bound to one with it
        for ((from, to) in listOf("How many rest days" to "Which warm-up?", "Welcome to the community" to "Form check")) {
            val position = feed().getChildAdapterPosition(row(feed, to))
            // Binds the holder that showed an unvoted item to a voted item's position, as
            // recycling does.
            feed().adapter!!.bindViewHolder(feed().getChildViewHolder(row(feed, from)), position)
        }
        // Gives any request the rebinding might send time to go out before the server is checked.
        idleUntil(1_000) { false }
        runBlocking {
            // The unvoted items must stay unvoted and the voted ones stay voted, so rebinding sent
            // nothing.
            assertEquals(false, service.fetchQuestion("q-rest").upvotedByUser)
            assertEquals(false, service.fetchPost("post-welcome").liked)
            assertTrue(service.fetchQuestion(voted).upvotedByUser == true && service.fetchPost("post-form").liked)
        }
    }

    @Test
    fun tappingAnAuthorOpensTheirProfile() {
        openCommunity()
        row(feed, "Form check").findViewById<View>(R.id.communityPostUserAvatar).performClick()
        assertTrue(idleUntil { current is ProfileFragment })
        // The profile's list shows the author's own post.
        row({ (current as ProfileFragment).binding.list }, "Form check")
    }

    @Test
    fun blockingAMemberHidesTheirContent() {
        openCommunity()
        row(feed, "Day one done!").findViewById<View>(R.id.communityPostMenuButton).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("Community Option Bottom Dialog")?.view != null }
        click(activity.supportFragmentManager.findFragmentByTag("Community Option Bottom Dialog")!!.requireView(), "Block user")
        alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // After blocking, the member's post is gone from the server's feed and a blocked notice
        // shows.
        assertTrue(idleUntil { runBlocking { service.fetchCommunityFeed("cmty-sample").results.none { it.id == "post-sam" } } })
        assertTrue(idleUntil { frames() && textsOnScreen(activity).any { it.contains("Sam Member is blocked") } })
    }

    @Test
    fun aFeedVideoOpensFullScreen() {
        openCommunity()
        row(feed, "Watch the squat.").findViewById<View>(R.id.communityPostVideoView).performClick()
        assertTrue(idleUntil { current is CommunityVideoFragment })
        assertTrue(current!!.requireArguments().getString("videoUrl")!!.isNotEmpty())
        // The video screen must show with the quick-action button drawn over none of it.
        assertTrue(current!!.requireView().isShown && !covered(current!!.requireView()))
    }

    @Test
    fun searchIsBehindThePaywallForNonMembers() {
        openCommunity()
        shadowOf(activity).clickMenuItem(R.id.menuCommunitySearch)
        // Search sends a non-member to the payment screen.
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.communityPaymentFragment })
    }
}
