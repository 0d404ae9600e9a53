package life.ongo.android.app

import android.net.wifi.WifiManager
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import androidx.navigation.fragment.NavHostFragment
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.info.AudioElementFragment
import life.ongo.android.app.services.android.OGSessionService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import java.time.Duration

/** Its own class (and JVM): the process lifecycle counts every activity the JVM has started. */
@RunWith(AppTestRunner::class)
class SessionBackgroundModeObserverTest : AppTest() {
    @Test
    fun backgroundingDuringAudioStartsSessionService() {
        // OGApplication.onCreate registered this observer on the component it built first; the test
        // rebuilt the component against the backend replacement, so it registers it again the same way.
        ProcessLifecycleOwner.get().lifecycle.addObserver(SessionBackgroundModeObserver(OGApplication.ogComponent.getAppHelper()))
        logIn()
        val controller = Robolectric.buildActivity(SessionActivity::class.java,
            SessionActivity.createIntent(RuntimeEnvironment.getApplication(), "ses-breath")).setup()
        assertTrue(idleUntil {
            val host = controller.get().supportFragmentManager.findFragmentById(R.id.sessionNavGraphContainer) as NavHostFragment
            (host.childFragmentManager.primaryNavigationFragment as SessionFragment).childFragmentManager.fragments
                .any { it is AudioElementFragment && it.isResumed }
        })
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val service = generateSequence { app.nextStartedService }.first { it.component?.className == OGSessionService::class.java.name }
        assertEquals("ses-breath", service.getStringExtra("sessionId"))
        // Running, it keeps the CPU and Wi-Fi awake for the playback until it is destroyed, and then ends its player
        fun players() = Thread.getAllStackTraces().keys.filter { it.name == "ExoPlayer:Playback" }.toSet()
        val others = players()
        val wifi = shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java))
        val running = Robolectric.buildService(OGSessionService::class.java, service).create()
        val own = players() - others
        assertEquals(1, own.size)
        assertTrue(ShadowPowerManager.getLatestWakeLock()!!.isHeld)
        assertEquals(1, wifi.activeLockCount)
        running.destroy()
        assertFalse(ShadowPowerManager.getLatestWakeLock()!!.isHeld)
        assertEquals(0, wifi.activeLockCount)
        assertTrue(idleUntil { own.none { it.isAlive } })
    }
}
