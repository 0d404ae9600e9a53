package life.ongo.android.app.utils

import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AuthUtilTest : AppTest() {
    @Test
    fun logsInAgainstTheBackendAndGetsTheUser() {
        assertEquals(OGLoginResponseCode.SUCCESS, logIn())
        assertEquals("demo@example.com", AuthUtil.getCurrentUser()?.email)
    }

    @Test
    fun wrongPasswordIsUnauthorized() {
        assertEquals(OGLoginResponseCode.UNAUTHORIZED, logIn(password = "wrong"))
    }
}
