package app.di;

import android.content.Context;

import com.readystatesoftware.chuck.ChuckInterceptor;

import java.util.concurrent.TimeUnit;

import app.network.interceptors.AuthTokenInterceptor;
import app.network.interceptors.ClientIdentifierInterceptor;
import app.network.interceptors.CommunityIdentifierInterceptor;
import app.network.interceptors.MultipartContentTypeInterceptor;

import life.ongo.android.app.interceptors.ClientVersionInterceptor;

public final class OkHttpClientFactory implements h.a.a {
  public final NetworkModule module;

  public final h.a.a<Context> contextProvider;

  @Override
public Object get() {
    // Each call builds a separate client with its own interceptor instances.
    Context context = contextProvider.get();
    m.b0.a builder = new m.b0.a();
    // Timeouts are in seconds: the first setter gets 15, the next two get 30.
    TimeUnit unit = TimeUnit.SECONDS;
    builder.b(15L, unit);
    builder.c(30L, unit);
    builder.e(30L, unit);
    builder.a(new AuthTokenInterceptor());
    builder.a(new ClientIdentifierInterceptor("YOUR_CLIENT_ID"));
    builder.a(new ClientVersionInterceptor(context));
    builder.a(new CommunityIdentifierInterceptor());
    builder.a(new MultipartContentTypeInterceptor());
    // ChuckInterceptor is registered last, after the auth, client, version, community and
    // multipart interceptors.
    builder.a(new ChuckInterceptor());
    return new m.b0(builder);
  }

  public OkHttpClientFactory(NetworkModule module, h.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
}
