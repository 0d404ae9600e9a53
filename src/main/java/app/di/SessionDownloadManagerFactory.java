package app.di;

import life.ongo.android.app.downloads.OGSessionDownloadManager;

/**
 * Passes the provider's manager straight through with no null check, so its scope and lifetime
 * come from that provider.
 */
public final class SessionDownloadManagerFactory implements h.a.a {
  public final AndroidModule module;

  public final h.a.a<OGSessionDownloadManager> sessionDownloadManagerProvider;

  @Override
public Object get() {
    OGSessionDownloadManager manager = sessionDownloadManagerProvider.get();
    return manager;
  }

  public SessionDownloadManagerFactory(AndroidModule module,
      h.a.a<OGSessionDownloadManager> sessionDownloadManagerProvider) {
    this.module = module;
    this.sessionDownloadManagerProvider = sessionDownloadManagerProvider;
  }
}
