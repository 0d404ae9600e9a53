/*
 * Drives the splash activity under Robolectric and checks where it sends a member who is not
 * logged in: straight to onboarding, or, while the test backend reports maintenance, to
 * onboarding's maintenance destination with its title on screen.
 */
package life.ongo.android.app.activities

import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import androidx.navigation.findNavController
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.utils.AuthUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    @Test
    fun backendUnderMaintenanceShowsTheMaintenanceScreen() {
        // Maintenance is switched on with an empty message, and the finally block switches it off
        // again even when an assertion throws.
        backend.setSystemStatus(true, "")
        try {
            val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val onboarding = nextActivity(splash)!!.get()
            // The maintenance destination is reached asynchronously, so the check idles until the
            // onboarding graph gets there rather than asserting at once.
            assertTrue(idleUntil {
                onboarding.findNavController(R.id.onboardingNavGraphContainer).currentDestination?.id == R.id.onboardingMaintenanceFragment
            })
            assertTrue(textsOnScreen(onboarding).contains(onboarding.getString(R.string.system_maintenance_title)))
        } finally {
            backend.setSystemStatus(false, "")
        }
    }
}
