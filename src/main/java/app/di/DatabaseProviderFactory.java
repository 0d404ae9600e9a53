/*
 * Wraps the injected Context in a new ExoDatabaseProvider on each call. That is ExoPlayer's SQLite
 * helper, which the download cache and manager factories here hand on to ExoPlayer.
 */
package app.di;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import javax.inject.Provider;

import android.content.Context;

public final class DatabaseProviderFactory implements Provider {
  public final AndroidModule module;

  public final Provider<Context> contextProvider;

  @Override
public Object get() {
    Context context = contextProvider.get();
    return new ExoDatabaseProvider(context);
  }

  public DatabaseProviderFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
}
