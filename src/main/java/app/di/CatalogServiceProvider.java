package app.di;

import app.network.api.CatalogService;

/**
 * Supplies CatalogService from the shared Retrofit provider. Each get() reads retrofitProvider
 * afresh.
 */
public final class CatalogServiceProvider implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  public CatalogServiceProvider(
      AppModule module,
      h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", CatalogService.class,
        "retrofit.create(CatalogService::class.java)");
  }
}
