/*
 * Runs a countdown for one session element, showing the remaining time as the subtitle. The timer
 * length comes from the arguments, and each progress tick from the base class adds elapsed seconds
 * to clipDuration. Elapsed time is read in onCreate from the strength state bundle for elementId,
 * or taken from a broadcast sent when the background session is suspended, and it is saved back in
 * onPause. Once elapsed time passes the timer length, ticks stop, a duration log is submitted and
 * the listener moves to the next element. Play and pause from the player controls are copied into
 * the strength state's cacheEnabled flag.
 */
package life.ongo.android.app.fragments.session.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di.AppComponent
import app.format.UnitFormatter
import app.ongo.client.databinding.SessionCountdownBinding
import app.ui.session.strength.MediaElementFragment
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.session.OGActivityLog
import timber.log.Timber

class CountdownElementFragment : MediaElementFragment<SessionCountdownBinding>() {

    /**
     * getPlayer dereferences this with !!, so asking for the player while it is null throws.
     */
    internal var player: SimpleExoPlayer? = null

    private lateinit var binding: SessionCountdownBinding

    /**
     * Gates updateProgress; it is set true when playback starts or on resume for non-playable
     * elements, and false in onPause.
     */
    var playing: Boolean = false

    /**
     * Set after a stored elapsed time is restored, so the next onSeekProcessed keeps that time
     * instead of resetting the countdown.
     */
    var restoringSeek: Boolean = false

    override fun onIsPlayingChanged(isPlaying: Boolean) {

        // Stopping playback cancels every pending callback on handler, which halts the ticks.
        if (!isPlaying) {
            try {
                handler.removeCallbacksAndMessages(null);
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            playing = true

            scheduleProgressUpdates()
        }
    }

    override fun attachPlayer(view: PlayerView?, player: SimpleExoPlayer?) {
        val strengthState = sessionCompleteListener?.getStrengthState()
        // With no listener or state, autoplay defaults to on, and the controller is hidden only
        // when autoplaying.
        val cacheEnabled = strengthState?.cacheEnabled ?: true

        player?.playWhenReady = cacheEnabled

        if (cacheEnabled)
            view?.hideController()
    }

    override fun setupBindingViews() {
        val title = arguments?.getString("title")

        // A missing timerLength gives 0.0, so the first counted tick finishes the element.
        elementDuration = arguments?.getDouble("timerLength") ?: 0.0

        binding.setTitle(title)

        updateTimerText()
    }

    override fun restorePosition() {
        val strengthState = sessionCompleteListener?.getStrengthState()

        val bundle = strengthState?.getBundle(elementId)

        // -1 marks that no seek position was saved, and it is still copied into lastPosition in
        // that case.
        val lastSeekTime = bundle?.getLong("currentItemSeekTime", -1) ?: -1

        super.lastPosition = lastSeekTime

        if (lastSeekTime > -1) {
            player?.seekTo(lastSeekTime)
        }
    }

    override fun setBinding(binding: SessionCountdownBinding) {
        this.binding = binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        OGApplication.ogComponent.fileStoreProvider.get()

        super.onCreate(savedInstanceState)

        val intentFilter = IntentFilter()

        intentFilter.addAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.SESSION_BACKGROUND_SUSPENDED")

        // The receiver is registered here and unregistered in onDestroy, so it listens for the
        // fragment's whole lifetime, not only while it is resumed.
        activity?.registerReceiver(receiver, intentFilter)

        val strengthState = sessionCompleteListener?.getStrengthState()

        val bundle = strengthState?.getBundle(elementId)

        // A stored bundle means the element was visited before; restoringSeek keeps the restored
        // time from being cleared by the seek that restorePosition issues.
        if (bundle != null) {
            clipDuration = bundle.getDouble("currentTime", 0.0)

            restoringSeek = true

            updateTimerText()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        activity?.unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()

        // When isPlayable is false, the countdown is started here instead of waiting for
        // onIsPlayingChanged.
        if (!isPlayable) {
            scheduleProgressUpdates()

            playing = true
        }
    }

    override fun onPause() {
        super.onPause()

        // Only a started countdown is saved; at zero, any earlier bundle for the element is left
        // as it was.
        if (clipDuration > 0) {
            val bundle = Bundle();

            bundle.putDouble("currentTime", clipDuration)

            bundle.putLong("currentItemSeekTime", this.lastPosition)

            val strengthState = sessionCompleteListener?.getStrengthState()

            strengthState?.putBundle(elementId, bundle)
        }

        // Stops updateProgress from counting while paused, even if a callback is still queued.
        playing = false
    }

    /**
     * Each tick adds the interval in seconds, e.g. an updateIntervalMs of 500 adds 0.5. With a
     * timerLength of 30, the element completes on the tick that takes clipDuration from 30.0 to
     * 30.5.
     */
    override fun updateProgress() {
        if (!playing) return

        clipDuration += updateIntervalMs.toDouble() / 1000.0

        if (clipDuration > elementDuration) {
            // Completion runs on the main thread: it resets the elapsed time, stops the ticks,
            // logs the full timer length rather than the counted time, and then advances.
            lifecycleScope.launch(Dispatchers.Main) {
                clipDuration = 0.0

                try {
                    handler.removeCallbacksAndMessages(null);
                } catch (e: Exception) {
                    Timber.e(e)
                }

                val log = OGActivityLog.duration(arguments?.getDouble("timerLength") ?: 0.0)

                log.elementId = elementId

                sessionCompleteListener?.submitActivityLogs(listOf(log))

                sessionCompleteListener?.next()
            }
        }

        updateTimerText()
    }

    fun updateTimerText() {
        val remainingTime = this.elementDuration.minus(clipDuration)

        val duration = UnitFormatter.instance.formatDuration(remainingTime)

        binding.setSubtitle(duration)
    }

    /**
     * A seek that follows a restore keeps the restored time, while any other seek restarts the
     * countdown at full length.
     */
    override fun onSeekProcessed() {
        if (restoringSeek)
            restoringSeek = false
        else {
            clipDuration = 0.0

            updateTimerText()
        }
    }

    override fun enableController(playerView: PlayerView?) {
        // Play and pause from the controller go through PlayWhenReadyDispatcher, so the choice is
        // stored in the session state.
        playerView?.setControlDispatcher(PlayWhenReadyDispatcher())
    }

    override fun getPlayer(): SimpleExoPlayer {
        return this.player!!
    }

    override fun getBinding(): SessionCountdownBinding {
        return this.binding
    }

    // Takes over the elapsed time reported when the background session is suspended.
    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The seek time arrives in milliseconds and is cut to whole seconds, so 12750 becomes
            // 12; a missing extra gives -1 / 1000, which is 0.
            val currentItemSeekTime = intent.getLongExtra("currentItemSeekTime", -1) / 1000L

            val currentItemIndex = intent.getIntExtra("currentItemIndex", 0)

            // Only the broadcast for this element's index is applied.
            if (currentItemIndex == sessionElementId) {
                clipDuration = currentItemSeekTime.toDouble()

                restoringSeek = true

                updateTimerText()
            }
        }
    }

    /**
     * Stores the requested playWhenReady as cacheEnabled, which attachPlayer reads to decide
     * whether to autoplay.
     */
    inner class PlayWhenReadyDispatcher : DefaultControlDispatcher() {

        override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
            val strengthState = sessionCompleteListener?.getStrengthState()

            strengthState?.cacheEnabled = playWhenReady

            player.playWhenReady = playWhenReady;

            // Returning true reports that the dispatch was handled.
            return true
        }
    }


    companion object {


    }
}
