/*
 * Runs the videos of one lifecycle owner's screen. bind gives each player view one playback, and
 * refresh picks which playback plays in each bucket. Resume turns refresh on, pause halts every
 * playback, and destroy removes all playbacks and buckets and unlinks the manager from its group.
 */
package kohii.v1.core

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.MediaItem
import kohii.v1.media.VolumeInfo

/**
 * The playbacks of one screen. While the screen is resumed, the most visible video of each bucket
 * plays (when its controller lets it start) and the others pause; videos off screen give their
 * players back. Everything is released when the screen's lifecycle ends.
 */
class Manager(
  val kohii: Kohii,
  val group: Group,
  val lifecycleOwner: LifecycleOwner,
  val memoryMode: MemoryMode
) : LifecycleEventObserver {

  val buckets = mutableListOf<Bucket>()
  val playbacks = mutableListOf<Playback>()
  var volumeInfo = VolumeInfo(false, 1f)
    private set
  private var resumed = false

  init {
    lifecycleOwner.lifecycle.addObserver(this)
  }

  fun addBucket(view: View): Manager {
    // A root that is already registered is ignored, and returning this lets calls chain.
    if (buckets.none { it.root === view }) buckets.add(Bucket(this, view))
    return this
  }

  fun applyVolumeInfo(volumeInfo: VolumeInfo) {
    this.volumeInfo = volumeInfo
    buckets.forEach { it.applyVolumeInfo(volumeInfo) }
  }

  /** The bucket whose root is [container] or holds it. */
  fun findBucket(container: View): Bucket? {
    var view: Any? = container
    // The walk goes up through the parents and stops at the first parent that is not a View, or at
    // null.
    while (view is View) {
      buckets.firstOrNull { it.root === view }?.let { return it }
      view = view.parent
    }
    return null
  }

  fun bind(container: PlayerView, media: MediaItem, options: Binder.Options): Playback? {
    val bucket = findBucket(container) ?: return null
    // Each player view has one playback. The same media and tag return it unchanged; anything else
    // releases it before a new one is made.
    playbacks.firstOrNull { it.container === container }?.let {
      if (it.media == media && it.tag == options.tag) return it
      remove(it)
    }
    val playback = Playback(this, bucket, container, media, options, kohii.playerFactory)
    playbacks.add(playback)
    options.controller?.setupRenderer(playback, container)
    refresh()
    return playback
  }

  private fun remove(playback: Playback) {
    playbacks.remove(playback)
    playback.releasePlayer()
    playback.config.controller?.teardownRenderer(playback, playback.container)
  }

  fun refresh() {
    // Nothing runs until ON_RESUME sets resumed, so playbacks bound earlier wait for that event's
    // refresh.
    if (!resumed) return
    for (bucket in buckets) {
      val shown = playbacks.filter { it.bucket === bucket }.associateWith { it.visibleFraction() }
      // Suppose the threshold is 0.5 and the fractions are 0.3, 0.8 and 0. The 0.8 playback is
      // chosen. If every fraction is under the threshold, nothing is chosen, and on a tie the
      // earlier playback wins.
      val chosen = shown.filter { it.value >= kohii.config.threshold }.maxByOrNull { it.value }?.key
      shown.forEach { (playback, fraction) ->
        val controller = playback.config.controller
        when {
          // In that example, the playback at 0 gives its player back.
          fraction <= 0f -> playback.releasePlayer()
          playback === chosen -> {
            if (playback.config.preload) playback.prepare()
            // A null controller allows the start, since null != false. A user play overrides
            // canStart, and a user pause blocks the start.
            if (!playback.userPaused && (playback.userPlayed || controller?.canStart() != false)) playback.play()
          }
          else -> {
            if (playback.config.preload) playback.prepare()
            // The 0.3 playback pauses unless the user started it or its controller refuses.
            if (!playback.userPlayed && controller?.canPause() != false) playback.pause()
          }
        }
      }
    }
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_RESUME -> {
        resumed = true
        refresh()
      }
      Lifecycle.Event.ON_PAUSE -> {
        resumed = false
        // Every playback pauses here, user-started ones too.
        playbacks.forEach { it.pause() }
      }
      Lifecycle.Event.ON_DESTROY -> {
        // A copy is iterated because remove changes playbacks.
        playbacks.toList().forEach { remove(it) }
        buckets.forEach { it.detach() }
        buckets.clear()
        // The manager EngineUnstickManager gives for this owner leaves the group, and a group left
        // empty leaves kohii.
        EngineUnstickManager(lifecycleOwner)(group)?.let { group.managers.remove(it) }
        if (group.managers.isEmpty()) kohii.groups.remove(group)
      }
      else -> Unit
    }
  }
}
