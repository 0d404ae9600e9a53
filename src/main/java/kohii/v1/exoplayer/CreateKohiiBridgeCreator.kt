/*
 * Builds an ExoPlayerFactory from a PlayerConfig. An HTTP user agent is derived from the app's
 * version name, then renderers and a player provider are configured from the config. Network and
 * data sources are then combined with a cache into a caching media source factory.
 */
package kohii.v1.exoplayer

import android.content.Context
import android.os.Build


import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

class CreateKohiiBridgeCreator(
  private val config: PlayerConfig,
  private val context: Context
) : (Context) -> ExoPlayerFactory {

  override fun invoke(appContext: Context): ExoPlayerFactory {
    // Generate a user-agent value to be used with the Http client.
    val versionName = try {
      val pn = appContext.packageName
      appContext.packageManager.getPackageInfo(pn, 0).versionName
    } catch (e: Exception) {
      // ignored.
      "?"
    }
    // E.g. version 3.1 on Android 10: "Cydarel, v1.2.0.2011008/3.1 (Linux;Android 10)
    // ExoPlayerLib/2.11.8".
    val userAgent =
      "Cydarel, v1.2.0.2011008/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.11.8"
    // A HTTP data source factory, which is used for network related tasks.
    val httpDataSourceFactory = DefaultHttpDataSourceFactory(userAgent, null)

    val renderersFactory = DefaultRenderersFactory(appContext)
        .setEnableDecoderFallback(config.enableDecoderFallback)
        .setAllowedVideoJoiningTimeMs(config.allowedVideoJoiningTimeMs)
        .setExtensionRendererMode(config.extensionRendererMode)
        .setMediaCodecSelector(config.mediaCodecSelector)

    // The config itself serves as the bandwidth meter, track selector and load control factory.
    val playerProvider = ExoPlayerProvider(
        context = appContext,
        trackSelector = config.trackSelector,
        bandwidthMeterFactory = config,
        trackSelectorFactory = config,
        loadControlFactory = config,
        renderersFactory = renderersFactory
    )

    // A cache set in the config wins; otherwise the shared cache is looked up with the
    // constructor's context, not the invoked appContext.
    val cache = config.cache ?: ExoPlayerCache.cacheSingleton.get(context)
    val dataSourceFactory =
      config.dataSourceFactory ?: PlayerDataSourceFactory(appContext, httpDataSourceFactory)
    // The HTTP-backed default factory and the chosen data source factory are both wrapped with the
    // same cache.
    val mediaSourceFactory = CachingMediaSourceFactory(
        DefaultDataSourceFactory(appContext, httpDataSourceFactory), dataSourceFactory, cache)
    return ExoPlayerFactory(playerProvider, mediaSourceFactory)
  }
}
