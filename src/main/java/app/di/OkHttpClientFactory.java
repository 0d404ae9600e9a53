/*
 * Builds an OkHttpClient with fixed timeouts and a chain of interceptors. In order, they handle
 * the auth token, client identifier, client version, community identifier and multipart content
 * type, then Chuck records traffic. A new client is built on each get.
 */
package app.di;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import android.content.Context;

import com.readystatesoftware.chuck.ChuckInterceptor;

import java.util.concurrent.TimeUnit;

import app.network.interceptors.AuthTokenInterceptor;
import app.network.interceptors.ClientIdentifierInterceptor;
import app.network.interceptors.CommunityIdentifierInterceptor;
import app.network.interceptors.MultipartContentTypeInterceptor;

import life.ongo.android.app.interceptors.ClientVersionInterceptor;

public final class OkHttpClientFactory implements Provider {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  @Override
public Object get() {
    Context context = contextProvider.get();
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    // Connecting gives up after 15 seconds, and any single read or write after 30. A stalled call
    // then fails with an exception instead of hanging.
    builder.connectTimeout(15L, unit);
    builder.readTimeout(30L, unit);
    builder.writeTimeout(30L, unit);
    // OkHttp runs application interceptors in the order added, and each sees the request as
    // changed by those before it. ChuckInterceptor comes last, so it records requests after all of
    // these.
    builder.addInterceptor(new AuthTokenInterceptor());
    builder.addInterceptor(new ClientIdentifierInterceptor("YOUR_CLIENT_ID"));
    builder.addInterceptor(new ClientVersionInterceptor(context));
    builder.addInterceptor(new CommunityIdentifierInterceptor());
    builder.addInterceptor(new MultipartContentTypeInterceptor());
    builder.addInterceptor(new ChuckInterceptor(context));
    return builder.build();
  }

  public OkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
}
