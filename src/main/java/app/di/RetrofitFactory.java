/*
 * Builds a Retrofit instance from the injected OkHttpClient, the Moshi converter factory and the
 * endpoint stored in Settings. It logs the endpoint at debug level before building, and a fresh
 * instance is made on each get.
 */
package app.di;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import app.prefs.Settings;
import timber.log.Timber;

public final class RetrofitFactory implements Provider {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public final Provider<Settings> prefsUtilProvider;

  @Override
public Object get() {
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    MoshiConverterFactory moshiConverterFactory = moshiConverterFactoryProvider.get();
    Settings prefsUtil = prefsUtilProvider.get();
    // This is read on every call. A Retrofit built after the endpoint setting changes uses the new
    // URL, while ones built earlier keep the old one.
    String url = prefsUtil.getEndpoint();
    Timber.d("Endpoint: " + url);
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.client(okHttpClient);
    builder.baseUrl(url);
    builder.addConverterFactory(moshiConverterFactory);
    Retrofit retrofit = builder.build();
    return retrofit;
  }

  public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<Settings> prefsUtilProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }
}
