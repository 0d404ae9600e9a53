package app.di;

import app.network.api.HealthDataService;

/**
 * Every get() pulls the retrofit instance from its provider again, so the service shares that
 * instance's base address.
 */
public final class HealthDataServiceFactory implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (HealthDataService) e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", HealthDataService.class,
        "retrofit.create(HealthDataService::class.java)");
  }

  public HealthDataServiceFactory(AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
