package app.manager;

import e.i.a.a0;

import app.network.api.CommunityService;
import app.prefs.Settings;

import life.ongo.android.app.managers.OGCommunityManager;

/**
 * Providers are stored, not resolved, so nothing is created until get() is called.
 */
public final class CommunityManagerFactory implements h.a.a {

  public final h.a.a<a0> apiProvider;
  public final h.a.a<CommunityService> dataSourceProvider;
  public final h.a.a<Settings> cacheProvider;

  public CommunityManagerFactory(h.a.a<a0> apiProvider, h.a.a<CommunityService> dataSourceProvider,
      h.a.a<Settings> cacheProvider) {
    super();
    this.apiProvider = apiProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Each call fetches all three providers and builds a new OGCommunityManager.
   */
  @Override
  public Object get() {
    return new OGCommunityManager((a0) this.apiProvider.get(), (CommunityService) this.dataSourceProvider.get(),
        (Settings) this.cacheProvider.get());
  }
}
