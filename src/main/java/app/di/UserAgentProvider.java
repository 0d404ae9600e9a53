/*
 * Produces the HTTP data source factory for ExoPlayer downloads, labelled with a user agent built
 * from a string resource; each get() builds a fresh factory, which AppComponent memoizes.
 */
package app.di;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import javax.inject.Provider;

import android.content.Context;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import java.util.Objects;

public final class UserAgentProvider implements Provider {
  public final Provider<Context> contextProvider;

  public final AndroidModule module;

  public UserAgentProvider(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // The module's only use here: a null module fails with a NullPointerException.
    Objects.requireNonNull(module);
    // User agent: app scheme followed by version and build number
    String userAgent = context.getString(R.string.custom_scheme) + "/v1.35.1 #1029";
    // The null second argument means no transfer listener is attached.
    return new DefaultHttpDataSourceFactory(userAgent, null);
  }
}
