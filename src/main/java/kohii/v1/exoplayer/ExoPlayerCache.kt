package kohii.v1.exoplayer

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The video cache shared by all of Kohii's players, made on first use in the app's cache folder.
 */
object ExoPlayerCache {

  private const val CACHE_SIZE = 64L * 1024 * 1024

  val cacheSingleton = CacheHolder { context ->
    SimpleCache(
        File(context.cacheDir, "cydarel"),
        LeastRecentlyUsedCacheEvictor(CACHE_SIZE),
        ExoDatabaseProvider(context)
    )
  }

  class CacheHolder(private val create: (Context) -> Cache) {
    @Volatile private var cache: Cache? = null

    fun get(context: Context): Cache =
      cache ?: synchronized(this) { cache ?: create(context.applicationContext).also { cache = it } }
  }
}
