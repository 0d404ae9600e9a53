package life.ongo.android.app.utils

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.rudderstack.android.sdk.core.R
import e.e.a.c.e1.m_2
import e.e.a.c.f1.f_2
import e.e.a.c.k1.c0
import e.e.a.c.k1.g0
import e.e.a.c.o1.b0.e_2
import e.e.a.c.o1.q_2
import e.e.a.c.o1.t
import life.ongo.android.app.OGApplication

object MediaSourceUtil {
    /**
     * Both must be assigned before createCachedMediaSource is first called. Reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cache: Cache
    lateinit var cacheDataSourceFactory: e_2

    /**
     * Built on the first HLS request and then reused. It reads the application context, so the
     * application must be set up by then.
     */
    private val defaultDataSourceFactory by lazy {
        val context = OGApplication.getHelper()
        val applicationContext = context.getString(R.string.app_name)
        var packageVersion = "?"
        try {
            val peerName = context.packageName
            packageVersion = context.packageManager.getPackageInfo(peerName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // If the package lookup failed, the version stays "?". Example agent: "App/1.4
        // (Linux;Android 10) ExoPlayerLib/2.11.8".
        val applicationName = applicationContext + "/" + packageVersion
        val versionFormat = " (Linux;Android %s) "
        val userAgentVersion = String.format(versionFormat, Build.VERSION.RELEASE)
        val userAgentExoVersion = "ExoPlayerLib/2.11.8"
        val fullUserAgent = applicationName + userAgentVersion + userAgentExoVersion
        q_2(context, fullUserAgent)
    }

    fun createCachedMediaSource(url: String): c0 {
        val uri = Uri.parse(url)
        return g0(uri, cacheDataSourceFactory, f_2(), m_2.a_4, t(), null, 1048576, null)
    }

    fun createHlsMediaSource(url: String): c0 {
        return HlsMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(url))
    }
}
