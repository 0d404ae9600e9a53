/*
 * Supplies a WorkoutDataService proxy that Retrofit generates from the interface. Its calls run
 * through the base URL, HTTP client and converters of the Retrofit that the provider returns.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.WorkoutDataService;

public final class DataWorkoutRunServiceFactory implements Provider {
  public final AppModule module;

  /**
   * This provider is asked again on every get and never stored, and Retrofit.create throws if the
   * class given is not an interface.
   */
  public final Provider<Retrofit> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (WorkoutDataService) retrofitProvider.get().create(WorkoutDataService.class);
  }

  public DataWorkoutRunServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
