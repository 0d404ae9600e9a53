/*
 * Supplies a HomeService proxy built by Retrofit.create. Its methods turn into HTTP calls against
 * the injected Retrofit's base URL using its client and converter.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.HomeService;

public final class HomeServiceFactory implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (HomeService) retrofitProvider.get().create(HomeService.class);
  }

  public HomeServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
