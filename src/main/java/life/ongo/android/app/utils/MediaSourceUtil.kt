/*
 * Builds ExoPlayer media sources from URL strings. Progressive media is read through
 * cacheDataSourceFactory, and HLS streams through a plain data source factory that sends a custom
 * user agent. cache and cacheDataSourceFactory are lateinit, so createCachedMediaSource throws if
 * it is called before they are assigned.
 */
package life.ongo.android.app.utils

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import life.ongo.android.app.OGApplication

object MediaSourceUtil {
    lateinit var cache: Cache
    lateinit var cacheDataSourceFactory: CacheDataSourceFactory

    /**
     * Built on the first HLS request, which reads the application context at that moment. An app
     * named "X" with versionName "3.1" on release "11" produces "X/3.1 (Linux;Android 11) "
     * followed by the ExoPlayer label.
     */
    val defaultDataSourceFactory by lazy {
        val context = OGApplication.appContext
        val applicationContext = context.getString(R.string.app_name)
        var packageVersion = "?"
        // If the package lookup fails, the version part of the user agent stays "?".
        try {
            val peerName = context.packageName
            packageVersion = context.packageManager.getPackageInfo(peerName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        val applicationName = applicationContext + "/" + packageVersion
        val versionFormat = " (Linux;Android %s) "
        val userAgentVersion = String.format(versionFormat, Build.VERSION.RELEASE)
        val userAgentExoVersion = "ExoPlayerLib/2.11.8"
        val fullUserAgent = applicationName + userAgentVersion + userAgentExoVersion
        DefaultDataSourceFactory(context, fullUserAgent)
    }

    fun createCachedMediaSource(url: String): MediaSource {
        val uri = Uri.parse(url)
        // Reads go through the cache factory, and progress is checked every 1048576 bytes loaded.
        return ProgressiveMediaSource.Factory(cacheDataSourceFactory, DefaultExtractorsFactory())
            .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
            .setContinueLoadingCheckIntervalBytes(1048576)
            .createMediaSource(uri)
    }

    fun createHlsMediaSource(url: String): MediaSource {
        // HLS playlists and segments bypass the cache.
        return HlsMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(url))
    }
}
