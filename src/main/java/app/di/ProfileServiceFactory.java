/*
 * Supplies a ProfileApi proxy generated from the interface by the injected Retrofit, so its calls
 * use that instance's base URL, client and converters.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import app.network.api.ProfileApi;

public final class ProfileServiceFactory implements Provider {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * The Retrofit is fetched again on every call; create throws if the class is not an interface.
   */
  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (ProfileApi) retrofitProvider.get().create(ProfileApi.class);
  }

  public ProfileServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
