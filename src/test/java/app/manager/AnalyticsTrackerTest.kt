/*
 * Checks that analytics stay off in the test build, and that once a Rudder client is set and
 * enabled, screen views and events reach it in call order.
 */
package app.manager

import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AnalyticsTrackerTest : AppTest() {
    @Test
    fun blankKeysLeaveAnalyticsOff() {
        // All three flags are off here, so the trackScreen call below must return without any
        // client having been set.
        assertFalse(AnalyticsTracker.rudderEnabled || AnalyticsTracker.segmentEnabled || AnalyticsTracker.appsFlyerEnabled)
        AnalyticsTracker.trackScreen("settings")
    }

    @Test
    fun screensAreTrackedWhenOn() {
        val client = RudderClient.getInstance(RuntimeEnvironment.getApplication(), "key", RudderConfig.Builder().build())
        AnalyticsTracker.rudderClient = client
        AnalyticsTracker.rudderEnabled = true
        // The flag is set by hand. trackScreen is recorded under the fixed name "screen-viewed",
        // not under "settings", while track passes its name through unchanged.
        AnalyticsTracker.trackScreen("settings")
        AnalyticsTracker.track("settings-select-logout")
        assertEquals(listOf("screen-viewed", "settings-select-logout"), client.events)
    }
}
