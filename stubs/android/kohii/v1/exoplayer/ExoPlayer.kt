// Stand-in for Kohii's ExoPlayer bridge (kohii.v1.exoplayer, im.ene.kohii: not served for
// ExoPlayer 2.14). Only the types and members the project's Kohii classes and the community
// feed call; the work is done by ExoPlayer 2.14.2.
package kohii.v1.exoplayer

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import kohii.v1.core.Playback
import kohii.v1.core.PlayerFactory
import kohii.v1.core.PlayerPool
import kohii.v1.media.MediaItem

interface BandwidthMeterFactory {
  fun createBandwidthMeter(context: Context): BandwidthMeter
}

interface TrackSelectorFactory {
  fun createDefaultTrackSelector(context: Context): DefaultTrackSelector
}

interface LoadControlFactory {
  fun createLoadControl(): LoadControl
}

/** How players are built; it also makes their bandwidth meter, track selector and load control. */
class PlayerConfig(
  val enableDecoderFallback: Boolean = false,
  val allowedVideoJoiningTimeMs: Long = DefaultRenderersFactory.DEFAULT_ALLOWED_VIDEO_JOINING_TIME_MS,
  val extensionRendererMode: Int = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF,
  val mediaCodecSelector: MediaCodecSelector = MediaCodecSelector.DEFAULT,
  /** One selector for every player when set; otherwise each player gets its own. */
  val trackSelector: DefaultTrackSelector? = null,
  val cache: Cache? = null,
  val dataSourceFactory: DataSource.Factory? = null
) : BandwidthMeterFactory, TrackSelectorFactory, LoadControlFactory {

  override fun createBandwidthMeter(context: Context): BandwidthMeter =
    DefaultBandwidthMeter.getSingletonInstance(context)

  override fun createDefaultTrackSelector(context: Context) = DefaultTrackSelector(context)

  override fun createLoadControl(): LoadControl = DefaultLoadControl()
}

/** Builds players and keeps a few idle ones for reuse. */
class ExoPlayerProvider(
  context: Context,
  private val trackSelector: DefaultTrackSelector?,
  private val bandwidthMeterFactory: BandwidthMeterFactory,
  private val trackSelectorFactory: TrackSelectorFactory,
  private val loadControlFactory: LoadControlFactory,
  private val renderersFactory: RenderersFactory
) : PlayerPool {

  private val context = context.applicationContext
  private val idle = ArrayDeque<SimpleExoPlayer>()

  override fun acquirePlayer(): SimpleExoPlayer = idle.removeFirstOrNull()
      ?: SimpleExoPlayer.Builder(context, renderersFactory)
          .setTrackSelector(trackSelector ?: trackSelectorFactory.createDefaultTrackSelector(context))
          .setLoadControl(loadControlFactory.createLoadControl())
          .setBandwidthMeter(bandwidthMeterFactory.createBandwidthMeter(context))
          .build()

  override fun releasePlayer(player: Player) {
    player.stop()
    player.clearMediaItems()
    if (player is SimpleExoPlayer && idle.size < MAX_IDLE) idle.addLast(player) else player.release()
  }

  private companion object {
    const val MAX_IDLE = 2
  }
}

/** Makes the media source that plays a media item. */
interface MediaSourceFactoryProvider {
  fun createMediaSource(media: MediaItem): MediaSource
}

/** HLS streams read from [upstream]; other files read through [cache], filled from [dataSourceFactory]. */
class CachingMediaSourceFactory(
  private val upstream: DataSource.Factory,
  private val dataSourceFactory: DataSource.Factory,
  private val cache: Cache
) : MediaSourceFactoryProvider {

  override fun createMediaSource(media: MediaItem): MediaSource {
    val item = com.google.android.exoplayer2.MediaItem.fromUri(media.uri)
    return if (Util.inferContentType(media.uri) == C.TYPE_HLS) {
      HlsMediaSource.Factory(upstream).createMediaSource(item)
    } else {
      val cached = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory)
      ProgressiveMediaSource.Factory(cached).createMediaSource(item)
    }
  }
}

/** Reads local and network addresses, the network ones over [httpDataSourceFactory]. */
class PlayerDataSourceFactory(context: Context, httpDataSourceFactory: HttpDataSource.Factory) :
  DataSource.Factory by DefaultDataSourceFactory(context, httpDataSourceFactory)

/** Gives player views players from [playerPool], prepared with a media source for the item. */
class ExoPlayerFactory(
  private val playerPool: PlayerPool,
  private val mediaSourceFactoryProvider: MediaSourceFactoryProvider
) : PlayerFactory<PlayerView> {

  override fun createPlayer(renderer: PlayerView, media: MediaItem): Player {
    val player = playerPool.acquirePlayer()
    player.setMediaSource(mediaSourceFactoryProvider.createMediaSource(media))
    player.prepare()
    renderer.player = player
    return player
  }

  override fun releasePlayer(renderer: PlayerView, player: Player) {
    if (renderer.player === player) renderer.player = null
    playerPool.releasePlayer(player)
  }
}

/** Routes the play and pause buttons of a player view through its playback. */
class PlaybackControlDispatcher(private val playback: Playback) : DefaultControlDispatcher() {

  override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
    if (playWhenReady) playback.userPlay() else playback.userPause()
    return true
  }
}
