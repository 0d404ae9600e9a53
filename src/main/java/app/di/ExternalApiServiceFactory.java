/*
 * Supplies a SystemUploadService proxy created by the injected Retrofit, so requests use that
 * instance's base URL, client and Moshi converter.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.SystemUploadService;

public final class ExternalApiServiceFactory implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * The Retrofit is fetched anew on each get; create throws if the class is not an interface.
   */
  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (SystemUploadService) retrofitProvider.get().create(SystemUploadService.class);
  }

  public ExternalApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
