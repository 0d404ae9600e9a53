package app.di;

import android.content.Context;

public final class FusedLocationClientFactory implements h.a.a {
  public final LocationModule locationModule;

  public final h.a.a<Context> contextProvider;

  @Override
public Object get() {
    Context context = contextProvider.get();
    // Reads the shared location API constant; the value itself is not used.
    e.e.a.f.d.k.a<e.e.a.f.d.k.a.d_2.c_2> api = e.e.a.f.h.e_2.a;
    // A new client is created on every call from the provided context, so callers needing one
    // shared client must scope this factory.
    return new e.e.a.f.h.b_2(context);
  }

  public FusedLocationClientFactory(LocationModule locationModule, h.a.a<Context> contextProvider) {
    this.locationModule = locationModule;
    this.contextProvider = contextProvider;
  }
}
