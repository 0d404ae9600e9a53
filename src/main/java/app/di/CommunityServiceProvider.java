package app.di;

import app.network.api.CommunityService;

/**
 * Supplies CommunityService from the shared Retrofit provider. Each get() reads retrofitProvider
 * afresh.
 */
public final class CommunityServiceProvider implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  public CommunityServiceProvider(
      AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", CommunityService.class,
        "retrofit.create(CommunityService::class.java)");
  }
}
