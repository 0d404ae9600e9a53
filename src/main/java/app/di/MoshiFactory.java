package app.di;

import app.client.android.core.json.SingleToArrayAdapterFactory;
import app.serialization.PolymorphicTypeAdapters;

import life.ongo.android.app.models.adapters.PairDoubleAdapter;
import life.ongo.android.app.models.adapters.ZonedDateTimeAdapter;

public final class MoshiFactory implements h.a.a {
  public final NetworkModule module;

  @Override
public Object get() {
    // A fresh builder and fresh adapter objects on every call, while the polymorphic adapters are
    // shared static fields.
    e.i.a.a0.a builder = new e.i.a.a0.a();
    builder.b(new ZonedDateTimeAdapter());
    builder.a(SingleToArrayAdapterFactory.INSTANCE);
    // Reads the shared adapters holder; the value itself is not used.
    PolymorphicTypeAdapters adapters = PolymorphicTypeAdapters.INSTANCE;
    // Keep the registration order: these come after the date and single-to-array adapters and
    // before the pair adapter.
    builder.a(PolymorphicTypeAdapters.syncTypeAdapter);
    builder.a(PolymorphicTypeAdapters.homeScreenCardMediaAdapter);
    builder.a(PolymorphicTypeAdapters.communityFeedAdapter);
    builder.a(PolymorphicTypeAdapters.searchResultAdapter);
    builder.a(PolymorphicTypeAdapters.profileTimelineAdapter);
    builder.b(new PairDoubleAdapter());
    builder.a(new e.i.a.f0.a.b_2());
    return new e.i.a.a0(builder);
  }

  public MoshiFactory(NetworkModule module) {
    this.module = module;
  }
}
