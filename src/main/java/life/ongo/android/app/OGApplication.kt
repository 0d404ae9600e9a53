/*
 * Sets up the process at start. onCreate builds the Dagger component from the application context,
 * configures the analytics, attribution, push and support SDKs, creates notification channels,
 * sets first-launch preferences, runs migrations and starts a background login. The companion
 * object holds the component and context statically so other code can reach them, and several of
 * its accessors return the same component. The instance also acts as its own activity lifecycle
 * callbacks, counting started activities to send open, foreground, background and closed events to
 * AnalyticsTracker.
 */
package life.ongo.android.app

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.ongo.ui.AppHelper
import app.ongo.ui.AppNotificationHandler
import app.di.AndroidModule
import app.di.AppComponent
import app.di.AppModule
import app.di.DaggerAppComponent
import app.di.DatabaseModule
import app.di.LocationModule
import app.di.NetworkModule
import app.format.AppsFlyerConversionListener
import app.format.DeepLinkHandler
import app.manager.AnalyticsTracker
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.prefs.SecurePreferences
import com.appsflyer.AppsFlyerLib
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.jakewharton.threetenabp.AndroidThreeTen
import com.onesignal.OneSignal
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.segment.analytics.Analytics
import io.intercom.android.sdk.Intercom
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.extensions.dpToPx
import life.ongo.android.app.managers.performMigrationsIfNecessary
import life.ongo.android.app.utils.MediaSourceUtil
import life.ongo.android.app.utils.UnitMeasurementSystem

/**
 * Registers itself for per-activity callbacks so the app entering or leaving the foreground is
 * recorded by AnalyticsTracker.
 */
class OGApplication : Application(), Application.ActivityLifecycleCallbacks {

    lateinit var helper: AppHelper

    /**
     * The number of activities between onStart and onStop. It drops to zero only when no activity
     * is visible.
     */
    private var startedActivityCount = 0
    /**
     * Set on the first start and cleared on the next resume, so the foreground event is sent once
     * the activity is actually resumed.
     */
    private var enteringForeground = false

