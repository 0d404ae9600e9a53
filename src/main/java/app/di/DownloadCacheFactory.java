package app.di;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import javax.inject.Provider;

import android.content.Context;

import java.io.File;

/**
 * The cache object over the media_downloads folder in the app cache directory, which the system may
 * clear when storage runs low. SimpleCache allows one instance per folder in a process, so a rebuilt
 * component (after an endpoint change) gets the same one.
 */
public final class DownloadCacheFactory implements Provider {
  public final AndroidModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ExoDatabaseProvider> databaseProvider;

  private static File folder;

  private static SimpleCache cache;

  @Override
public Object get() {
    Context context = contextProvider.get();
    ExoDatabaseProvider dbProvider = databaseProvider.get();
    File file = new File(context.getCacheDir(), "media_downloads");
    if (!file.equals(folder)) {
      cache = new SimpleCache(file, new NoOpCacheEvictor(), dbProvider);
      folder = file;
    }
    return cache;
  }

  public DownloadCacheFactory(AndroidModule module, Provider<Context> contextProvider,
      Provider<ExoDatabaseProvider> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }
}
