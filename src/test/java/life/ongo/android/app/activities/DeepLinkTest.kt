/*
 * Checks that each way a link reaches the app (a view intent, an opened push, an attribution deep
 * link) ends on the right screen. Each test logs in first, then opens the resulting intent in
 * OGActivity through open(), which tears down the previous activity and reports the screen in the
 * visible tab. Session and run tracker links are checked by manifest resolution only, without
 * starting them.
 */
package life.ongo.android.app.activities

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.format.DeepLinkHandler
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment
import life.ongo.android.app.fragments.community.CommunityFragment
import life.ongo.android.app.fragments.library.LibraryFragment
import life.ongo.android.app.fragments.library.LibraryProgramOverviewFragment
import life.ongo.android.app.fragments.payments.PaymentFragment
import life.ongo.android.app.fragments.profile.ProfileFragment
import life.ongo.android.app.fragments.settings.OGSettingsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DeepLinkTest : AppTest() {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Opens [intent] in OGActivity as Android delivers it; returns the screen shown in the selected tab. */
    private var shown: org.robolectric.android.controller.ActivityController<OGActivity>? = null

    /**
     * Returns null when no NavHostFragment is visible. Callers apply !! to the result, so a
     * missing screen fails the test there.
     */
    private fun open(intent: Intent): Fragment? {
        // Destroys the previous OGActivity first, so each link is judged on a fresh activity and
        // not on fragments left over from the last one.
        shown?.pause()?.stop()?.destroy()
        val activity = Robolectric.buildActivity(OGActivity::class.java, intent).setup().also { shown = it }.get()
        // The condition is never true, so this always runs the main looper for the full second,
        // letting navigation to the linked screen settle. The false result is ignored.
        idleUntil(1000) { false }
        return activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .firstOrNull { it.isVisible }?.childFragmentManager?.primaryNavigationFragment
    }

    /**
     * Names OGActivity explicitly, so the intent goes straight there without the system resolving
     * the link.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link), app, OGActivity::class.java)

    @Test
    fun linksOpenTheirScreens() {
        logIn()
        // Covers both the tre and brandapp schemes. Each assertion uses the link as its message,
        // so a failure names the link that went wrong.
        mapOf("tre://library" to LibraryFragment::class,
            "brandapp://newsfeed-story/post-welcome" to CommunityEntityDetailFragment::class,
            "tre://question/q-rest" to CommunityEntityDetailFragment::class, "brandapp://paywall" to PaymentFragment::class,
            "tre://user-profile/user-coach" to ProfileFragment::class, "brandapp://program/trk-run" to LibraryProgramOverviewFragment::class,
            "brandapp://settings" to OGSettingsFragment::class, "brandapp://community" to CommunityFragment::class
        ).forEach { (link, screen) -> assertEquals(link, screen, open(view(link))!!::class) }
        // A story link reaches the running app on Home (singleTask), whose graph takes it and restarts on it: one story in all the tabs
        val running = Robolectric.buildActivity(OGActivity::class.java).setup()
        running.newIntent(view("brandapp://newsfeed-story/post-welcome"))
        // The new intent makes the running activity start another one. In that activity, exactly
        // one of the four tab hosts must show the story detail.
        assertEquals(1, tabsShowing(nextActivity(running.get())!!.get() as OGActivity, CommunityEntityDetailFragment::class).size)
        // The session player and the run tracker are activities of their own, found by the system.
        mapOf("brandapp://present-session/s-1" to SessionActivity::class, "brandapp://gps-tracker?duration=20" to RunTrackerActivity::class)
            .forEach { (link, activity) ->
                assertEquals(link, activity.java.name, app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0)!!.activityInfo.name)
            }
    }

    @Test
    fun openedPushOpensItsLaunchUrl() {
        logIn()
        // OneSignal builds the notification from its payload and calls the handler the app registered.
        val payload = JSONObject().put("custom", JSONObject().put("i", "n-1").put("u", "brandapp://settings").toString()).put("alert", "Hi")
        // The JSONObject constructor is private, so reflection builds the notification from the
        // payload. The payload's custom JSON string carries the id "n-1" and the URL under "u".
        val notification = OSNotification::class.java.getDeclaredConstructor(JSONObject::class.java).apply { isAccessible = true }.newInstance(payload)
        // Reads the static field (hence get(null)) that holds the handler the app registered at
        // start. The call throws if nothing was registered.
        val handler = OneSignal::class.java.getDeclaredField("notificationOpenedHandler").apply { isAccessible = true }.get(null) as OneSignal.OSNotificationOpenedHandler
        // An Opened action with no action id, as for a tap on the notification body.
        handler.notificationOpened(OSNotificationOpenedResult(notification, OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))
        // The handler starts an activity carrying the launch URL as its data. The test then opens
        // that same intent in OGActivity to see which screen it reaches.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("brandapp://settings"), started.data)
        assertEquals(OGSettingsFragment::class, open(started)!!::class)
    }

    @Test
    fun attributionDeepLinkOpensItsScreen() {
        logIn()
        // AppsFlyer hands its unified deep link to the listener the app subscribes.
        val link = DeepLink.valueOf(mapOf("media_source" to "newsfeed-story", "deep_link_value" to "post-welcome"))
        // Calls the listener directly with a result that has no error.
        DeepLinkHandler(app).onDeepLinking(DeepLinkResult(link, null))
        val started = shadowOf(app).nextStartedActivity
        // The media source and the deep link value combine into a newsfeed-story link whose last
        // segment is the post id.
        assertEquals(Uri.parse("brandapp://newsfeed-story/post-welcome"), started.data)
        // The cast throws if any other screen is shown, which fails the test there.
        val detail = open(started) as CommunityEntityDetailFragment
        assertEquals("post-welcome", detail.requireArguments().getString("entityId"))
    }
}
