package app.di;

import app.network.api.ResourceFileApi;

/**
 * Each get() requests the retrofit instance again, and the service inherits the base address that
 * instance was built with.
 */
public final class ResourceFileServiceFactory implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (ResourceFileApi) e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", ResourceFileApi.class,
        "retrofit.create(ResourceFileService::class.java)");
  }

  public ResourceFileServiceFactory(AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
