// Stand-in for Kohii's engine core (kohii.v1.core, im.ene.kohii: not served for ExoPlayer 2.14).
// Only the types and members the project's Kohii classes and the community feed call; playback
// runs on ExoPlayer 2.14.2. Managers, groups and buckets are the project's (src/main/java/kohii/v1/core).
package kohii.v1.core

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.MediaItem
import kohii.v1.media.VolumeInfo

/** Engine-wide settings. */
class EngineConfig(val threshold: Float) {
  class Builder {
    /** Part of a video's area that must be on screen before the engine starts it. */
    var threshold = 0.65f

    fun build() = EngineConfig(threshold)
  }
}

/** Hands out players and takes them back. */
interface PlayerPool {
  fun acquirePlayer(): SimpleExoPlayer

  fun releasePlayer(player: Player)
}

/** Gives a renderer a player prepared with a media item, and takes it back. */
interface PlayerFactory<RENDERER : Any> {
  fun createPlayer(renderer: RENDERER, media: MediaItem): Player

  fun releasePlayer(renderer: RENDERER, player: Player)
}

/** A request to play [media] in a player view, with its options. */
class Binder(val engine: Kohii, val media: MediaItem) {

  class Options {
    @JvmField var tag: Any? = null
    /** Prepare the player as soon as the view shows, before it plays. */
    @JvmField var preload: Boolean = false
    @JvmField var repeatMode: Int = Player.REPEAT_MODE_OFF
    @JvmField var controller: Playback.Controller? = null
    @JvmField var artworkHintListener: Playback.ArtworkHintListener? = null
  }

  @JvmField val options = Options()

  /** Binds now, or once [container] is attached under a registered bucket. */
  fun bind(container: PlayerView) = engine.bind(this, container)
}

/** One media bound to one player view, in a bucket of a manager. */
class Playback(
  val manager: Manager,
  val bucket: Bucket,
  val container: PlayerView,
  val media: MediaItem,
  val config: Binder.Options,
  private val playerFactory: PlayerFactory<PlayerView>
) : Player.EventListener {

  interface Controller {
    /** Whether the engine may pause this playback when another one takes the screen. */
    fun canPause(): Boolean

    /** Whether the engine may start this playback when it comes into view. */
    fun canStart(): Boolean

    fun teardownRenderer(playback: Playback, renderer: Any?)

    fun setupRenderer(playback: Playback, renderer: Any?)
  }

  interface ArtworkHintListener {
    fun onArtworkHint(playback: Playback, shouldShow: Boolean, position: Long, state: Int)
  }

  val tag: Any? get() = config.tag

  var volumeInfo: VolumeInfo = bucket.volumeInfo
    set(value) {
      field = value
      applyVolume()
    }

  private var player: Player? = null
  /** Set when the user played or paused from the controls; the engine then leaves it so. */
  var userPlayed = false
    private set
  var userPaused = false
    private set

  fun prepare() {
    if (player != null) return
    player = playerFactory.createPlayer(container, media).also {
      it.repeatMode = config.repeatMode
      it.addListener(this)
    }
    applyVolume()
  }

  fun play() {
    prepare()
    player?.playWhenReady = true
  }

  fun pause() {
    player?.playWhenReady = false
  }

  fun userPlay() {
    userPlayed = true
    userPaused = false
    play()
  }

  fun userPause() {
    userPaused = true
    userPlayed = false
    pause()
  }

  /** Gives the player back; the playback prepares again when it is next shown. */
  fun releasePlayer() {
    val current = player ?: return
    current.removeListener(this)
    player = null
    playerFactory.releasePlayer(container, current)
    userPlayed = false
    userPaused = false
    config.artworkHintListener?.onArtworkHint(this, true, 0L, Player.STATE_IDLE)
  }

  /** Part of the view's area that is on screen, 0 when it is not shown. */
  fun visibleFraction(): Float {
    val rect = android.graphics.Rect()
    if (!container.isShown || container.width == 0 || container.height == 0 ||
        !container.getGlobalVisibleRect(rect)) return 0f
    return rect.width().toFloat() * rect.height() / (container.width.toFloat() * container.height)
  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    val current = player ?: return
    config.artworkHintListener?.onArtworkHint(
        this, !isPlaying, current.currentPosition, current.playbackState)
  }

  private fun applyVolume() {
    (player as? SimpleExoPlayer)?.volume = if (volumeInfo.mute) 0f else volumeInfo.volume
  }
}
