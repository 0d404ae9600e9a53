package app.di;

public final class MoshiConverterFactoryFactory implements h.a.a {
  public final NetworkModule module;

  public final h.a.a<e.i.a.a0> moshiProvider;

  @Override
public Object get() {
    e.i.a.a0 moshi = moshiProvider.get();
    // A new wrapper around the provided instance on every call; all three flags are passed as
    // false.
    return new p.b0.b.a(moshi, false, false, false);
  }

  public MoshiConverterFactoryFactory(NetworkModule module, h.a.a<e.i.a.a0> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }
}
