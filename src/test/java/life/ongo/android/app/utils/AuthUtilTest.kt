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
import life.ongo.android.app.models.local.auth.OGAuthState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AuthUtilTest : AppTest() {
    @Test
    fun loginSavesTheUserAndSetsSyncHomeAndLibraryGoing() {
        assertEquals(OGLoginResponseCode.SUCCESS, logIn())
        assertEquals("demo@example.com", AuthUtil.getCurrentUser()?.email)
        val app = OGApplication.ogComponent
        assertEquals("demo@example.com", runBlocking { app.sessionDaoProvider.get().getUser(AuthUtil.userObjectId!!) }?.email)
        val work = WorkManager.getInstance(OGApplication.appContext).getWorkInfosForUniqueWork("sync_manager_job").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        assertTrue(idleUntil { app.homeViewModel.get().cards.value?.isNotEmpty() == true })
        assertTrue(idleUntil { app.libraryViewModel.get().tags.value?.isNotEmpty() == true })
    }

    @Test
    fun facebookSessionTheServerRefusesLogsOut() {
        // Stored e-mail credentials would log in; a live Facebook session goes first and is refused.
        assertEquals(OGLoginResponseCode.SUCCESS, logIn())
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", "0", "fb-user", null, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null))
        try {
            assertEquals(OGLoginResponseCode.UNAUTHORIZED, runBlocking { OGApplication.ogComponent.authUtil.get().login() })
            assertTrue(idleUntil { AuthUtil.authState.value == OGAuthState.LOGGED_OUT })
        } finally {
            AccessToken.setCurrentAccessToken(null)
        }
    }
}
