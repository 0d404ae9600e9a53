/*
 * Assembles an ExoPlayer DownloadManager from four injected parts: the Context, the
 * ExoDatabaseProvider where download state is recorded, the SimpleCache that receives downloaded
 * bytes, and the HTTP data source factory that fetches them. Each get resolves every dependency
 * first, then constructs the manager.
 */
package app.di;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import javax.inject.Provider;

import android.content.Context;

public final class DownloadManagerFactory implements Provider {
  public final AndroidModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ExoDatabaseProvider> databaseProvider;

  public final Provider<SimpleCache> downloadCacheProvider;

  public final Provider<DefaultHttpDataSourceFactory> dataSourceFactoryProvider;

  @Override
public Object get() {
    Context context = contextProvider.get();
    ExoDatabaseProvider dbProvider = databaseProvider.get();
    SimpleCache downloadCache = downloadCacheProvider.get();
    DefaultHttpDataSourceFactory dataSourceFactory = dataSourceFactoryProvider.get();
    // Nothing is cached here, so two calls give two separate managers over whatever database and
    // cache the providers return at that moment.
    return new DownloadManager(context, dbProvider, downloadCache, dataSourceFactory);
  }

  public DownloadManagerFactory(AndroidModule module, Provider<Context> contextProvider,
      Provider<ExoDatabaseProvider> databaseProvider, Provider<SimpleCache> downloadCacheProvider,
      Provider<DefaultHttpDataSourceFactory> dataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }
}
