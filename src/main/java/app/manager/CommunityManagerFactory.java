/*
 * Dependency-injection provider that builds a new OGCommunityManager on each get() call from three
 * injected providers. Despite their names, apiProvider supplies the Moshi instance,
 * dataSourceProvider the CommunityService and cacheProvider the Settings.
 */
package app.manager;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import app.network.api.CommunityService;
import app.prefs.Settings;

import life.ongo.android.app.managers.OGCommunityManager;

public final class CommunityManagerFactory implements Provider {

  public final Provider<Moshi> apiProvider;
  public final Provider<CommunityService> dataSourceProvider;
  public final Provider<Settings> cacheProvider;

  public CommunityManagerFactory(Provider<Moshi> apiProvider, Provider<CommunityService> dataSourceProvider,
      Provider<Settings> cacheProvider) {
    super();
    this.apiProvider = apiProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    // Each provider is queried once per call, in constructor-argument order; the raw Provider type
    // means callers get an Object and must cast it.
    return new OGCommunityManager((Moshi) this.apiProvider.get(), (CommunityService) this.dataSourceProvider.get(),
        (Settings) this.cacheProvider.get());
  }
}
