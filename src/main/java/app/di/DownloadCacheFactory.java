package app.di;

import android.content.Context;

import java.io.File;

/**
 * Each call creates a new cache object over the media_downloads folder in the app cache directory,
 * which the system may clear when storage runs low.
 */
public final class DownloadCacheFactory implements h.a.a {
  public final AndroidModule module;

  public final h.a.a<Context> contextProvider;

  public final h.a.a<e.e.a.c.c1.b_2> databaseProvider;

  @Override
public Object get() {
    Context context = contextProvider.get();
    e.e.a.c.c1.b_2 dbProvider = databaseProvider.get();
    File file = new File(context.getCacheDir(), "media_downloads");
    return new e.e.a.c.o1.b0.u(file, new e.e.a.c.o1.b0.s(), dbProvider);
  }

  public DownloadCacheFactory(AndroidModule module, h.a.a<Context> contextProvider,
      h.a.a<e.e.a.c.c1.b_2> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }
}
