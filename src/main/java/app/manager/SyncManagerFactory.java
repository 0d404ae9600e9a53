package app.manager;

import e.i.a.a0;

import app.dao.track.SessionDao;
import app.network.api.SyncApi;

import life.ongo.android.app.managers.OGSyncManager;

/**
 * Providers are stored, not resolved, so nothing is created until get() is called.
 */
public final class SyncManagerFactory implements h.a.a {

  public final h.a.a<SessionDao> sessionApiProvider;
  public final h.a.a<SyncApi> syncRepositoryProvider;
  public final h.a.a<a0> clockProvider;

  public SyncManagerFactory(h.a.a<SessionDao> sessionApiProvider,
      h.a.a<SyncApi> syncRepositoryProvider,
      h.a.a<a0> clockProvider) {
    super();
    this.sessionApiProvider = sessionApiProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Each call builds a new OGSyncManager, passing SessionDao, SyncApi and a0 in that order.
   */
  @Override
  public Object get() {
    return new OGSyncManager(this.sessionApiProvider.get(), this.syncRepositoryProvider.get(),
        this.clockProvider.get());
  }
}
