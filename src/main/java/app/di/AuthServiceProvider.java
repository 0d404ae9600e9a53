package app.di;

import app.network.api.AuthService;

/**
 * Supplies AuthService from the shared Retrofit provider. Each get() reads retrofitProvider
 * afresh.
 */
public final class AuthServiceProvider implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  public AuthServiceProvider(
      AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", AuthService.class,
        "retrofit.create(AuthService::class.java)");
  }
}
