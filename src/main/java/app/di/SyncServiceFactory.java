package app.di;

import app.network.api.SyncApi;

/**
 * Each get() builds the service from the provider's current retrofit instance and its base
 * address.
 */
public final class SyncServiceFactory implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (SyncApi) e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", SyncApi.class,
        "retrofit.create(SyncService::class.java)");
  }

  public SyncServiceFactory(AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
