package life.ongo.android.app.activities

import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class MainActivityTest : AppTest() {
    @Test
    fun loggedOutStartGoesToOnboarding() {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(OnboardingActivity::class.java, nextActivity(splash)?.get()?.javaClass)
    }
}
