package app.di;

import app.network.api.SystemUploadService;

/**
 * Every get() asks retrofitProvider again, so this service follows the base address of whichever
 * instance the provider hands back.
 */
public final class ExternalApiServiceFactory implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (SystemUploadService) e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", SystemUploadService.class,
        "retrofit.create(ExternalAPIService::class.java)");
  }

  public ExternalApiServiceFactory(AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
