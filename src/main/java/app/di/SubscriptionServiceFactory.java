/*
 * Supplies a SubscriptionApi proxy generated by the injected Retrofit; its calls use that
 * instance's base URL, client and converters.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.SubscriptionApi;

public final class SubscriptionServiceFactory implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * Each get asks the provider again; create throws if the class is not an interface.
   */
  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (SubscriptionApi) retrofitProvider.get().create(SubscriptionApi.class);
  }

  public SubscriptionServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
