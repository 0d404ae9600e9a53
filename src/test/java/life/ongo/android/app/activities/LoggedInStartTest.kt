/*
 * Follows where the launcher activity sends a member and how account setup moves between its
 * experience, goal and payment steps. Members are created through the app's own AuthUtil, and some
 * get a saved experience or goal, or a paid membership on the backend. A test then builds
 * MainActivity or AccountSetupActivity and watches the started activity or the nav destination.
 * Choices are checked by logging in again and reading OGCommunityManager.communityMember.
 */
package life.ongo.android.app.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.network.api.ExperienceGoal
import app.network.api.SignupBody
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.payments.PaywallContext
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Where a logged-in start leads (MainLoginObserver) and the account setup that follows for new members. */
@RunWith(AppTestRunner::class)
class LoggedInStartTest : AppTest() {
    /**
     * Signup must return true. Later steps, including saving the experience or goal, run without
     * logIn(), on whatever session the signup leaves.
     */
    private fun signUp(email: String, saved: ExperienceGoal? = null) {
        val app = OGApplication.ogComponent
        assertTrue(runBlocking { app.authUtil.get().signup(SignupBody("Nia", "New", email, "new-pass-1")) })
        if (saved != null) runBlocking { app.communityManager.get().saveCommunityAccountInfo(saved) }
    }

    /**
     * Unlike nextActivity(), this only reports the class name of the next started activity without
     * creating it. It returns null if nothing starts within the default ten seconds.
     */
    private fun started(from: Activity): String? {
        var next: Intent? = null
        idleUntil { next = shadowOf(from.application).nextStartedActivity; next != null }
        return next?.component?.className
    }

    private fun accountSetup() = Robolectric.buildActivity(AccountSetupActivity::class.java).setup().get()

    /**
     * Null while the setup graph has no current destination.
     */
    private fun destination(setup: Activity) = setup.findNavController(R.id.accountSetupNavGraphContainer).currentDestination?.id

    /** Taps the first option of the list the screen shows. */
    private fun pickFirst(setup: Activity, list: Int) {
        var row: View? = null
        // The list or its first row may not exist yet, because the fragment's view and the adapter
        // fill in on the looper. Both null cases keep the wait going.
        assertTrue(idleUntil { row = setup.findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(0)?.itemView; row != null })
        // Clicks the option's button inside the row, not the row itself.
        row!!.findViewById<View>(R.id.accountSetupOptionButton).performClick()
    }

    @Test
    fun memberWithExperienceAndGoalGoesToTheMainScreen() {
        // The default seed member already has an experience and a goal, so the splash should go
        // straight on.
        assertEquals(OGLoginResponseCode.SUCCESS, logIn())
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(OGActivity::class.java.name, started(splash))
    }

    @Test
    fun newMemberGoesToAccountSetup() {
        // No experience or goal is saved, so the member counts as new.
        signUp("new-start@example.com")
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(AccountSetupActivity::class.java.name, started(splash))
    }

    @Test
    fun pickedExperienceIsSavedAndTheGoalComesNext() {
        signUp("new-exp@example.com")
        val setup = accountSetup()
        // Waits for the experience step's subheader to be on screen before tapping.
        assertTrue(idleUntil { setup.getString(R.string.account_setup_exp_subheader) in textsOnScreen(setup) })
        pickFirst(setup, R.id.accountSetupExperienceRecyclerView)
        assertTrue(idleUntil { destination(setup) == R.id.accountSetupGoalFragment })
        assertTrue(idleUntil { setup.getString(R.string.account_setup_goal_subheader) in textsOnScreen(setup) })
        // Logging in again as the new member refreshes the community member. This shows that the
        // first experience option was stored as "beginner".
        assertEquals(OGLoginResponseCode.SUCCESS, logIn("new-exp@example.com", "new-pass-1"))
        assertEquals("beginner", OGCommunityManager.communityMember?.exp)
    }

    @Test
    fun pickedGoalIsSavedAndTheOnboardingPaywallComesNext() {
        // With an experience already saved, setup must open on the goal step, which the next wait
        // checks before tapping.
        signUp("new-goal@example.com", ExperienceGoal(exp = "beginner"))
        val setup = accountSetup()
        assertTrue(idleUntil { destination(setup) == R.id.accountSetupGoalFragment })
        pickFirst(setup, R.id.accountSetupGoalRecyclerView)
        assertTrue(idleUntil { destination(setup) == R.id.accountSetupPaymentFragment })
        val nav = setup.findNavController(R.id.accountSetupNavGraphContainer)
        // The payment step must receive the onboarding paywall context in its nav arguments.
        assertEquals(PaywallContext.ONBOARDING.context, nav.currentBackStackEntry?.arguments?.getString("context"))
        assertEquals(OGLoginResponseCode.SUCCESS, logIn("new-goal@example.com", "new-pass-1"))
        // The first goal option is stored as "lose-weight".
        assertEquals("lose-weight", OGCommunityManager.communityMember?.goal)
    }

    @Test
    fun unpaidMemberWithAGoalGoesFromExperienceToThePaywall() {
        // A goal but no experience is saved, so setup starts on the experience step. Because a
        // goal exists, picking an experience skips the goal step, and an unpaid member lands on
        // the paywall.
        signUp("unpaid@example.com", ExperienceGoal(goal = "reduce-stress"))
        val setup = accountSetup()
        pickFirst(setup, R.id.accountSetupExperienceRecyclerView)
        assertTrue(idleUntil { destination(setup) == R.id.accountSetupPaymentFragment })
    }

    @Test
    fun paidMemberWithAGoalGoesFromExperienceToTheMainScreen() {
        signUp("paid@example.com", ExperienceGoal(goal = "reduce-stress"))
        // A membership ending 30 days from now makes the member paid. The same experience pick
        // should then leave setup for OGActivity instead of the paywall.
        backend.setMembership("paid@example.com", Instant.now().plus(30, ChronoUnit.DAYS))
        val setup = accountSetup()
        pickFirst(setup, R.id.accountSetupExperienceRecyclerView)
        assertEquals(OGActivity::class.java.name, started(setup))
    }
}
