package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.AuthApi;

/**
 * Supplies AuthApi from the shared Retrofit provider. Each get() reads retrofitProvider
 * afresh.
 */
public final class AuthServiceProvider implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public AuthServiceProvider(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return retrofitProvider.get().create(AuthApi.class);
  }
}
