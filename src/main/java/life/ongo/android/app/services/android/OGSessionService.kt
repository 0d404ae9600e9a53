/*
 * Plays a session's elements in the background as one ExoPlayer playlist with a media
 * notification. onStartCommand reads the session manifest from the shared SessionBundleViewModel,
 * starting at its current sequence, and turns each element into a playlist item and a media
 * source. ExoPlayer callbacks then keep the current item, its notification text and the view
 * model's sequence in step, and announce each item aloud on seeks and automatic transitions. When
 * the resume-foreground broadcast arrives, the receiver stores the playback position in the view
 * model, pauses, reports the position in a broadcast and stops the service. onDestroy releases the
 * player, media session and locks.
 */
package life.ongo.android.app.services.android

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import app.di.AppComponent
import app.community.search.SessionBundleViewModel
import app.format.SpeechAnnouncer
import app.models.element.ElementTypes

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.SilenceMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.local.session.OGSessionPlaylistItem
import life.ongo.android.app.utils.MediaSourceUtil

/**
 * Acts as its own notification listener, notification content adapter and player event listener,
 * so each callback reads the fields that the playback callbacks keep current.
 */
class OGSessionService : Service(), PlayerNotificationManager.NotificationListener, PlayerNotificationManager.MediaDescriptionAdapter, Player.EventListener {

    companion object {
        /**
         * Set true in onCreate and false in onDestroy, so other code can check whether an instance
         * exists.
         */
        var running = false
    }

