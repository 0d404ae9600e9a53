package life.ongo.android.app.services.android

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.wifi.WifiManager
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import com.google.android.exoplayer2.ExoPlaybackException

import d.q.s

import e.e.a.c.b1.i_2
import e.e.a.c.m0
import e.e.a.c.m1.c_2
import e.e.a.c.n1.h_2
import e.e.a.c.n1.j_2
import e.e.a.c.o0
import e.e.a.c.p0
import e.e.a.c.t
import e.e.a.c.w0
import e.e.a.c.x0

import life.ongo.android.app.utils.MediaSourceUtil

/**
 * Plays the stream named in the start intent and holds CPU and Wi-Fi locks during playback. On the
 * transition broadcast it reports its position and stops itself.
 */
class OGAudioService : s(), h_2.c_2, h_2.e_2, o0.b_2 {
    // ExoPlayer Handling
    private lateinit var exoPlayer: w0
    // Notification Handling
    private var notificationManager: h_2? = null
    /**
     * Kept nonzero, since startForeground rejects a notification id of 0.
     */
    private val notificationId = 1
    private val sessionTag = "og.audio"
    // Title & Description
    private var title = ""
    private var contentText = ""
    // CPU Wake Handling
    private var wakeLock: PowerManager.WakeLock? = null
    // WiFi Wake Handling
    private var wifiLock: WifiManager.WifiLock? = null

    private val transitionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Get Last Position before Stopping
            val processCurrentPosition = exoPlayer.X()

            // Stop Player
            exoPlayer.F(false)
            exoPlayer.p(false)
            exoPlayer.a()

            // Release CPU Wake Lock
            if( wakeLock != null ) {
                // Releasing a lock that is not held throws, so release only runs after an isHeld
                // check.
                if( (wakeLock as PowerManager.WakeLock).isHeld )
                (wakeLock as PowerManager.WakeLock).release()
            }

            // Release WiFi Wake Lock
            if( wifiLock != null ) {
                if( (wifiLock as WifiManager.WifiLock).isHeld )
                (wifiLock as WifiManager.WifiLock).release()
            }

            // Report Last Position to Receiver
            val responseIntent = Intent()
            // The "startPosition" extra uses the same key that audioStartCommand reads, so a
            // receiver can send the value back to resume from where playback stopped.
            responseIntent.action = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.SESSION_AUDIO_UPDATE_CURRENT_POSITION"
            responseIntent.putExtra("startPosition", processCurrentPosition)
            sendBroadcast(responseIntent)

