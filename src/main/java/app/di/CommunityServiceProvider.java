/*
 * Supplies CommunityService from Retrofit; each get() calls create on the shared Retrofit again,
 * so AppComponent's DoubleCheck wrap is what keeps a single proxy.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.CommunityService;

public final class CommunityServiceProvider implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CommunityServiceProvider(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return retrofitProvider.get().create(CommunityService.class);
  }
}
