/*
 * Supplies a SyncApi proxy built by Retrofit.create, sending its requests through the injected
 * instance's base URL, client and converter.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.SyncApi;

public final class SyncServiceFactory implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * The Retrofit is fetched anew on every call; a non-interface class makes create throw.
   */
  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (SyncApi) retrofitProvider.get().create(SyncApi.class);
  }

  public SyncServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
