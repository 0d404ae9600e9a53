/*
 * Plays one session audio element in a PlayerView and reports its progress to the session through
 * sessionCompleteListener. The player is a public property that this class never assigns. onResume
 * builds a media source from the arguments, prepares it, restores a stored position and attaches
 * the view. onPause saves the position under the element id in strengthState, detaches the
 * listener and pauses. onPlayerStateChanged clears the loading flag and advances the session when
 * playback ends, and PlaybackControlDispatcher records each user play/pause so that onResume
 * autoplays accordingly.
 */
package life.ongo.android.app.fragments.session.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.SessionAudioElementBaseBinding
import app.session.ui.SessionFragmentBase
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.utils.MediaSourceUtil
import timber.log.Timber

class AudioElementFragment : SessionFragmentBase(), Player.EventListener {

    /**
     * Resolved from the arguments on first use and used as the key for this element's bundle in
     * strengthState; it is null when no id was passed.
     */
    private val elementId: String? by lazy { arguments?.getString("elementId") }

    private lateinit var binding: SessionAudioElementBaseBinding
    private var playerView: PlayerView? = null
    var player: SimpleExoPlayer? = null

    /**
     * Last known playback position in milliseconds, or -1 when none is known. Player positions are
     * not negative, so a check of > -1 means a real stored value.
     */
    private var seekPosition: Long = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_audio_element, container, false)
        binding.setTitle(arguments?.getString("title"))

        playerView = binding.playerView
        // Routes the view's play/pause buttons through PlaybackControlDispatcher, so each user
        // toggle is recorded in strengthState.
        playerView?.setControlDispatcher(PlaybackControlDispatcher())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The position is in milliseconds, converted to Double. It is null when no player is set,
        // and that null is passed on to updateValues.
        val currentPlayerPosition = player?.currentPosition?.toDouble()

        val elementId = arguments?.getString("elementId") ?: return
        val elementType = arguments?.getString("elementType") ?: return

        sessionCompleteListener?.updateValues(elementId, elementType, currentPlayerPosition, null)
    }

    override fun onPause() {
        super.onPause()

        // Store the current seek position.
        seekPosition = player?.currentPosition ?: -1

        // Remove the event listener.
        player?.removeListener(this)

        // Pause playback.
        player?.playWhenReady = false

        // The view is detached here and reattached in onResume after the source is prepared.
        playerView?.player = null

        // Stored under elementId so that onResume can seek back to the same point; for example, a
        // pause at 42000 ms resumes at 42000 ms.
        if (seekPosition > -1) {
            // Prepare a bundle.
            val bundle = Bundle()
            bundle.putLong("currentItemSeekTime", seekPosition)

            // Update the cache.
            sessionCompleteListener?.strengthState?.putBundle(elementId, bundle)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // Ready means the player can play at once, so the loading state set in onResume is
            // cleared and the controls shown.
            Player.STATE_READY -> {
                playerView?.showController()
                binding.setLoading(false)
            }
            // The fragment advances only on an ended state with playWhenReady false; ended while
            // playWhenReady is true only pauses the player.
            Player.STATE_ENDED -> {
                if (playWhenReady) {
                    // Under ExoPlayer's listener contract, changing playWhenReady fires this
                    // callback again with (false, STATE_ENDED), which then takes the else branch.
                    player?.playWhenReady = false
                } else {
                    sessionCompleteListener?.next()
                    // Rewinds so that a later resume of this element starts from the beginning
                    // instead of the end.
                    player?.seekTo(0)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val localUrl = arguments?.getString("localUrl")
        val url = arguments?.getString("url") ?: ""

        // A cached source is used when a localUrl argument is present. Otherwise the url argument
        // is loaded as HLS, or an empty string when it is missing.
        val mediaSource = if (localUrl != null) {
            Timber.d("Local URL: $localUrl")
            MediaSourceUtil.createCachedMediaSource(localUrl)

        } else {
            MediaSourceUtil.createHlsMediaSource(url)
        }

        // Both reset flags are true, so the position returns to 0 here; the stored seek below must
        // therefore come after this call.
        player?.prepare(mediaSource, true, true)
        player?.addListener(this)
        player?.repeatMode = Player.REPEAT_MODE_OFF

        // Defaults to true, so playback starts automatically unless the last play/pause through
        // the controls turned it off.
        val cacheEnabled = sessionCompleteListener?.strengthState?.cacheEnabled ?: true
        player?.playWhenReady = cacheEnabled

        if (cacheEnabled) {
            // Controls stay hidden during autoplay until STATE_READY shows them.
            playerView?.hideController()
        }

        val bundle = sessionCompleteListener?.strengthState?.getBundle(elementId)
        seekPosition = bundle?.getLong("currentItemSeekTime", -1) ?: -1

        if (seekPosition > -1) {
            player?.seekTo(seekPosition)
        }

        playerView?.player = player

        // Show the loading state until the player is ready.
        binding.setLoading(true)

        // Update labels.
        val sessionTitle = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""

        var elementId = ""
        arguments?.getString("elementId")?.let {
            elementId = it
        }

        sessionCompleteListener?.setLabels(sessionTitle, elementType, elementId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the same cache entry as onPause, using the position captured there or restored in
        // onResume.
        if (seekPosition > -1) {
            // Prepare a bundle.
            val bundle = Bundle()
            bundle.putLong("currentItemSeekTime", seekPosition)

            // Update the cache.
            sessionCompleteListener?.strengthState?.putBundle(elementId, bundle)
        }
        super.onSaveInstanceState(outState)
    }

    inner class PlaybackControlDispatcher : DefaultControlDispatcher() {

        /**
         * The flag set here is the cacheEnabled value that onResume reads. Returning true reports
         * the dispatch as handled.
         */
        override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
            // Update the shared cache preference.
            sessionCompleteListener?.strengthState?.cacheEnabled = playWhenReady

            // Apply the new state to the player.
            player.playWhenReady = playWhenReady
            return true
        }
    }

    /**
     * A simple factory for creating staged media fragments.
     */
    companion object {

        /**
         * A new instance of fragment AudioElementFragment.
         */
        fun createInstance(sessionTitle: String?,
                           element: OGElement): AudioElementFragment {

            // Prepare the arguments.
            val title = element.title
            // localUrl is only tested for null. When it exists, the download URL is stored under
            // the localUrl key; otherwise that key is null and onResume uses the stream URL.
            val localUrl = element.resourceFile?.localUrl
            val url = element.resourceFile?.downloadUrl
            val streamUrl = element.resourceFile?.streamUrl
            val elementId = element.objectId
            val elementType = element.type

            // onCreateView and onResume read the title key; sessionTitle is stored alongside it.
            val bundle = bundleOf("sessionTitle" to sessionTitle,
                    "title" to title)
            bundle.putString("localUrl", if (localUrl != null) url else null)
            bundle.putString("url", streamUrl)
            bundle.putString("elementId", elementId)
            bundle.putString("elementType", elementType)

            // Return a new fragment.
            val fragment = AudioElementFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
