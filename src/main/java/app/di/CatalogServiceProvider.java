package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.CatalogApi;

/**
 * Supplies CatalogApi from the shared Retrofit provider. Each get() reads retrofitProvider
 * afresh.
 */
public final class CatalogServiceProvider implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CatalogServiceProvider(
      AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return retrofitProvider.get().create(CatalogApi.class);
  }
}
