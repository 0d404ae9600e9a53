/*
 * Dependency-injection provider that assembles an OGSessionManager from eight injected providers
 * each time get() is called. It holds no other state and caches nothing, so each call yields a new
 * manager. The field names do not all match what they supply: sessionApiProvider gives a
 * SessionDao, localCacheProvider gives Settings, and featureFlagProvider gives a
 * SessionDownloadDataSource.
 */
package app.manager;

import javax.inject.Provider;

import app.dao.track.SessionDao;
import app.downloads.SessionDownloadDataSource;
import app.prefs.Settings;

import life.ongo.android.app.managers.OGSessionManager;
import life.ongo.android.app.managers.OGSyncManager;
import life.ongo.android.app.repositories.OGCatalogRepository;
import life.ongo.android.app.repositories.OGTrackVariableRepository;
import life.ongo.android.app.repositories.SessionDataRepository;
import life.ongo.android.app.utils.OGConditionUtil;

public final class SessionManagerFactory implements Provider {

  public final Provider<OGConditionUtil> conditionUtilProvider;
  public final Provider<OGTrackVariableRepository> trackVariableRepositoryProvider;
  public final Provider<OGCatalogRepository> catalogRepositoryProvider;
  public final Provider<SessionDataRepository> sessionDataRepositoryProvider;
  public final Provider<OGSyncManager> syncManagerProvider;
  /**
   * Supplies the SessionDao, passed sixth to the manager.
   */
  public final Provider<SessionDao> sessionApiProvider;
  public final Provider<Settings> localCacheProvider;
  /**
   * Supplies the SessionDownloadDataSource, the last constructor argument.
   */
  public final Provider<SessionDownloadDataSource> featureFlagProvider;

  public SessionManagerFactory(Provider<OGConditionUtil> conditionUtilProvider,
      Provider<OGTrackVariableRepository> trackVariableRepositoryProvider,
      Provider<OGCatalogRepository> catalogRepositoryProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider,
      Provider<OGSyncManager> syncManagerProvider, Provider<SessionDao> sessionApiProvider,
      Provider<Settings> localCacheProvider,
      Provider<SessionDownloadDataSource> featureFlagProvider) {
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
    // Java evaluates arguments left to right, so the providers are called in this order;
    // reordering fields or parameters must keep this list matching the OGSessionManager
    // constructor, since several positions are distinguished only by type. With a raw Provider,
    // the caller receives Object and must cast.
    return new OGSessionManager(this.conditionUtilProvider.get(),
        this.trackVariableRepositoryProvider.get(), this.catalogRepositoryProvider.get(),
        this.sessionDataRepositoryProvider.get(), this.syncManagerProvider.get(),
        this.sessionApiProvider.get(), this.localCacheProvider.get(),
        this.featureFlagProvider.get());
  }
}
