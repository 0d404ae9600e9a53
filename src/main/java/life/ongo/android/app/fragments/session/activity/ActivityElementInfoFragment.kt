/*
 * Shows a dialog card for one activity element, built from navigation arguments: a title, a
 * markdown description, an optional photo or looping video, and a list of past activity logs. The
 * view setup decides between photo, video or no media and shows the thumbnail. The resume step
 * sizes the dialog, starts the player and loads history in the background, and the pause step
 * undoes both. The player is created with the view and released with it, so it lives across pause
 * and resume cycles. The listener callback hides the thumbnail and spinner once video is ready to
 * play.
 */
package life.ongo.android.app.fragments.session.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.ongo.client.android.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import io.noties.markwon.Markwon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import life.ongo.android.app.OGApplication
import app.idcache.ActivityLogAdapter
import app.ongo.client.databinding.SessionInfoCardBinding
import app.di.AppComponent
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.utils.MediaSourceUtil
import app.ui.session.strength.ActivityElementInfoFragmentArgs
import app.ui.session.strength.ActivityInfoBackClickListener

/**
 * Registers itself as the player's event listener only between resume and pause, so state
 * callbacks arrive only while the dialog is in the foreground.
 */
class ActivityElementInfoFragment : DialogFragment(), Player.EventListener {

    lateinit var exoPlayer: ExoPlayer
    var isVideo: Boolean = false
    lateinit var binding: SessionInfoCardBinding
    lateinit var sessionDataRepository: SessionDataRepository
    var isPhoto = false
    /**
     * Supplies every piece of content shown: the resource type, the media URLs, the text and the
     * template id used for history.
     */
    private val navArgs: ActivityElementInfoFragmentArgs by navArgs()
    /**
     * Reused across resumes, and attached to the recycler only when history has entries.
     */
    private val historyAdapter = ActivityLogAdapter()
    /**
     * Kept so a repeated resume or a pause can cancel an in-flight history load before it touches
     * the binding.
     */
    private var historyJob: Job? = null

    companion object {
        const val zeroValue = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val appComponent: AppComponent = OGApplication.ogComponent
        appComponent.fileStoreProvider.get()
        sessionDataRepository = appComponent.sessionDataRepository.get()
        // Built here but only prepared with a source in onResume, and only for video, so a photo
        // card holds an idle player until the view is destroyed.
        exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_session_activity_info,
            container,
            false
        )

        val activityTitle = navArgs.title
        val description = navArgs.activityTitle

        binding.cardTitle.text = activityTitle

        binding.activityDescription.text = description


        binding.cancelButton.setOnClickListener(ActivityInfoBackClickListener(this))

        binding.activityHistoryRecycler.layoutManager = LinearLayoutManager(context)

        // Any other value, including null, leaves both flags false and hides the media container
        // below.
        if (navArgs.infoResourceType == "photo") {
            isPhoto = true
        } else if (navArgs.infoResourceType == "video") {
            isVideo = true
        }

        //Go ahead an fetch a thumbnail for the video
        fun setThumnailImage() {
            Glide.with(this)
                .load(navArgs.infoVideoThumbnailUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.activityImage)
        }

        //Set the activity image
        if (isVideo) {
            // The thumbnail fills the image view until the player reports STATE_READY, and the
            // progress spinner stays visible until then too.
            setThumnailImage()
            binding.activityPlayer.apply {
                useController = true
                visibility = View.VISIBLE
            }
            binding.activityProgress.visibility = View.VISIBLE
        }else if (isPhoto) {
            // is Photo
            binding.activityImage.let { imageView ->
                navArgs.infoLocalUrl?.let { urlPath ->
                    Glide.with(imageView).asDrawable().load(urlPath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                } ?: kotlin.run {
                    // Runs only when the local path is null; if the remote URL is also null, the
                    // image stays empty while the container is still shown.
                    navArgs.infoImageUrl?.let { urlPath ->
                        Glide.with(imageView).asDrawable().load(urlPath)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imageView)
                    }
                }
            }
        } else {
            // just hide
            binding.mediaContainer.visibility = View.GONE
        }
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Colour 0 is fully transparent ARGB, so only the card's own layout draws a background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        val width = resources.displayMetrics.widthPixels
        // Full screen width with -2, which is WRAP_CONTENT, for the height.
        dialog?.window?.setLayout(width, -2)

        fun loadPlayer() {

            val mediaUrl = navArgs.infoVideoUrl
            val mediaLocal = navArgs.infoLocalUrl

            // A local path takes precedence over the remote URL; with neither, an empty string is
            // passed to the HLS builder.
            val mediaSource = when {
                mediaLocal != null -> {
                    MediaSourceUtil.createCachedMediaSource(mediaLocal)
                }
                else -> {
                    MediaSourceUtil.createHlsMediaSource(
                        mediaUrl ?: ""
                    )
                }
            }

            exoPlayer.prepare(mediaSource)
            exoPlayer.addListener(this)
            exoPlayer.playWhenReady = true
            // Loops the clip indefinitely while the dialog is resumed.
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            binding.activityPlayer.apply {
                hideController()
                player = exoPlayer
            }
            binding.activityProgress.visibility = View.VISIBLE
        }

        if (isVideo) {
            loadPlayer()
        }

        //Load the activity history in the background, then show it on the main thread
        historyJob?.cancel()
        // The query runs on the IO dispatcher; the binding is touched only inside the Main
        // context, which a cancellation in onPause prevents from running.
        historyJob = CoroutineScope(Dispatchers.IO).launch {
            val localLogList =
                sessionDataRepository.activityHistory(navArgs.templateId)

            withContext(Dispatchers.Main) {
                if (localLogList.isNotEmpty()) {
                    historyAdapter.groups = localLogList
                    binding.activityHistoryRecycler.adapter = historyAdapter
                    binding.historyTitle.visibility = View.VISIBLE
                } else {
                    binding.historyTitle.visibility = View.GONE
                }

                // The list and its title share one rule: both are visible only when at least one
                // log entry was returned.
                binding.activityHistoryRecycler.visibility =
                    if (localLogList.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        //Set the markdown data of the card
        val markdown = navArgs.description

        // The markdown text is rendered into the activityTitle view, not into the description view
        // set in onCreateView.
        Markwon.create(requireContext()).apply {
            setMarkdown(binding.activityTitle, markdown)
        }
    }

    /**
     * Releases the player when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Release is final, so the view recreation in onCreateView must build a new player.
        exoPlayer.apply {
            stop()
            release()
        }
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.apply {
            // Pairs with the addListener in loadPlayer, so a later resume does not register the
            // fragment twice.
            removeListener(this@ActivityElementInfoFragment)
            playWhenReady = false
        }
        historyJob?.cancel()
        historyJob = null
        // Detaches the player from the view so the surface is not held while paused; loadPlayer
        // reattaches it.
        binding.activityPlayer.player = null
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (isVideo) {
            when (playbackState) {
                Player.STATE_READY -> {
                    binding.activityImage.visibility = View.GONE
                    binding.activityProgress.visibility = View.GONE
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // This is an assignment, not a bitwise OR, so the host window's other system UI flags are
        // replaced by fullscreen alone.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
