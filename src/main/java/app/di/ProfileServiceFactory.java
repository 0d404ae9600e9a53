package app.di;

import app.network.api.ProfileApi;

/**
 * A new service is created per get() call, bound to the base address of the provided retrofit
 * instance.
 */
public final class ProfileServiceFactory implements h.a.a {
  public final AppModule module;

  public final h.a.a<p.w> retrofitProvider;

  @Override
public Object get() {
    // Creates the service interface from the Retrofit instance.
    return (ProfileApi) e.a.b.a.a.m0(module, retrofitProvider.get(), "retrofit", ProfileApi.class,
        "retrofit.create(ProfileService::class.java)");
  }

  public ProfileServiceFactory(AppModule module, h.a.a<p.w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
