package app.di;

import app.network.api.WorkoutDataService;

/**
 * Every get() fetches the retrofit instance from its provider again, so the service uses whatever
 * base address that instance holds.
 */
public final class DataWorkoutRunServiceFactory implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (WorkoutDataService) e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", WorkoutDataService.class,
        "retrofit.create(DataWorkoutRunService::class.java)");
  }

  public DataWorkoutRunServiceFactory(AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
