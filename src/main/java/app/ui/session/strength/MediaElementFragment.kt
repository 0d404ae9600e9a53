/*
 * Base fragment for session elements that either show a photo or play looping video or audio
 * through ExoPlayer. createArgs flattens an OGElement into a Bundle, and onCreateView reads it to
 * pick photo or playable mode, inflate a layout chosen by the subclass type, take the image,
 * progress and player views from the binding type, and load the photo or thumbnail with Glide.
 * onResume builds the media source, starts the player, seeks back to the saved position and speaks
 * the TTS message; onPause saves the position, detaches the player, drops pending handler posts
 * and flushes speech. Subclasses supply the binding, the player and updateProgress.
 */
package app.ui.session.strength

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import app.ongo.client.databinding.AbstractSessionStopwatchBinding
import app.ongo.client.databinding.SessionCountdownBinding
import app.ongo.client.databinding.SessionCounterBinding
import app.ongo.client.databinding.UnitSwitchDialogBinding
import app.format.SpeechAnnouncer
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.session.ui.SessionFragmentBase
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import timber.log.Timber
import life.ongo.android.app.fragments.session.activity.CountdownElementFragment
import life.ongo.android.app.fragments.session.activity.CounterElementFragment
import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.utils.MediaSourceUtil

abstract class MediaElementFragment<T : ViewDataBinding> : SessionFragmentBase(), Player.EventListener {

