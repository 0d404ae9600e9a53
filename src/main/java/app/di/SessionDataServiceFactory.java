/*
 * Supplies a SessionApi proxy created by the injected Retrofit, so session requests share its
 * endpoint, HTTP client and Moshi converter.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.SessionApi;

public final class SessionDataServiceFactory implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * The Retrofit is fetched again on each call; create throws for a non-interface class.
   */
  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (SessionApi) retrofitProvider.get().create(SessionApi.class);
  }

  public SessionDataServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