            // Stop Service
            stopSelf()
        }
    }

    /**
     * When not foreground, stopForeground(false) leaves the notification showing so the user can
     * still see it.
     */
    override fun a(notificationId: Int, notification: Notification, foreground: Boolean) {
        if( foreground ) {
            startForeground(notificationId, notification)
        } else {
            stopForeground(false)
        }
    }

    override fun b(player: o0): PendingIntent? {
        return null
    }

    override fun c(notificationId: Int, notification: Notification?) { j_2.c(this, notificationId, notification) }

    override fun d(player: o0): CharSequence { return title }

    override fun e(notificationId: Int) { j_2.a(this, notificationId) }

    override fun f(player: o0, callback: h_2.b_2): Bitmap? { return null }

    override fun g(notificationId: Int, ongoing: Boolean) { j_2.b(this, notificationId, ongoing) }

    override fun h(player: o0): CharSequence { return contentText }

    override fun i(player: o0): CharSequence? { return e.e.a.c.n1.i_2.a(this, player) }

    /**
     * Returning null gives binding clients no interface; binding only starts playback from the
     * intent.
     */
    override fun onBind(intent: Intent): IBinder? {
        // Handle Audio Start Command
        audioStartCommand(intent)

        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Initialize Partial Wake Lock - CPU Wake Handling
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // Only created here; it is acquired with a timeout in audioStartCommand.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ogaudioservice:wakelock")

        // Initialize WiFi Wake Lock - WiFi Wake Handling
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ogaudioservice:wifilock")

        // Create a track selection factory
        val trackSelector = e.e.a.c.m1.a.d_2()

        // Create a New SimpleExoPlayer
        exoPlayer = e.c.w.a.u(this, c_2(c_2.d_2.m,trackSelector))
        exoPlayer.Y(
            i_2(1, 0, 1, 1, null),
            false)
        exoPlayer.m0()
        // Listen to player events
        exoPlayer.c.h.addIfAbsent(t.a(this))
        // Start Playback when Ready
        exoPlayer.F(true)

        // Create a Notification Manager
        notificationManager = h_2.b(
            /* context= */ applicationContext,
            /* channelId= */ "sessionAudio",
            /* channelNameResourceId= */ R.string.session_audio_channel_name,
            /* channelDescriptionResourceId= */ R.string.session_audio_channel_desc,
            /* notificationId= */ notificationId,
            /* mediaDescriptionAdapter= */ this,
            /* notificationListener= */ this).apply {
            /* Turn off two notification flags, refreshing the notification on change */
            if (x) {
                x = false
                c()
            }
            if (A) {
                A = false
                c()
            }
            /* Set Player */
            f(exoPlayer)
        }

        // Initialize Media Session
        val mediaSession = MediaSessionCompat(applicationContext, sessionTag)
        mediaSession.d(true)

        // Set Media Session Token
        val token = mediaSession.sessionToken
        if (token != null) {
            notificationManager?.let {
                // The token is assigned and the notification refreshed only when the token
                // differs, which avoids needless refreshes.
                if (!e.e.a.c.p1.c0.a(it.w, token)) {
                    it.w = token
                    it.c()
                }
            }
        }

        // Transition to Foreground Broadcast Handling
        val filter = IntentFilter()
        filter.addAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.SESSION_AUDIO_TRANSITION_FOREGROUND")
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(transitionReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()

        exoPlayer.p(false)
        exoPlayer.a()
        // Passing true also removes the notification.
        stopForeground(true)
        unregisterReceiver(transitionReceiver)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) { p0.a(this, isPlaying) }

    override fun onLoadingChanged(isLoading: Boolean) { p0.b(this, isLoading) }

    override fun onPlaybackParametersChanged(playbackParameters: m0) {
        p0.c(this, playbackParameters) }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        p0.d(this, playbackSuppressionReason) }

    override fun onPlayerError(error: ExoPlaybackException) {
        p0.e(this, error) }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        p0.f(this, playWhenReady, playbackState) }

    override fun onPositionDiscontinuity(reason: Int) { p0.g(this, reason) }

    override fun onRepeatModeChanged(repeatMode: Int) {
        p0.h(this, repeatMode) }

    override fun onSeekProcessed() {
        p0.i(this) }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        p0.j(this, shuffleModeEnabled) }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        /*
        * Handle Audio Start Command
        * */
        audioStartCommand(intent)

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTimelineChanged(timeline: x0, reason: Int) { p0.k(this, timeline, reason) }

    @Suppress("DEPRECATION")
    override fun onTimelineChanged(timeline: x0, manifest: Any?, reason: Int) {
        p0.l(this, timeline, manifest, reason)
    }

    override fun onTracksChanged(
        trackGroups: e.e.a.c.k1.p0,
        trackSelections: e.e.a.c.m1.h_2
    ) { p0.m(this, trackGroups, trackSelections) }

    /**
     * Private Functions
     */

    private fun audioStartCommand(intent: Intent?) {
        // Handle Title, Description & Media Url
        title = intent?.getStringExtra("title") ?: ""
        // A missing intent or extra falls back to an empty string or 0L, so playback then starts
        // from position 0.
        contentText = intent?.getStringExtra("contentText") ?: ""
        val uri = intent?.getStringExtra("uri") ?: ""
        val startPosition = intent?.getLongExtra("startPosition", 0L) ?: 0L

        // Create a MediaSource
        val mediaSource = MediaSourceUtil.createHlsMediaSource(uri)

        // Prepare Media Source
        exoPlayer.d(mediaSource, true, true)

        // Seek to Start Position Time
        exoPlayer.l(exoPlayer.C(), startPosition)

        // Acquire Wake Locks for the Remaining Playback Time
        val diff = exoPlayer.duration - exoPlayer.X()
        // The timeout equals the remaining time. For example, a duration of 600000 ms at position
        // 120000 gives 480000 ms, or 8 minutes.
        wakeLock?.acquire(diff)

        // Acquire WiFi Wake Lock
        wifiLock?.acquire()
    }

    companion object
}