    var clipDuration: Double = 0.0
    var elementDuration: Double = 0.0
    var playerView: PlayerView? = null
    var thumbnailView: ImageView? = null
    var progressBar: ProgressBar? = null
    var isPhoto: Boolean = false
    var isPlayable: Boolean = false
    var elementId: String? = null
    /**
     * A value of -1 means no saved position. onPause stores the player's position here, or -1 when
     * there is no player, and restorePosition seeks only when the value is above -1.
     */
    var lastPosition: Long = -1
    /**
     * At 33 ms per tick, progress is refreshed about 30 times a second.
     */
    val updateIntervalMs = 33L
    var handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each updateProgress, so once scheduled it keeps ticking until onPause
     * clears the handler. Each scheduleProgressUpdates call starts another such chain.
     */
    var updateRunnable: Runnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, updateIntervalMs)
        }
    }
    val speechHelper = SpeechAnnouncer()

    /**
     * onCreateView calls this before its first getBinding call, so the subclass must store the
     * binding here for getBinding to return it.
     */
    abstract fun setBinding(binding: T)

    fun scheduleProgressUpdates(){
        handler.postDelayed(updateRunnable, updateIntervalMs)
    }

    override fun onCreateView(
        inflater:
        LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Picks the layout from the runtime subclass. Any other subclass returns a null view, and
        // none of the setup below runs, including setupBindingViews.
        val layoutId = when (this) {
            is CountdownElementFragment -> R.layout.fragment_session_countdown_element
            is StopwatchElementFragment -> R.layout.fragment_session_stopwatch_element
            is CounterElementFragment -> R.layout.fragment_session_counter_element
            is SessionStrengthFragment -> R.layout.fragment_session_strength_element
            else -> return null
        }

        val inflated: ViewDataBinding = DataBindingUtil.inflate(
            inflater, layoutId, container, false
        )

        // The cast is unchecked, so it cannot fail here. If T does not match the layout, the
        // mismatch shows up only where the subclass uses the binding.
        @Suppress("UNCHECKED_CAST")
        setBinding(inflated as T)

        elementId = arguments?.getString("elementId")
        // Only these three values set a mode. A missing or unknown mediaType leaves both flags
        // false and ends in the error log, but the view is still returned.
        when (arguments?.getString("mediaType")) {
            "photo" -> isPhoto = true
            "video" -> isPlayable = true
            "audio" -> isPlayable = true
        }

        val binding = getBinding()
        // An unknown binding type gets a new ImageView, and likewise a new ProgressBar below, that
        // is not part of the inflated layout.
        val imageView = when (binding) {
            is SessionCountdownBinding -> binding.image
            is AbstractSessionStopwatchBinding -> binding.mImage
            is SessionCounterBinding -> binding.counterImage
            is UnitSwitchDialogBinding -> binding.closeImage
            else -> {
                ImageView(context)
            }
        }

        val mProgressBar = when (binding) {
            is SessionCountdownBinding -> binding.progressBar
            is AbstractSessionStopwatchBinding -> binding.mProgressBar
            is SessionCounterBinding -> binding.counterProgressBar
            is UnitSwitchDialogBinding -> binding.progressBar
            else -> {
                ProgressBar(context)
            }
        }

        progressBar = mProgressBar
        progressBar?.visibility = View.GONE

        thumbnailView = imageView
        if (isPlayable && imageView != null) {
            // In playable mode, only the thumbnail is loaded now. The player is prepared in
            // onResume, and the thumbnail stays visible until onPlayerStateChanged sees the ready
            // state.
            val thumbnailRequest = Glide.with(this)
                .load(arguments?.getString("thumbnailUrl"))
            thumbnailRequest.transition(DrawableTransitionOptions.withCrossFade())
            thumbnailRequest.into(imageView)


            var mPlayerView: PlayerView = when (binding) {
                is SessionCountdownBinding -> binding.player
                is AbstractSessionStopwatchBinding -> binding.mPlayer
                is SessionCounterBinding -> binding.counterPlayer
                is UnitSwitchDialogBinding -> binding.mediaPlayer
                else -> {
                    PlayerView(requireContext(), null)
                }
            }

            playerView = mPlayerView
            enableController(mPlayerView)
            playerView?.visibility = View.VISIBLE
        } else if (isPhoto && imageView != null) {
            // A local URL is preferred over the remote one. If both are null, the root is returned
            // after setupBindingViews without loading a photo; bundles from createArgs always
            // carry a non-null remoteUrl.
            val imageUrl = arguments?.getString("localUrl") ?: arguments?.getString("remoteUrl") ?: return binding.root.apply {
                setupBindingViews()
            }
            val photoRequest = Glide.with(imageView).asDrawable()
                // The image URL is set directly as the request's model
                .load(imageUrl)
            photoRequest.transition(DrawableTransitionOptions.withCrossFade())
            photoRequest.into(imageView)

        } else {
            Timber.e("Invalid media type!: " + arguments?.getString("mediaType"))
        }

        return binding.root.apply {
            setupBindingViews()
        }
    }

    abstract fun setupBindingViews()

    /**
     * Subclasses may override this to change controller behaviour; the default turns the controls
     * on.
     */
    open fun enableController(playerView: PlayerView?){
        playerView?.useController = true
    }

    abstract fun getBinding(): T
    abstract fun getPlayer(): SimpleExoPlayer?

    override fun onPause() {
        super.onPause()
        // The position is saved before the player is detached so that onResume can seek back to
        // it.
        lastPosition = getPlayer()?.currentPosition ?: -1
        getPlayer()?.let {
            it.removeListener(this)
        }
        // Stops playback without releasing the player. onResume prepares it again with a position
        // reset, which is why restorePosition runs afterwards.
        getPlayer()?.playWhenReady = false
        playerView?.player = null
        // Removes every pending post, including the updateRunnable chain. Progress ticks restart
        // only if scheduleProgressUpdates is called again.
        handler.removeCallbacksAndMessages(null)
        if (isPlayable) {
            // Shows the thumbnail again to cover the now-detached player view until the next ready
            // state hides it.
            thumbnailView?.visibility = View.VISIBLE
        }
        if (speechHelper.ready) {
            // Queuing a 100 ms silent utterance with QUEUE_FLUSH cuts off any speech still
            // playing. The ready check avoids touching the engine before it is initialised.
            speechHelper.tts.playSilentUtterance(100, TextToSpeech.QUEUE_FLUSH, "")
        }
    }

    override fun onResume() {
        super.onResume()

        if (isPlayable) {
            val remoteUrl = arguments?.getString("remoteUrl") ?: ""
            val localUrl = arguments?.getString("localUrl")
            // A local URL wins whenever one is present. The Boolean marks local, built as a cached
            // source, versus remote, built as an HLS source.
            val mediaInfo = when{
                localUrl != null -> Pair(localUrl, true)
                else -> Pair(remoteUrl, false)
            }

            val elementType = arguments?.getString("elementType") ?: ""
            val mediaSource: MediaSource = when {
                (elementType == "og.countdown") -> {
                    val elementDuration = arguments?.getLong("elementDuration") ?: 0L
                    val clipDuration = arguments?.getDouble("srcClipDuration") ?: 0.0
                    // Loop the clip often enough to fill the whole countdown
                    val loops = Math.ceil(elementDuration / clipDuration).toInt().coerceAtLeast(1)
                    val source = when {
                        mediaInfo.second -> MediaSourceUtil.createCachedMediaSource(mediaInfo.first)
                        else -> MediaSourceUtil.createHlsMediaSource(mediaInfo.first)
                    }
                    LoopingMediaSource(source, loops)
                }
                mediaInfo.second -> {
                    MediaSourceUtil.createCachedMediaSource(mediaInfo.first)
                }
                else -> {
                    MediaSourceUtil.createHlsMediaSource(mediaInfo.first)
                }
            }

            // Prepares with position and state reset, so playback starts from the beginning unless
            // restorePosition seeks afterwards.
            getPlayer()?.prepare(mediaSource, true, true)
            getPlayer()?.let {
                // The player skips the add when this listener is already held, so repeated
                // resumes do not register this fragment twice.
                it.addListener(this)
            }
            // attachPlayer sets playWhenReady before the view receives the player a few lines
            // below.
            attachPlayer(playerView, getPlayer())
            // 2: repeat all
            getPlayer()?.repeatMode = Player.REPEAT_MODE_ALL
            playerView?.player = getPlayer()
            progressBar?.visibility = View.VISIBLE

            // On the first resume lastPosition is still -1, so no seek happens; after a pause the
            // player returns to the saved position.
            restorePosition()
        }

        // The arguments persist across resumes, so the message is spoken again on every onResume,
        // not just the first.
        val ttsMessage = arguments?.getString("ttsMessage")
        if (ttsMessage != null) {
            speechHelper.speak(ttsMessage)
        }
        val title = arguments?.getString("title") ?: ""
        val type = arguments?.getString("elementType") ?: ""
        val id = arguments?.getString("elementId") ?: ""
        // Missing title, type or id values are passed on as empty strings.
        sessionCompleteListener?.setLabels(title, type, id)
    }

    companion object {
        fun createArgs(element: OGElement, withTts: Boolean): Bundle {
            val resourceFile = element.resourceFile
            // Takes the first non-null of streamUrl, mobileUrl, downloadUrl and url. With only
            // downloadUrl set, remoteUrl and localUrl are the same, and onResume then uses the
            // cached source.
            val remoteUrl: String = listOf(
                resourceFile?.streamUrl,
                resourceFile?.mobileUrl,
                resourceFile?.downloadUrl,
                resourceFile?.url
            ).firstOrNull { it != null } ?: ""
            val thumbnailUrl = resourceFile?.thumbnailUrl
            val localUrl = resourceFile?.downloadUrl
            val activityTemplateId = element.activityTemplates?.firstOrNull()?.objectId
            val title = element.title
            // timerLength keeps the fractional duration, while elementDuration truncates it. For
            // example, 12.7 is stored as 12.7 and as 12.
            val timerLength = element.content?.duration ?: 0.0

            val sessionId = element.sessionId
            val elementType = element.type
            val elementId = element.objectId
            val elementDuration = element.content?.duration?.toLong() ?: 0L
            val srcClipDuration = resourceFile?.duration ?: 0.0
            val mediaType = element.content?.mediaType

            // With withTts false, ttsMessage is stored as null, so onResume speaks nothing.
            val ttsMessage = when (withTts) {
                true ->  SpeechAnnouncer.describe(element)
                else -> null
            }

            return Bundle().apply {
                putString("remoteUrl", remoteUrl)
                putString("localUrl", localUrl)

                putString("thumbnailUrl", thumbnailUrl)
                putString("activityTemplateId", activityTemplateId)
                putString("title", title)
                putDouble("timerLength", timerLength)

                putString("sessionId", sessionId)
                putString("elementType", elementType)
                putString("elementId", elementId)
                putLong("elementDuration", elementDuration)
                putDouble("srcClipDuration", srcClipDuration)
                putString("mediaType", mediaType)
                putString("ttsMessage", ttsMessage)
            }
        }
    }

    /**
     * The default starts playback once the player is ready and hides the controller; onResume
     * calls this right after prepare.
     */
    open fun attachPlayer(playerView: PlayerView?, exoPlayer: SimpleExoPlayer?) {
        exoPlayer?.playWhenReady = true
        playerView?.hideController()
    }

    abstract fun updateProgress()

    open fun restorePosition() {
        if (lastPosition > -1) {
            getPlayer()?.seekTo( lastPosition)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
    }

    /**
     * This is the only listener callback in this class with an effect of its own. The thumbnail
     * and spinner are hidden only in playable mode, so a photo keeps its image.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 3: ready to play
        if (isPlayable && playbackState == 3) {
            thumbnailView?.visibility = View.GONE
            progressBar?.visibility = View.GONE
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        super.onTimelineChanged(timeline, manifest, reason)
    }

    override fun onTracksChanged(
        trackGroups: com.google.android.exoplayer2.source.TrackGroupArray,
        trackSelections: com.google.android.exoplayer2.trackselection.TrackSelectionArray
    ) {
        super.onTracksChanged(trackGroups, trackSelections)
    }
}
