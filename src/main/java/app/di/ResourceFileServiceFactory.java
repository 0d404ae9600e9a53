/*
 * Supplies a ResourceFileApi proxy that Retrofit generates, routing its calls through the injected
 * instance's base URL, client and converter.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.ResourceFileApi;

public final class ResourceFileServiceFactory implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * Each get asks the provider anew; create throws for a non-interface class.
   */
  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (ResourceFileApi) retrofitProvider.get().create(ResourceFileApi.class);
  }

  public ResourceFileServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
