/*
 * Shows a preview of one media item, with its title, description and an activity history list, all
 * driven by string arguments on the fragment. onCreateView inflates the binding, builds a player
 * and starts a coroutine. That coroutine loads the history on the IO dispatcher, then switches to
 * the main thread to set up the view. Video and audio stream into the player, and a photo loads
 * through Glide. The player is created in onCreateView, and the pause, resume, state-change and
 * destroy callbacks all use it afterwards.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import app.ongo.client.databinding.MediaInfoPreviewBaseBinding
import app.di.AppComponent
import life.ongo.android.app.repositories.SessionDataRepository
import app.idcache.ActivityLogAdapter
import life.ongo.android.app.utils.MediaSourceUtil

/**
 * Registers itself with the player in onCreateView, so onPlayerStateChanged receives the player's
 * state changes.
 */
class MediaInfoPreviewFragment : Fragment(), Player.EventListener {

    /**
     * Set only in onPause, and only when the player was actually playing. onResume reads and
     * clears it in one getAndSet, so playback restarts once and only after a pause that
     * interrupted it.
     */
    var wasPlayingBeforePause = AtomicBoolean(false)
    val historyAdapter = ActivityLogAdapter()
    lateinit var sessionDataRepository: SessionDataRepository
    lateinit var binding: MediaInfoPreviewBaseBinding
    lateinit var exoPlayer: SimpleExoPlayer
    private var historyJob: Job? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        sessionDataRepository = OGApplication.ogComponent.sessionDataRepository.get()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_info_preview, container, false)

        // A new player is built for each view and released in onDestroyView.
        exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()


        historyJob = CoroutineScope(Dispatchers.IO).launch {
            // If the template argument is absent, the repository lookup receives an empty string
            // instead.
            val logGroups = sessionDataRepository.activityHistory(arguments?.getString("Arg : Media Activity Template") ?: "")
            // Every binding write below happens inside this block, because views must be touched
            // on the main thread.
            withContext(Dispatchers.Main) {
                // Only the video, audio and photo types show media. Any other value, or a missing
                // type, only hides the progress bar.
                when (arguments?.getString("Arg : Media Type")) {
                    "og.video", "og.audio" -> {
                        val uri = arguments?.getString("Arg : Media Source")
                        // With no source URI, the progress bar stays visible, because only
                        // STATE_READY in onPlayerStateChanged hides it.
                        if (uri != null) {
                            val source = MediaSourceUtil.createHlsMediaSource(uri)

                            binding.mediaInfoPreviewPlayer.player = exoPlayer
                            // Both flags reset the position and state, and playWhenReady starts
                            // playback as soon as the stream is buffered.
                            exoPlayer.prepare(source, true, true)
                            exoPlayer.addListener(this@MediaInfoPreviewFragment)
                            exoPlayer.playWhenReady = true
                        }
                    }

                    "og.photo" -> {
                        val thumbImageUrl = arguments?.getString("Arg : Media Source")
                        Glide.with(binding.root.context)
                            .asDrawable()
                            .load(thumbImageUrl)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.mediaInfoPreviewImage)
                        // For photos, the image is shown and the spinner hidden right away,
                        // without waiting for Glide to finish loading.
                        binding.mediaInfoPreviewImage.visibility = View.VISIBLE
                        binding.mediaInfoPreviewProgressBar.visibility = View.GONE
                    }
                    else -> {
                        binding.mediaInfoPreviewProgressBar.visibility = View.GONE
                    }
                }

                binding.mediaInfoPreviewTitle.text = arguments?.getString("Arg : Media Title")
                binding.mediaInfoPreviewDescription.text = arguments?.getString("Arg : Media Description")

                // Hide the history interface if its empty
                if (logGroups.isNotEmpty()) {
                    historyAdapter.groups = logGroups
                    binding.mediaInfoPreviewHistoryRecyclerView.adapter = historyAdapter
                    binding.mediaInfoPreviewTitleHistory.visibility = View.VISIBLE
                    binding.mediaInfoPreviewHistoryRecyclerView.visibility = View.VISIBLE
                } else {
                    binding.mediaInfoPreviewTitleHistory.visibility = View.GONE
                    binding.mediaInfoPreviewHistoryRecyclerView.visibility = View.GONE
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops a history load still in flight before its main-thread block writes to
        // this view.
        historyJob?.cancel()
        historyJob = null
        // The listener is removed before release, so no further state callbacks reach this
        // fragment.
        exoPlayer.removeListener(this)
        exoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        if(exoPlayer.isPlaying) {
            wasPlayingBeforePause.set(true)
            exoPlayer.playWhenReady = false
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when(playbackState) {
            // Buffering, ended and idle states leave the visibility unchanged. The first ready
            // state swaps the image and spinner for the player view.
            Player.STATE_READY -> {
                binding.mediaInfoPreviewPlayer.visibility = View.VISIBLE
                binding.mediaInfoPreviewImage.visibility = View.GONE
                binding.mediaInfoPreviewProgressBar.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if(wasPlayingBeforePause.getAndSet(false)) {
            exoPlayer.playWhenReady = true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setToolbarVisible(true)
            setBottomViewVisible(false)
        }
    }


    companion object {
    }
}
