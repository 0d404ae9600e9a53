package app.manager;

import app.dao.track.SessionDao;
import app.downloads.SessionDownloadDataSource;
import app.prefs.Settings;

import life.ongo.android.app.managers.OGSessionManager;
import life.ongo.android.app.managers.OGSyncManager;
import life.ongo.android.app.repositories.OGCatalogRepository;
import life.ongo.android.app.repositories.OGTrackVariableRepository;
import life.ongo.android.app.repositories.SessionDataRepository;
import life.ongo.android.app.utils.OGConditionUtil;

/**
 * Holds eight providers only; building this factory resolves none of them, so no dependency is
 * created until get() is called.
 */
public final class SessionManagerFactory implements h.a.a {

  public final h.a.a<OGConditionUtil> conditionUtilProvider;
  public final h.a.a<OGTrackVariableRepository> trackVariableRepositoryProvider;
  public final h.a.a<OGCatalogRepository> catalogRepositoryProvider;
  public final h.a.a<SessionDataRepository> sessionDataRepositoryProvider;
  public final h.a.a<OGSyncManager> syncManagerProvider;
  public final h.a.a<SessionDao> sessionApiProvider;
  public final h.a.a<Settings> localCacheProvider;
  public final h.a.a<SessionDownloadDataSource> featureFlagProvider;

  /**
   * Arguments are stored as given; each provider's type fixes its slot in the OGSessionManager
   * constructor, so keep this order aligned with that constructor.
   */
  public SessionManagerFactory(h.a.a<OGConditionUtil> conditionUtilProvider,
      h.a.a<OGTrackVariableRepository> trackVariableRepositoryProvider,
      h.a.a<OGCatalogRepository> catalogRepositoryProvider,
      h.a.a<SessionDataRepository> sessionDataRepositoryProvider,
      h.a.a<OGSyncManager> syncManagerProvider, h.a.a<SessionDao> sessionApiProvider,
      h.a.a<Settings> localCacheProvider,
      h.a.a<SessionDownloadDataSource> featureFlagProvider) {
    super();
    this.conditionUtilProvider = conditionUtilProvider;
    this.trackVariableRepositoryProvider = trackVariableRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.localCacheProvider = localCacheProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public Object get() {
    // Every call resolves all eight providers and builds a new OGSessionManager, so whether
    // instances are shared depends on the providers and on callers of get(), not on this class.
    return new OGSessionManager(this.conditionUtilProvider.get(),
        this.trackVariableRepositoryProvider.get(), this.catalogRepositoryProvider.get(),
        this.sessionDataRepositoryProvider.get(), this.syncManagerProvider.get(),
        this.sessionApiProvider.get(), this.localCacheProvider.get(),
        this.featureFlagProvider.get());
  }
}
