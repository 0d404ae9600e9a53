package app.di;

import app.network.api.SubscriptionApi;

/**
 * The service is created per get() call from whichever retrofit instance the provider returns,
 * inheriting its base address.
 */
public final class SubscriptionServiceFactory implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (SubscriptionApi) e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", SubscriptionApi.class,
        "retrofit.create(SubscriptionService::class.java)");
  }

  public SubscriptionServiceFactory(AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
