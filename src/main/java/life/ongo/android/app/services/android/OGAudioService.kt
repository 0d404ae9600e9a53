/*
 * Plays one HLS audio stream with ExoPlayer in a lifecycle service and shows it in a media
 * notification. onCreate builds the player, wake locks, notification manager and media session,
 * and registers a broadcast receiver; exoPlayer must exist before any intent or broadcast is
 * handled. Each start or bind intent goes through audioStartCommand, which reads title, text, URI
 * and start position, prepares the player, seeks and acquires the locks. The notification
 * callbacks move the service into and out of the foreground. On the transition broadcast, the
 * receiver stops playback, frees the locks, broadcasts the last position under the same
 * "startPosition" key audioStartCommand reads, and stops the service.
 */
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

import androidx.lifecycle.LifecycleService

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import life.ongo.android.app.utils.MediaSourceUtil

class OGAudioService : LifecycleService(), PlayerNotificationManager.MediaDescriptionAdapter,
    PlayerNotificationManager.NotificationListener, Player.EventListener {
    // ExoPlayer Handling
    private lateinit var exoPlayer: SimpleExoPlayer
    // Notification Handling
    private var notificationManager: PlayerNotificationManager? = null
    /**
     * Given to the notification manager, which passes it back as the id in onNotificationPosted
     * and so to startForeground.
     */
    private val notificationId = 1
    /**
     * Tag for the MediaSessionCompat created in onCreate.
     */
    private val sessionTag = "og.audio"
    // Title & Description
    private var title = ""
    /**
     * Set from each intent in audioStartCommand and read whenever the notification is rebuilt; an
     * intent lacking these extras leaves them empty.
     */
    private var contentText = ""
    // CPU Wake Handling
    private var wakeLock: PowerManager.WakeLock? = null
    // WiFi Wake Handling
    private var wifiLock: WifiManager.WifiLock? = null
    // Media Session Handling
    private var mediaSession: MediaSessionCompat? = null

    /**
     * Registered in onCreate for the SESSION_AUDIO_TRANSITION_FOREGROUND action and unregistered
     * in onDestroy; the position is read first because the player is stopped and released below.
     */
    private val transitionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Get Last Position before Stopping
            val processCurrentPosition = exoPlayer.currentPosition

            // Stop Player
            exoPlayer.playWhenReady = false
            // stop(false) keeps the media item, then release frees the player, so exoPlayer can no
            // longer play in this service instance.
            exoPlayer.stop(false)
            exoPlayer.release()

            // Release CPU Wake Lock
            if( wakeLock != null ) {
                // The lock exists from onCreate but is only acquired in audioStartCommand, so it
                // is released only while held.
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
            responseIntent.action = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.SESSION_AUDIO_UPDATE_CURRENT_POSITION"
            // Uses the key audioStartCommand reads, so a later start intent carrying this value,
            // e.g. 90000 ms, resumes from 90000 ms.
            responseIntent.putExtra("startPosition", processCurrentPosition)
            sendBroadcast(responseIntent)

            // Stop Service
            stopSelf()
        }
    }

    /**
     * When the manager reports an ongoing notification, the service is promoted with that
     * notification; otherwise stopForeground(false) leaves the foreground but keeps the
     * notification shown.
     */
    override fun onNotificationPosted(notificationId: Int, notification: Notification, foreground: Boolean) {
        if( foreground ) {
            startForeground(notificationId, notification)
        } else {
            stopForeground(false)
        }
    }

    /**
     * Null means tapping the notification opens nothing.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return null
    }

    override fun getCurrentContentTitle(player: Player): CharSequence { return title }

    /**
     * No large icon, so the callback is never used.
     */
    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? { return null }

    override fun onNotificationCancelled(notificationId: Int, ongoing: Boolean) { super.onNotificationCancelled(notificationId, ongoing) }

    override fun getCurrentContentText(player: Player): CharSequence { return contentText }

    override fun getCurrentSubText(player: Player): CharSequence? { return super.getCurrentSubText(player) }

    /**
     * A bind intent also starts playback; returning null gives binding clients no interface, while
     * super.onBind still lets LifecycleService record the bind.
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
        // Only created here; it is acquired in audioStartCommand.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ogaudioservice:wakelock")
        // Without reference counting, repeated acquires from several start commands do not stack,
        // and one release frees the lock.
        wakeLock?.setReferenceCounted(false)

        // Initialize WiFi Wake Lock - WiFi Wake Handling
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // High-performance Wi-Fi mode keeps the radio active while the stream loads.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ogaudioservice:wifilock")
        wifiLock?.setReferenceCounted(false)

        // Create a track selection factory
        val trackSelector = AdaptiveTrackSelection.Factory()

        // Create a New SimpleExoPlayer
        exoPlayer = SimpleExoPlayer.Builder(this)
            .setTrackSelector(DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, trackSelector))
            .build()
        // Passing false means the player neither requests nor reacts to audio focus.
        exoPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_SPEECH).setFlags(0).setUsage(C.USAGE_MEDIA).setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL).build(),
            false)
        // Listen to player events
        exoPlayer.addListener(this)
        // Start Playback when Ready
        exoPlayer.playWhenReady = true

        // Create a Notification Manager
        notificationManager = PlayerNotificationManager.createWithNotificationChannel(
            /* context= */ applicationContext,
            /* channelId= */ "sessionAudio",
            /* channelNameResourceId= */ R.string.session_audio_channel_name,
            /* channelDescriptionResourceId= */ R.string.session_audio_channel_desc,
            /* notificationId= */ notificationId,
            /* mediaDescriptionAdapter= */ this,
            /* notificationListener= */ this).apply {
            /* Turn off two notification flags, refreshing the notification on change */
            setUseNavigationActions(false)
            // The notification shows no previous/next or stop buttons.
            setUseStopAction(false)
            /* Set Player */
            setPlayer(exoPlayer)
        }

        // Initialize Media Session
        val mediaSession = MediaSessionCompat(applicationContext, sessionTag)
        this.mediaSession = mediaSession
        mediaSession.isActive = true

        // Set Media Session Token
        val token = mediaSession.sessionToken
        // Passing the token lets the notification use the media session's styling.
        if (token != null) {
            notificationManager?.let {
                it.setMediaSessionToken(token)
            }
        }

        // Transition to Foreground Broadcast Handling
        val filter = IntentFilter()
        filter.addAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.SESSION_AUDIO_TRANSITION_FOREGROUND")
        // Must be unregistered in onDestroy, which it is.
        registerReceiver(transitionReceiver, filter)
    }

    /**
     * Also reached after the receiver's stopSelf, so the player and locks may already be released;
     * the lock checks below guard against releasing unheld locks.
     */
    override fun onDestroy() {
        super.onDestroy()

        exoPlayer.stop(false)
        exoPlayer.release()
        stopForeground(true)
        unregisterReceiver(transitionReceiver)

        if( wakeLock?.isHeld == true ) wakeLock?.release()
        if( wifiLock?.isHeld == true ) wifiLock?.release()
        mediaSession?.release()
    }

    /**
     * These listener overrides only delegate to the default implementations; no player event
     * changes service state.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) { super.onIsPlayingChanged(isPlaying) }

    override fun onLoadingChanged(isLoading: Boolean) { super.onLoadingChanged(isLoading) }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters) }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason) }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error) }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState) }

    override fun onPositionDiscontinuity(reason: Int) { super.onPositionDiscontinuity(reason) }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode) }

    override fun onSeekProcessed() {
        super.onSeekProcessed() }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled) }

    /**
     * The default return restarts a killed service with a null intent; audioStartCommand then uses
     * an empty URI and position 0.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        /*
        * Handle Audio Start Command
        * */
        audioStartCommand(intent)

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) { super.onTimelineChanged(timeline, reason) }

    /**
     * Deprecated overload kept so both timeline callbacks are overridden.
     */
    @Suppress("DEPRECATION")
    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        super.onTimelineChanged(timeline, manifest, reason)
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) { super.onTracksChanged(trackGroups, trackSelections) }

    /**
     * Private Functions
     */

    private fun audioStartCommand(intent: Intent?) {
        // Handle Title, Description & Media Url
        title = intent?.getStringExtra("title") ?: ""
        contentText = intent?.getStringExtra("contentText") ?: ""
        val uri = intent?.getStringExtra("uri") ?: ""
        // A missing intent or extra gives 0, so playback starts from the beginning.
        val startPosition = intent?.getLongExtra("startPosition", 0L) ?: 0L

        // Create a MediaSource
        val mediaSource = MediaSourceUtil.createHlsMediaSource(uri)

        // Prepare Media Source
        exoPlayer.prepare(mediaSource, true, true)

        // Seek to Start Position Time
        exoPlayer.seekTo(exoPlayer.currentWindowIndex, startPosition)

        // Acquire Wake Locks for the Remaining Playback Time
        val duration = exoPlayer.duration
        // With a known duration, e.g. 600000 ms at position 90000 ms, the lock is held for 510000
        // ms and then times out; with C.TIME_UNSET it is held with no timeout until released.
        val diff = duration - exoPlayer.currentPosition
        if (duration == C.TIME_UNSET) wakeLock?.acquire() else wakeLock?.acquire(diff)

        // Acquire WiFi Wake Lock
        wifiLock?.acquire()
    }

    companion object
}
