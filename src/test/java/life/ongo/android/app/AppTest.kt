package life.ongo.android.app

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.network.api.AuthLoginBody
import app.prefs.SecurePreferences
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.utils.AuthUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import stubs.keystore.AndroidKeyStoreProvider
import kotlin.reflect.KClass

/** Starts the app as Android does: the manifest's content providers (androidx.startup, Facebook) before onCreate. */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        init {
            // The JDK's TLS classes (the backend's status host serves https with them) set up their curves
            // once, with the first EC provider; Robolectric puts Conscrypt first, which lacks some, so they start now.
            val trustNone = object : javax.net.ssl.X509TrustManager {
                override fun checkClientTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) = throw java.security.cert.CertificateException()
                override fun checkServerTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) = throw java.security.cert.CertificateException()
                override fun getAcceptedIssuers() = arrayOf<java.security.cert.X509Certificate>()
            }
            javax.net.ssl.SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustNone), null) }.createSSLEngine()
        }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/**
 * Base of the app's tests: the device key store stand-in is there before OGApplication.onCreate runs, and the
 * app talks to the backend replacement (and its status host), as a user's app would after choosing an endpoint.
 */
abstract class AppTest {
    companion object {
        lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startHosts() {
            AndroidKeyStoreProvider.install()
            if (!::backend.isInitialized) backend = Backend().start().also { it.startStatusHost() }
        }
    }

    @Before
    fun pointAppAtBackend() {
        // Android names the app's process after its package (Robolectric leaves applicationInfo.processName
        // unset): WorkManager's greedy scheduler runs work only in that, the default, process.
        org.robolectric.RuntimeEnvironment.getApplication().let { it.applicationInfo.processName = it.packageName }
        SecurePreferences().openPrefs("appPrefs").edit().putString("endpoint", backend.url()).commit()
        OGApplication.initComponent()
        // The start's own login (OGApplication.onCreate) runs in the background: let it end (logged out,
        // nothing stored) so that it cannot overtake a test's logIn().
        idleUntil { AuthUtil.authState.value != OGAuthState.INITIALIZING }
    }

    /**
     * The auth state lives in a companion: a test leaves it as a fresh start finds it. Pending posts run first:
     * a LiveData whose posted value is dropped with the looper's queue never takes a post again. A login that a
     * screen started in the background (OGActivity.onResume) ends first, so that it cannot post into the next test.
     */
    @After
    fun resetAuthState() {
        idleUntil(5_000) { AuthUtil.authState.value != OGAuthState.BUSY }
        (AuthUtil.authState as androidx.lifecycle.MutableLiveData<OGAuthState>).value = OGAuthState.INITIALIZING
    }

    /**
     * Logs in as a member of the seed through the app's own AuthUtil, as the login screen does; the main thread
     * takes the posted auth state before the test goes on, as it would before the next screen starts.
     */
    fun logIn(email: String = "demo@example.com", password: String = "demo-pass-1"): OGLoginResponseCode =
        runBlocking { OGApplication.ogComponent.authUtil.get().login(AuthLoginBody(email, password)) }.also { code ->
            idleUntil { AuthUtil.authState.value == if (code == OGLoginResponseCode.SUCCESS) OGAuthState.LOGGED_IN else OGAuthState.LOGGED_OUT }
        }

    /** The member's records of one sync type on the server, as another phone of the member reads them. */
    fun onServer(type: String): List<JSONObject> = JSONArray(OkHttpClient().newCall(Request.Builder().url(backend.url() + "/api/sync?type=$type")
        .header("Authorization", "Bearer ${AuthUtil.token}").build()).execute().use { it.body!!.string() }).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /** The phone reports a validated network, as a connected one does: WorkManager's CONNECTED works may run. */
    fun reportValidatedNetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /** Runs the main looper (coroutines, LiveData, network callbacks) until [done] or the time is up. */
    fun idleUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Waits for the next activity [from] starts and creates it as Android would. */
    fun nextActivity(from: Activity, millis: Long = 10_000): ActivityController<out Activity>? {
        var next: Intent? = null
        idleUntil(millis) { next = shadowOf(from.application).nextStartedActivity; next != null }
        val intent = next ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The tabs of OGActivity (hosts bottomNavigation#0 to #3) whose current screen is [screen]. */
    fun tabsShowing(activity: FragmentActivity, screen: KClass<*>) = (0..3).map { activity.supportFragmentManager.findFragmentByTag("bottomNavigation#$it") as NavHostFragment }
        .filter { screen.isInstance(it.childFragmentManager.primaryNavigationFragment) }

    /** The texts a person sees on the activity's screen, in layout order. */
    fun textsOnScreen(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Texts on screen whose colour stands out less than 3:1 from the nearest paint behind them (cards, buttons, fills). */
    fun unreadableTexts(activity: Activity): List<String> {
        val bad = mutableListOf<String>()
        fun walk(v: View, behind: Int) {
            if (v.visibility != View.VISIBLE || v.width == 0 || v.height == 0) return
            val bar = (v as? androidx.appcompat.widget.ActionBarContainer)?.let { it.javaClass.getDeclaredField("mBackground").apply { isAccessible = true }.get(it) }
            val paint = when (val d = bar ?: v.background) {
                is android.graphics.drawable.ColorDrawable -> d.color
                is android.graphics.drawable.GradientDrawable -> d.color?.getColorForState(v.drawableState, 0)
                else -> when (v) {
                    is androidx.cardview.widget.CardView -> v.cardBackgroundColor.defaultColor
                    is com.google.android.material.button.MaterialButton, is com.google.android.material.floatingactionbutton.FloatingActionButton ->
                        v.backgroundTintList?.getColorForState(v.drawableState, 0)
                    else -> null
                }
            }
            val bg = if (paint == null) behind else ColorUtils.compositeColors(paint, behind)
            if (v is TextView && v.text.isNotBlank() && ColorUtils.calculateContrast(ColorUtils.compositeColors(v.currentTextColor, bg), bg) < 3) bad += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), bg)
        }
        walk(activity.window.decorView, android.graphics.Color.WHITE)
        return bad
    }
}
