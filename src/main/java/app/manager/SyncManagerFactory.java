/*
 * Dependency-injection provider for OGSyncManager, building a new instance on every get() call. By
 * type, sessionApiProvider supplies the SessionDao, syncRepositoryProvider the SyncApi and
 * clockProvider the Moshi instance.
 */
package app.manager;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import app.dao.track.SessionDao;
import app.network.api.SyncApi;

import life.ongo.android.app.managers.OGSyncManager;

public final class SyncManagerFactory implements Provider {

  public final Provider<SessionDao> sessionApiProvider;
  public final Provider<SyncApi> syncRepositoryProvider;
  public final Provider<Moshi> clockProvider;

  public SyncManagerFactory(Provider<SessionDao> sessionApiProvider,
      Provider<SyncApi> syncRepositoryProvider,
      Provider<Moshi> clockProvider) {
    super();
    this.sessionApiProvider = sessionApiProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Each call builds a new OGSyncManager, passing SessionDao, SyncApi and Moshi in that order.
   */
  @Override
  public Object get() {
    return new OGSyncManager(this.sessionApiProvider.get(), this.syncRepositoryProvider.get(),
        this.clockProvider.get());
  }
}
