/*
 * Rebinds an OGSessionDownloadManager. get returns exactly the instance the injected provider
 * yields, so any sharing or scoping comes from that provider, not from here.
 */
package app.di;

import javax.inject.Provider;

import life.ongo.android.app.downloads.OGSessionDownloadManager;

public final class SessionDownloadManagerFactory implements Provider {
  public final AndroidModule module;

  public final Provider<OGSessionDownloadManager> sessionDownloadManagerProvider;

  @Override
public Object get() {
    OGSessionDownloadManager manager = sessionDownloadManagerProvider.get();
    return manager;
  }

  public SessionDownloadManagerFactory(AndroidModule module,
      Provider<OGSessionDownloadManager> sessionDownloadManagerProvider) {
    this.module = module;
    this.sessionDownloadManagerProvider = sessionDownloadManagerProvider;
  }
}
