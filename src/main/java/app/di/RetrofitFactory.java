package app.di;

import app.prefs.Settings;

public final class RetrofitFactory implements h.a.a {
  public final NetworkModule module;

  public final h.a.a<m.b0> okHttpClientProvider;

  public final h.a.a<p.b0.b.a> moshiConverterFactoryProvider;

  public final h.a.a<Settings> prefsUtilProvider;

  @Override
public Object get() {
    m.b0 okHttpClient = okHttpClientProvider.get();
    p.b0.b.a moshiConverterFactory = moshiConverterFactoryProvider.get();
    Settings prefsUtil = prefsUtilProvider.get();
    // The base address is read once here, so a value changed in Settings later only applies to a
    // newly built instance.
    String url = prefsUtil.getUserId();
    q.a.a.a("Endpoint: " + url);
    p.w.b_2 builder = new p.w.b_2();
    builder.b = okHttpClient;
    builder.a(url);
    // The converter is added after the client and base address, and it is the only converter
    // registered.
    builder.d.add(moshiConverterFactory);
    p.w retrofit = builder.b();
    return retrofit;
  }

  public RetrofitFactory(NetworkModule module, h.a.a<m.b0> okHttpClientProvider,
      h.a.a<p.b0.b.a> moshiConverterFactoryProvider,
      h.a.a<Settings> prefsUtilProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.prefsUtilProvider = prefsUtilProvider;
  }
}
