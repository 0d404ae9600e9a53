package app.di;

import app.network.api.SessionApi;

/**
 * Each get() creates the service from the current retrofit instance, so it shares that instance's
 * base address and client.
 */
public final class SessionDataServiceFactory implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (SessionApi) e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", SessionApi.class,
        "retrofit.create(SessionDataService::class.java)");
  }

  public SessionDataServiceFactory(AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
