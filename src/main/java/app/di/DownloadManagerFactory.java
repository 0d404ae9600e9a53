package app.di;

import android.content.Context;

public final class DownloadManagerFactory implements h.a.a {
  public final AndroidModule module;

  public final h.a.a<Context> contextProvider;

  public final h.a.a<e.e.a.c.c1.b_2> databaseProvider;

  public final h.a.a<e.e.a.c.o1.b0.u> downloadCacheProvider;

  public final h.a.a<e.e.a.c.o1.s> dataSourceFactoryProvider;

  @Override
public Object get() {
    // Each dependency comes from its own provider, fetched in this order before construction.
    Context context = contextProvider.get();
    e.e.a.c.c1.b_2 dbProvider = databaseProvider.get();
    e.e.a.c.o1.b0.u downloadCache = downloadCacheProvider.get();
    e.e.a.c.o1.s dataSourceFactory = dataSourceFactoryProvider.get();
    // If those providers are unscoped, the database provider given here is a different instance
    // from the one inside the download cache.
    return new e.e.a.c.i1.k_2(context, dbProvider, downloadCache, dataSourceFactory);
  }

  public DownloadManagerFactory(AndroidModule module, h.a.a<Context> contextProvider,
      h.a.a<e.e.a.c.c1.b_2> databaseProvider, h.a.a<e.e.a.c.o1.b0.u> downloadCacheProvider,
      h.a.a<e.e.a.c.o1.s> dataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }
}