    companion object {
        lateinit var ogComponent: AppComponent
        lateinit var appContext: Context

        // Callers reach the one component and the application context under these names too.
        val appComponent: AppComponent
            /**
             * The JVM name is changed because the default getter, getAppComponent, would clash
             * with the getAppComponent() function below.
             */
            @JvmName("appComponentValue") get() = ogComponent
        fun appComponent(): AppComponent = ogComponent
        fun getAppComponent(): AppComponent = ogComponent
        fun component(): AppComponent = ogComponent
        fun getComponent(): AppComponent = ogComponent
        val instance: Context get() = appContext
        fun getHelper(): Context = appContext

        /**
         * appContext must be assigned before this runs, because reading an unset lateinit property
         * throws.
         */
        fun initComponent() {
            ogComponent = DaggerAppComponent.builder()
                    .networkModule(NetworkModule())
                    .appModule(AppModule())
                    .databaseModule(DatabaseModule())
                    .locationModule(LocationModule())
                    .androidModule(AndroidModule())
                    .context(appContext)
                    .build()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * These callbacks fire for every activity; a count of started activities limits the events to
     * the app entering or leaving the foreground.
     */
    override fun onActivityResumed(activity: Activity) {
        if (enteringForeground) {
            enteringForeground = false
            AnalyticsTracker.track("app-enter-foreground", null)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // With one activity, a stop takes the count from 1 to 0 and sends both events. When
        // activity A opens B, B normally starts (1 to 2) before A stops (2 to 1), so no event is
        // sent.
        if (--startedActivityCount == 0) {
            AnalyticsTracker.track("app-enter-background", null)
            AnalyticsTracker.track("app-closed", null)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old value, so only the start that takes the count from 0
        // to 1 counts as opening the app.
        if (startedActivityCount++ == 0) {
            enteringForeground = true
            AnalyticsTracker.track("app-opened", null)
        }
    }

    override fun onCreate() {
        super.onCreate()

        AndroidThreeTen.init(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Set before initComponent, which passes this context to the component builder.
        appContext = applicationContext

        initComponent()

        // helper is available only after the component exists; it is used below for prefs,
        // migrations and the session observer.
        helper = ogComponent.getAppHelper()

        val rudderWriteKey = getString(R.string.rudderstack_write_key)
        val rudderDataPlaneUrl = getString(R.string.rudderstack_data_plane_url)
        // RudderStack is set up only when both the write key and the data plane URL hold
        // non-whitespace text.
        if (rudderWriteKey.isNotBlank() && rudderDataPlaneUrl.isNotBlank()) {
            AnalyticsTracker.rudderClient = RudderClient.getInstance(
                    this,
                    rudderWriteKey,
                    RudderConfig.Builder()
                            .withDataPlaneUrl(rudderDataPlaneUrl)
                            .withTrackLifecycleEvents(true)
                            .withRecordScreenViews(true)
                            .build()
            )
            AnalyticsTracker.rudderEnabled = true
        }

        val segmentWriteKey = getString(R.string.segment_write_key)
        // Unlike the other keys, this one is checked with isNotEmpty, so a key made only of
        // whitespace still sets up Segment.
        if (segmentWriteKey.isNotEmpty()) {
            val segmentBuilder = Analytics.Builder(this, segmentWriteKey)
            segmentBuilder.trackApplicationLifecycleEvents()
            Analytics.setSingletonInstance(segmentBuilder.build())
            AnalyticsTracker.segmentEnabled = true
        }

        val appsFlyerDevKey = getString(R.string.appsflyer_dev_key)
        if (appsFlyerDevKey.isNotBlank()) {
            AppsFlyerLib.getInstance().init(appsFlyerDevKey, AppsFlyerConversionListener, this)
            AppsFlyerLib.getInstance().start(this)
            AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkHandler(this))
            AnalyticsTracker.appsFlyerEnabled = true
        }

        // Notification channels exist only from API 26; on older versions this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannels = mutableListOf<NotificationChannel>(
                    NotificationChannel(
                            @Suppress("SpellCheckingInspection") "runTracking",
                            "Run Tracking",
                            NotificationManager.IMPORTANCE_LOW).apply {
                        enableVibration(false)
                        enableLights(false)
                    },
                    NotificationChannel(
                            @Suppress("SpellCheckingInspection") "sessionAudio",
                            "Session Player",
                            NotificationManager.IMPORTANCE_LOW).apply {
                        enableVibration(false)
                        enableLights(false)
                    },
                    NotificationChannel(
                            @Suppress("SpellCheckingInspection") "mediaDownloadServiceNotificationChannel",
                            "Downloads",
                            NotificationManager.IMPORTANCE_LOW).apply {
                        enableVibration(false)
                        enableLights(false)
                    }
            )

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannels(notificationChannels)
        }

        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
        OneSignal.setNotificationOpenedHandler(AppNotificationHandler(this))

        Intercom.initialize(
                /* applicationContext = */ this,
                /* apiKey = */ applicationContext.getString(R.string.intercom_api_key),
                /* appId = */ applicationContext.getString(R.string.intercom_app_id)
        )
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        // Keeps Intercom UI 84 dp above the bottom edge, converted to pixels for this device.
        Intercom.client().setBottomPadding(84.dpToPx(applicationContext))

        // Registered after the analytics clients are set up, so the first lifecycle events can
        // reach them.
        registerActivityLifecycleCallbacks(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(
                SessionBackgroundModeObserver(helper)
        )

        // For example, a "us" country becomes "US". An empty country stays empty and leads to
        // Metric below.
        val languageCountry = Locale.getDefault().country.uppercase(Locale.ENGLISH)

        if (helper.prefs.isFirstLaunch) {
            SecurePreferences().apply {
                // Only the US, Myanmar and Liberia country codes get Imperial; every other code,
                // including an empty one, gets Metric.
                setMeasurementSystem(if (languageCountry in listOf("US", "MM", "LR")) {
                    UnitMeasurementSystem.Imperial
                } else {
                    UnitMeasurementSystem.Metric
                })
                setShowQuestionTip(true)
                setShowCommunityTipInfo(true)
                // The first-launch flag is cleared through a new SecurePreferences instance, so
                // this block does not run again on later launches.
                isFirstAppLaunch = false
            }
        } else {
            helper.prefs.unitSystem
        }

        helper.run {
            // Migrations run before the default community is seeded and settings are reset; the
            // start waits for them.
            runBlocking(Dispatchers.IO) { migrationManager.performMigrationsIfNecessary() }
            // The default community is seeded after migrations finish.
            communityManager.seedDefaultCommunityIfNeeded()
            prefs.incrementAppLaunchCount()

            MediaSourceUtil.cache = downloadCache
            // Media playback reads through the download cache and falls back to the default data
            // source factory on a miss.
            MediaSourceUtil.cacheDataSourceFactory = CacheDataSourceFactory(
                    downloadCache,
                    MediaSourceUtil.defaultDataSourceFactory,
                    0
            )

            // Login runs on a new IO scope that onCreate does not wait for, so startup finishes
            // before login does.
            CoroutineScope(Dispatchers.IO).launch { authUtil.login() }
        }
    }
}
