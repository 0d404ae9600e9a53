package app.di;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class MoshiConverterFactoryFactory implements Provider {
  public final NetworkModule module;

  public final Provider<Moshi> moshiProvider;

  @Override
public Object get() {
    Moshi moshi = moshiProvider.get();
    // A new wrapper around the provided instance on every call; lenient, failOnUnknown and
    // serializeNulls all stay off.
    return MoshiConverterFactory.create(moshi);
  }

  public MoshiConverterFactoryFactory(NetworkModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }
}
