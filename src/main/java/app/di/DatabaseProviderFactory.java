package app.di;

import android.content.Context;

/**
 * Each get() builds a new instance from the context, so callers wanting one shared copy must scope
 * this factory.
 */
public final class DatabaseProviderFactory implements h.a.a {
  public final AndroidModule module;

  public final h.a.a<Context> contextProvider;

  @Override
public Object get() {
    Context context = contextProvider.get();
    return new e.e.a.c.c1.b_2(context);
  }

  public DatabaseProviderFactory(AndroidModule module, h.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
}
