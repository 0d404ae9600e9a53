/*
 * Tests the home tab. It covers the cards and the current program carousel, recovery after a
 * failed load, card and carousel links, notifications with their unread count, and when the chat
 * launcher shows. fanLikesDemoPosts signs up a fresh member who likes the demo member's question
 * and comment, so the server has notifications to list; it runs before openTab. menu fires toolbar
 * items through the menu itself, and unread asks the home repository for the count without going
 * through the UI.
 */
package life.ongo.android.app.fragments.home

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.listeners.HomeRefreshListener
import app.network.api.SignupBody
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.TabTest
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.utils.AuthUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HomeFragmentTest : TabTest(0, R.id.home) {
    /**
     * The cast runs on every read, so a test fails at once if home is not the current screen.
     */
    private val home get() = current as HomeFragment
    private val cards get() = home.binding.recyclerView
    /**
     * performIdentifierAction runs the item's action as a tap would, without finding the item's
     * view in the toolbar.
     */
    private fun menu(id: Int) = activity.findViewById<Toolbar>(R.id.og_toolbar).menu.performIdentifierAction(id, 0)
    private fun unread() = runBlocking { OGApplication.ogComponent.homeRepository.get().getUnreadNotificationCount() }

    /** Another member likes the demo member's question and comment; the server tells the demo member. */
    private fun fanLikesDemoPosts() = runBlocking {
        // nanoTime makes the email different on every call, so signup never meets an account made
        // by an earlier test.
        val email = "fan${System.nanoTime()}@example.com"
        OGApplication.ogComponent.authUtil.get().signup(SignupBody("Fay", "Fan", email, "fan-pass-1"))
        // The likes below must be made as the fan, so the login has to succeed before they are
        // sent.
        assertEquals(OGLoginResponseCode.SUCCESS, logIn(email, "fan-pass-1"))
        OGApplication.ogComponent.communityServiceProvider.get().likeQuestion("q-rest")
        OGApplication.ogComponent.communityServiceProvider.get().likeComment("cmt-hello")
    }

    @Test
    fun showsCardsAndTheCurrentProgramCarousel() {
        openTab()
        // row returns the matching card; its texts must include the program's name and its first
        // session.
        assertTrue(texts(row({ cards }, "Keep it going, Dana!")).containsAll(listOf("Strength Foundations", "Day 1: Full body")))
        // The current session stands whole in the carousel: its title is not cut at the list's edge
        val carousel = activity.findViewById<RecyclerView>(R.id.homeProgramCarouselRecyclerView)
        val title = { carousel.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.homeProgramCarouselSessionTitle) }
        // getGlobalVisibleRect fills the rect with the visible part of the title, and equal widths
        // mean nothing is clipped. A 300-pixel title with only 250 pixels visible fails the check.
        assertTrue(idleUntil { frames() && title()?.let { t -> Rect().let { t.getGlobalVisibleRect(it) && it.width() == t.width } } == true })
        assertTrue(texts(row({ cards }, "Open program")).containsAll(listOf("Welcome", "Your first program.", "Strength")))
        // The upgrade card (shown to unpaid members) is an image card: its texts stay hidden.
        assertEquals(3, cards.adapter!!.itemCount)
    }

    @Test
    fun reloadAfterAFailedLoadShowsTheCards() {
        openTab()
        row({ cards }, "Open program")
        val token = AuthUtil.token
        // A bad token makes the refresh fail and the error container show. The real token is put
        // back before Reload, so the retry succeeds.
        AuthUtil.token = "expired"
        home.viewModel.refresh()
        assertTrue(idleUntil { home.binding.errorContainer.visibility == View.VISIBLE && cards.visibility == View.GONE })
        AuthUtil.token = token
        click(activity.window.decorView, activity.getString(R.string.reload))
        row({ cards }, "Open program")
        assertEquals(View.VISIBLE, cards.visibility)
    }

    @Test
    fun cardOpensItsDeepLink() {
        logIn()
        // The activity is built here instead of through openTab, so the controller main can later
        // deliver a new intent to the same activity.
        val main = Robolectric.buildActivity(OGActivity::class.java).setup()
        activity = main.get()
        row({ cards }, "Open program").findViewById<View>(R.id.homeCardCTA).performClick()
        val link = shadowOf(activity).nextStartedActivity
        assertEquals("brandapp://program/trk-strength", link.dataString)
        // Android resolves the link to the running OGActivity (singleTask); the selected tab restarts the task on it.
        main.newIntent(link.setClass(activity, OGActivity::class.java))
        activity = nextActivity(activity)!!.get() as OGActivity
        assertEquals(R.id.home, activity.bottomNavigation!!.selectedItemId)
        // Tab fragments are found by tag. The host tagged #0 is the one that opens the program
        // overview, and #1 is the one expected to stay on the library screen.
        val home = activity.supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment
        assertEquals(R.id.homeProgramOverviewFragment, home.navController.currentDestination?.id)
        // The program id from the link reaches the overview as its trackId argument.
        assertEquals("trk-strength", home.navController.currentBackStackEntry?.arguments?.getString("trackId"))
        // Only Home opens it: the Library tab stays on its main screen
        assertEquals(R.id.libraryFragment, (activity.supportFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment).navController.currentDestination?.id)
    }

    @Test
    fun carouselSessionOpensTheSessionOverview() {
        openTab()
        row({ cards }, "Keep it going, Dana!")
        row({ activity.findViewById(R.id.homeProgramCarouselRecyclerView) }, "Day 2: Form and focus").performClick()
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.librarySessionOverviewFragment2 })
        // The tapped session's id reaches the session overview as its sessionId argument.
        assertEquals("ses-strength-2", nav.currentBackStackEntry?.arguments?.getString("sessionId"))
    }

    @Test
    fun unreadBadgeOpensTheListAndANotificationItsLink() {
        fanLikesDemoPosts()
        openTab()
        val item = { activity.findViewById<Toolbar>(R.id.og_toolbar).menu.findItem(R.id.menuHomeNotifications) }
        // Pulled to refresh once Home shows: the count fetched as it first appears sometimes reads 0 here (open).
        row({ cards }, "Open program")
        HomeRefreshListener(home).onRefresh()
        // The drawable's source resource id tells the unread icon from the plain one.
        assertTrue(idleUntil { item()?.icon?.let { shadowOf(it).createdFromResId } == R.drawable.ic_menu_notifications_unread })
        menu(R.id.menuHomeNotifications)
        row({ activity.findViewById(R.id.homeNotificationsRecyclerView) }, "Fay Fan liked your question").performClick()
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.homeCommunityEntityFragment })
        assertEquals("q-rest", nav.currentBackStackEntry?.arguments?.getString("entityId"))
        row({ activity.findViewById(R.id.communityEntityDetailRecyclerView) }, "How many rest days per week?")
        // The two likes made two notifications; opening one of them must leave one unread.
        assertTrue(idleUntil { unread() == 1 })
        // Back shows each screen's own title again, not the question's
        val title = { activity.findViewById<Toolbar>(R.id.og_toolbar).title.toString() }
        // title() is the failure message, so a failed wait shows what the toolbar held.
        assertTrue(title(), idleUntil { title() == activity.getString(R.string.community_entity_title_answers) })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { title() == activity.getString(R.string.menu_home_notifications) })
        activity.onBackPressedDispatcher.onBackPressed()
        // home.view is checked too, so the title is read only once Home's view exists again.
        assertTrue(idleUntil { home.view != null && title() == activity.getString(R.string.app_name) })
    }

    @Test
    fun markAllReadClearsTheUnreadCount() {
        fanLikesDemoPosts()
        openTab()
        menu(R.id.menuHomeNotifications)
        row({ activity.findViewById(R.id.homeNotificationsRecyclerView) }, "Fay Fan liked your comment")
        menu(R.id.menuHomeMarkAllRead)
        // Marking all read must bring the server's count to zero, from the two notifications the
        // fan's likes created.
        assertTrue(idleUntil { unread() == 0 })
    }

    @Test
    fun coachChatLauncherShowsOnHomeOnlyForItsCommunity() {
        openTab()
        row({ cards }, "Open program")
        // The condition is never true, so this call only waits for the given limit.
        idleUntil(2_000) { false } // the login OGActivity starts on resume sets the community again
        // With the community's own identifier, the launcher must stay hidden on Home.
        assertEquals(Intercom.Visibility.GONE, Intercom.client().launcherVisibility)
        val community = OGCommunityManager.community!!
        val identifier = community.identifier
        // The identifier is replaced and the community set again; visibility is then checked as
        // screens change.
        community.identifier = "com.examplecoach.sample-program"
        OGCommunityManager.setCommunity(community)
        // finally puts the original identifier back and sets the community again, even when an
        // assertion fails, so later tests see it unchanged.
        try {
            menu(R.id.menuHomeNotifications)
            idleUntil(500) { false }
            activity.onBackPressedDispatcher.onBackPressed()
            // Coming back to Home from notifications shows the launcher; opening notifications
            // again hides it.
            assertTrue(idleUntil { Intercom.client().launcherVisibility == Intercom.Visibility.VISIBLE })
            menu(R.id.menuHomeNotifications)
            assertTrue(idleUntil { Intercom.client().launcherVisibility == Intercom.Visibility.GONE })
        } finally {
            community.identifier = identifier
            OGCommunityManager.setCommunity(community)
        }
    }
}