    /**
     * Glide loads the artwork asynchronously, and this target passes the finished bitmap to the
     * notification manager's callback.
     */
    class ArtworkTarget(private val callback: PlayerNotificationManager.BitmapCallback) : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) { }
        override fun onResourceReady(resource: Bitmap,transition: Transition<in Bitmap>?) {
            callback.onBitmap(resource)
        }
    }

    lateinit var sessionViewModel : SessionBundleViewModel

    private lateinit var exoPlayer: SimpleExoPlayer

    private lateinit var ttsUtil: SpeechAnnouncer

    private var mediaSession: MediaSessionCompat? = null

    /**
     * Manifest sequence at which the playlist starts, so playlistOffset plus an item's index gives
     * its position in the whole session.
     */
    private var playlistOffset = 0

    private var currentItemIndex = 0
    /**
     * Maps each ExoPlayer window index to the index of its item in playlistItems.
     */
    private var windowItemIndices = listOf<Int>()
    private lateinit var sessionId : String
    private lateinit var playlistItems : List<OGSessionPlaylistItem>

    private var wakeLock : PowerManager.WakeLock? = null
    private var wifiLock : WifiManager.WifiLock? = null

    private val notificationId = 2

    private var sessionName : String = ""
    private var currentElementId : String = ""
    private var currentThumbnailUrl : String = ""
    private var currentDescription : String = ""

    /**
     * Handles the resume-foreground broadcast by saving the playback position, pausing,
     * broadcasting the suspended action and stopping the service.
     */
    private val sessionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val currentPosition = exoPlayer.contentPosition

            // The position is stored twice, in milliseconds and in seconds: 12345 ms becomes
            // 12.345.
            val bundle = Bundle().apply {
                putLong("currentItemSeekTime", currentPosition)
                putDouble("currentTime", currentPosition/1000.0)
            }

            // Keyed by the current element id, which onStartCommand uses to look up the seek time.
            sessionViewModel.putBundle(currentElementId, bundle)

            exoPlayer.playWhenReady = false

            val suspendIntent = Intent().apply {
                action = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.SESSION_BACKGROUND_SUSPENDED"
                putExtra("currentItemSeekTime", currentPosition)
                // Sends the absolute session position: with playlistOffset 3 and item index 2, the
                // index sent is 5.
                putExtra("currentItemIndex", playlistOffset + currentItemIndex)
            }
            sendBroadcast(suspendIntent)

            // Stopping the service leads to onDestroy, which unregisters this receiver and
            // releases the player.
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun getCurrentContentTitle(player: Player): CharSequence {
        return sessionName
    }

    override fun getCurrentContentText(player: Player): CharSequence {
        return currentDescription
    }

    override fun onCreate() {
        super.onCreate()

        // Set first, so the flag is already true while the rest of setup runs.
        running = true

        val appComponent = OGApplication.appComponent() as AppComponent
        sessionViewModel = appComponent.sessionBundleViewModel.get()

        val intentFilter = IntentFilter().apply {
            addAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.SESSION_RESUME_FOREGROUND")
        }

        // Registered before exoPlayer exists; the receiver reads exoPlayer, and it is set later in
        // this same method.
        registerReceiver(sessionReceiver, intentFilter)

        // A partial wake lock keeps the CPU running while the screen is off, and the Wi-Fi lock
        // keeps streaming sources reachable; both are held until onDestroy.
        wakeLock =
            (this.getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ogsessionservice:wakelock").apply { acquire() }
            }

        wifiLock = this.applicationContext.getSystemService(Context.WIFI_SERVICE).let {
            it as WifiManager
        }.run {
            createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ogsessionservice:wifilock").apply { acquire() }
        }

        exoPlayer = SimpleExoPlayer.Builder(this).build().apply {
            // The false argument means the player does not manage audio focus itself.
            setAudioAttributes(AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_SPEECH).build(), false)
            addListener(this@OGSessionService)
            repeatMode = Player.REPEAT_MODE_OFF
            playWhenReady = true
            // Audio only, so no video surface is attached.
            setVideoSurface(null)
        }

        mediaSession = MediaSessionCompat(this, "ogsessionservice:mediasession").apply {
            isActive = true
        }

        // The service passes itself as both the media description adapter and the notification
        // listener.
        val playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(
            applicationContext,
            "sessionAudio",
            R.string.session_audio_channel_name,
            R.string.session_audio_channel_desc,
            notificationId,
            this,
            this
        )

        // notification options; each change refreshes the notification
        playerNotificationManager.setUsePlayPauseActions(true)
        playerNotificationManager.setUseNavigationActions(true)
        playerNotificationManager.setUseNavigationActionsInCompactView(true)
        playerNotificationManager.setFastForwardIncrementMs(0L)
        playerNotificationManager.setRewindIncrementMs(0L)
        playerNotificationManager.setUseStopAction(false)

        // The notification follows this player's state, and its token ties the notification to the
        // media session.
        playerNotificationManager.setPlayer(exoPlayer)
        mediaSession?.sessionToken?.let {
            playerNotificationManager.setMediaSessionToken(it)
        }

        ttsUtil = SpeechAnnouncer()
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(sessionReceiver)

        // Stop comes before release so that playback ends before the player's resources are freed.
        exoPlayer.stop(false)
        exoPlayer.release()
        mediaSession?.release()
        // Releasing a lock that is not held throws, so release happens only when it is held.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        if (wifiLock?.isHeld == true) {
            wifiLock?.release()
        }

        running = false
    }

    /**
     * When the playlist finishes while playback is still requested, the notification text changes
     * to the return-to-app prompt and the same prompt is spoken.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED && playWhenReady) {
            currentDescription = getString(R.string.session_tts_return_to_app)
            ttsUtil.speak(OGApplication.appContext.getString(R.string.session_tts_return_to_app))
        }
    }

    /**
     * Called on seeks and transitions; the window index is mapped back to the playlist item, and
     * the method returns early if the window or item index is out of range.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        val currentItemIndex = windowItemIndices.getOrNull(exoPlayer.currentWindowIndex) ?: return
        playlistItems.getOrNull(currentItemIndex) ?: return

        val currentPlaylistItem = playlistItems[currentItemIndex]

        this.currentElementId = currentPlaylistItem.getElementId()
        this.currentDescription = currentPlaylistItem.getDescription()
        this.currentThumbnailUrl = currentPlaylistItem.getThumbnailUrl() ?: ""
        this.currentItemIndex = currentItemIndex

        // The view model's sequence tracks the absolute position, so a later onStartCommand
        // resumes from this item.
        val currentPlaylistPosition = playlistOffset + currentItemIndex
        sessionViewModel.sequence = currentPlaylistPosition

        // Only seeks and automatic transitions are announced; other discontinuity reasons update
        // state silently.
        if (reason == Player.DISCONTINUITY_REASON_SEEK || reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            val speech = currentPlaylistItem.getSpeech() ?: return

            ttsUtil.speak(speech)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 1. get sessionId, sessionName and currentElement from intent
        val sessionId = intent?.getStringExtra("sessionId")
        // The service is sticky, so after the system restarts it the intent can be null; every
        // extra then reads as null and falls back to an empty string below.
        val sessionName = intent?.getStringExtra("sessionName")
        val currentElementId = intent?.getStringExtra("currentElement")

        // 2. build playlist items from the session manifest, starting at the current sequence
        val localSequence = sessionViewModel.sequence
        val currentSessionManifest : List<OGElement>? = sessionViewModel.sessionManager.elementsLiveData.value
        // A missing manifest gives a size of -1, making the range check below empty.
        val sessionManifestSize = currentSessionManifest?.size ?: -1
        // With sequence 2 and five elements, elements 2 to 4 are used; with sequence 5 the sublist
        // is empty, and any sequence outside the range gives an empty list.
        val currentSessionSubList = if (localSequence in 0..sessionManifestSize ) currentSessionManifest?.subList(localSequence, sessionManifestSize) else listOf()

        val currentSessionPlaylistItems = currentSessionSubList?.let {
            val sessionPlaylistItems = mutableListOf<OGSessionPlaylistItem>()

            for (element in it) {
                val elementType = element.type

                // Only element types in the background set become playable items.
                val resourceIsInEnum = ElementTypes.INSTANCE.backgroundElementTypes.contains(elementType)

                if (resourceIsInEnum) {
                    val description = element.title ?: ""
                    // Downloaded means a local URL exists, and that case selects the download URL;
                    // otherwise the stream URL is used.
                    val isDownloaded = element.resourceFile?.localUrl != null
                    val resourceUrl = when (isDownloaded) {
                        true -> {
                            element.resourceFile?.downloadUrl
                        }
                        else -> {
                            element.resourceFile?.streamUrl
                        }
                    }
                    val speech = SpeechAnnouncer.describe(element)
                    // Only countdown elements carry a duration, taken in seconds.
                    val countdownSeconds = when (elementType) {
                        "og.countdown" -> element.content?.duration?.toLong()
                        else -> null
                    }
                    val playlistItem = OGSessionPlaylistItem(type = elementType,
                                                             elementId = element.objectId,
                                                             description = description,
                                                             uri = resourceUrl,
                                                             isDownloaded = isDownloaded,
                                                             speech = speech,
                                                             thumbnailUrl = element.resourceFile?.downloadUrl ?: element.resourceFile?.thumbnailUrl,
                                                             countdownSeconds = countdownSeconds)
                    sessionPlaylistItems.add(playlistItem)
                } else {
                    // The first element that cannot play in the background becomes a spoken
                    // return-to-app prompt with no URI, and the loop stops there, so the playlist
                    // never goes past it.
                    val description = OGApplication.appContext.getString(R.string.session_tts_return_to_app)
                    val playlistItem = OGSessionPlaylistItem(type = elementType,
                                                             elementId = element.objectId,
                                                             description = description,
                                                             uri = null,
                                                             isDownloaded = null,
                                                             speech = description)
                    sessionPlaylistItems.add(playlistItem)
                    break
                }
            }

            sessionPlaylistItems
        } ?: listOf()

        this.sessionId = sessionId ?: ""
        this.sessionName = sessionName ?: ""
        // Stored so that window indices can later be turned into absolute session positions.
        this.playlistOffset = localSequence
        this.playlistItems = currentSessionPlaylistItems

        // 3. build media sources for the playlist and prepare the player
        val mssUtil = MediaSourceUtil

        // One entry per playlist item, with null for items that cannot be played.
        val playlistStuff = currentSessionPlaylistItems.map {
            when (it.getType()) {
                "og.audio", "og.video" -> {
                    it.getUri()?.let { uri ->
                        val mediaSource = when (it.isDownloaded()) {
                            // Downloaded items use the cached source; all others are streamed as
                            // HLS.
                            true -> mssUtil.createCachedMediaSource(uri)
                            else -> mssUtil.createHlsMediaSource(uri)
                        }
                        mediaSource
                    }
                }
                "og.countdown" -> {
                    // SilenceMediaSource takes its duration in microseconds, so 30 seconds becomes
                    // 30,000,000.
                    it.getCountdownSeconds()?.let { countdownSeconds ->
                        SilenceMediaSource(countdownSeconds * 1000L * 1000L)
                    }
                }
                else -> null
            }
        }

        // Items without a source get no window, so each window keeps the index of its item.
        this.windowItemIndices = playlistStuff.indices.filter { playlistStuff[it] != null }
        // The spread keeps the window order equal to the order of items that have a source.
        val playlist = ConcatenatingMediaSource(*playlistStuff.filterNotNull().toTypedArray())
        // Both flags reset the player's position and state, so playback starts at the first
        // window.
        exoPlayer.prepare(playlist, true, true)

        // 4. get bundle from session and resume

        val sessionBundle = sessionViewModel.getBundle(currentElementId)
        // When no bundle is saved for the element, playback starts from zero.
        val currentItemSeekTime = sessionBundle?.getLong("currentItemSeekTime") ?: 0L

        // Seeks within the current window, which is the first item after the reset prepare.
        exoPlayer.seekTo(currentItemSeekTime)

        // Asks the system to recreate the service if it is killed.
        return Service.START_STICKY
    }

    override fun onNotificationPosted(notificationId: Int, notification: Notification, foreground: Boolean) {
        if (foreground) {
            startForeground(notificationId, notification)
        } else {
            // Passing false leaves the notification shown when the service leaves the foreground.
            stopForeground(false)
        }
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        // Tapping the notification opens the session screen for the stored session id.
        return PendingIntent.getActivity(this, 0, SessionActivity.createIntent(this, sessionId), PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        Glide.with(this).asBitmap().load(currentThumbnailUrl).into(ArtworkTarget(callback))

        // Returning null means no icon at first; ArtworkTarget supplies the bitmap once Glide has
        // loaded it.
        return null
    }
}
