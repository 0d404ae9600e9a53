package app.di;

import app.network.api.HomeService;

/**
 * The service is created afresh on each get() from whatever retrofit instance the provider
 * returns.
 */
public final class HomeServiceFactory implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (HomeService) e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", HomeService.class,
        "retrofit.create(HomeService::class.java)");
  }

  public HomeServiceFactory(AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
