/*
 * Shows one progress photo or video full screen, chosen by the navigation args' sourceType. A
 * player is built with each view, wired to an HLS source in onResume, and released in
 * onDestroyView. The fragment listens to the player so it can drop the placeholder image and
 * loader once playback is ready. An unknown source type shows a disconnect icon instead. When the
 * view is created, the host's toolbar is hidden.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import app.ongo.client.databinding.SessionSummaryProgressMediaBinding
import app.nav.args.SessionSummaryProgressMediaFragmentArgs
import life.ongo.android.app.utils.MediaSourceUtil

class SessionSummaryProgressMediaFragment : Fragment(), Player.EventListener {
  lateinit var binding: SessionSummaryProgressMediaBinding
  lateinit var exoPlayer: SimpleExoPlayer

  /**
   * sourceType picks the branch in onResume, and sourceUrl is either the image URL or the HLS
   * stream URL.
   */
  val args: SessionSummaryProgressMediaFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    OGApplication.getAppComponent()
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_session_summary_progress_media,
      container,
      false
    )
    // There is one player per view lifetime, and onDestroyView releases it. Being lateinit, it is
    // assumed that onCreateView ran first.
    exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The listener is detached, since onPlayerStateChanged touches the binding, which is gone after
    // this; the player built for this view is then released.
    exoPlayer.removeListener(this)
    exoPlayer.release()
  }

  override fun onResume() {
    super.onResume()
    // Any value other than these two strings, including null, falls into the disconnect-icon
    // branch.
    when (args.sourceType) {
      "og.photo" -> {
        Glide.with(binding.root.context)
          .asDrawable()
          .load(args.sourceUrl)
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(binding.image)
        // For photos the loader is hidden at once, without waiting for Glide to finish.
        binding.progressBar.visibility = View.GONE
      }
      "og.video" -> {
        // For a video with a null URL, nothing here runs: the player view stays hidden and the
        // loader keeps showing.
        args.sourceUrl?.let { sourceUrl ->
          val source = MediaSourceUtil.createHlsMediaSource(sourceUrl)
          with (binding.player) {
            visibility = View.VISIBLE
            player = exoPlayer
          }
          // Both flags being true means playback starts from the beginning with any previous state
          // cleared.
          exoPlayer.prepare(source, true, true)
          // Added after prepare, so the hiding logic in onPlayerStateChanged runs when the state
          // reaches ready.
          exoPlayer.addListener(this@SessionSummaryProgressMediaFragment)
          exoPlayer.setPlayWhenReady(true)
        }
      }
      else -> {
        binding.progressBar.visibility = View.GONE
        val image = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_wifi_disconnect)
        binding.image.scaleType = ImageView.ScaleType.CENTER
        binding.image.setImageDrawable(image)
      }
    }
  }

  /** Called when playWhenReady or the playback state changes.  */
  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    // Only the ready state is handled, so a later buffering or ended state does not bring the
    // loader back.
    if (playbackState == Player.STATE_READY) {
      // Player state is ready, lets hide the loader
      binding.image.visibility = View.GONE
      binding.progressBar.visibility = View.GONE
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // OGActivity is matched first and uses its own toolbar method. Any other AppCompatActivity
    // hides its action bar, and other hosts are left as they are.
    when (val activity = activity) {
      is OGActivity -> activity.setToolbarVisible(false)
      is AppCompatActivity -> activity.supportActionBar?.hide()
    }
  }


}
