/*
 * Robolectric tests of sign-in. One test logs in through AppTest's logIn and checks four results:
 * the user is stored in AuthUtil and in the session DAO, one unique "sync_manager_job" work item
 * is enqueued, and the home and library view models fill. The other two tests go through
 * facebookAnswers. It sets the community, taps the Facebook button on a fresh onboarding activity
 * and feeds back a success result built for the given token. Each test then checks where the app
 * lands. The current access token is cleared afterwards whatever the outcome.
 */
package life.ongo.android.app.utils

import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.OnboardingActivity
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.community.OGCommunity
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import app.auth.config.LoginPermissions
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.facebook.FacebookActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AuthUtilTest : AppTest() {
    @Test
    fun loginSavesTheUserAndSetsSyncHomeAndLibraryGoing() {
        // The checks that follow read state left by this login, so they mean something only when
        // it returns SUCCESS.
        assertEquals(OGLoginResponseCode.SUCCESS, logIn())
        assertEquals("demo@example.com", AuthUtil.getCurrentUser()?.email)
        val app = OGApplication.ogComponent
        // getUser is a suspend DAO call, so runBlocking waits for it; the lookup uses the id
        // AuthUtil now holds, and !! fails the test if none was stored.
        assertEquals("demo@example.com", runBlocking { app.sessionDaoProvider.get().getUser(AuthUtil.userObjectId!!) }?.email)
        val work = WorkManager.getInstance(OGApplication.appContext).getWorkInfosForUniqueWork("sync_manager_job").get()
        // single() throws unless exactly one work item exists under that unique name.
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        // The == true comparison makes a null value count as not yet filled while idleUntil waits.
        assertTrue(idleUntil { app.homeViewModel.get().cards.value?.isNotEmpty() == true })
        assertTrue(idleUntil { app.libraryViewModel.get().tags.value?.isNotEmpty() == true })
    }

    /** Taps the Facebook button (shown in one community only); Facebook's login answers with [token], then [then] gets the landing. */
    private fun facebookAnswers(token: String, then: (onboarding: Activity) -> Unit) {
        // The community is set before the activity is built, so onboarding is created for it.
        OGCommunityManager.setCommunity(OGCommunity().apply { objectId = "fb"; identifier = "com.therunexperience" })
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.findViewById<View>(R.id.onboardingFacebookButton).performClick()
        // The click starts Facebook's activity for a result; its intent carries the login request
        // that the fake reply must answer.
        val facebook = shadowOf(onboarding).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, shadowOf(onboarding.application).nextStartedActivity.component?.className)
        // The request is read back from the launch bundle so the result below belongs to this
        // exact request.
        val request = facebook.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        // The token is granted the app's read permissions, so what is granted matches what the
        // login asked for.
        val access = AccessToken(token, "0", "fb-user", LoginPermissions.READ_PERMISSIONS, null, null,
            AccessTokenSource.WEB_VIEW, null, null, null)
        // The success result is built by reflection, with access forced, from the request and the
        // token; it goes back under the Result key the login fragment reads.
        val result = Class.forName("com.facebook.login.LoginClient\$Result").getDeclaredMethod("createTokenResult",
            request.javaClass, AccessToken::class.java).apply { isAccessible = true }.invoke(null, request, access) as Parcelable
        try {
            // The result is delivered as if Facebook's activity had finished with RESULT_OK.
            shadowOf(onboarding).receiveResult(facebook, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
            then(onboarding)
        } finally {
            // Runs even when an assertion inside then fails, so no token is carried into the next
            // test.
            AccessToken.setCurrentAccessToken(null)
        }
    }

    @Test
    fun facebookTokenTheServerKnowsShowsTheMembersHome() = facebookAnswers("fb-token-sam") { onboarding ->
        val home = nextActivity(nextActivity(onboarding)!!.get())!!.get()
        // The landing opens one activity and that opens the next; the class check confirms the
        // second is OGActivity.
        assertEquals(OGActivity::class.java, home.javaClass)
        assertTrue(idleUntil { "Keep it going, Sam!" in textsOnScreen(home) })
    }

    @Test
    fun facebookSessionTheServerRefusesStaysOnTheLanding() = facebookAnswers("fb-token") { onboarding ->
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The title is compared with the UNAUTHORIZED code's string, resolved from the activity's
        // own resources.
        assertEquals(onboarding.getString(OGLoginResponseCode.UNAUTHORIZED.titleStrRes),
            ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        // No activity may start during the 1_000 wait, and onboarding must not be finishing.
        assertNull(nextActivity(onboarding, 1_000))
        assertFalse(onboarding.isFinishing)
    }
}
