/*
 * Supplies a HealthDataService proxy generated by the injected Retrofit, so its requests share
 * that instance's endpoint, OkHttp client and converters.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.HealthDataService;

public final class HealthDataServiceFactory implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * Each call fetches the Retrofit again, and create throws for a non-interface class.
   */
  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (HealthDataService) retrofitProvider.get().create(HealthDataService.class);
  }

  public HealthDataServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
