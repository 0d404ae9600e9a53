/*
 * Builds the app's Moshi instance. It registers date-time and pair adapters, a single-to-array
 * factory, five polymorphic adapters read from static fields of PolymorphicTypeAdapters, and
 * reflective support for Kotlin classes. Each get yields a new Moshi with the same set of
 * adapters.
 */
package app.di;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import javax.inject.Provider;

import app.client.android.core.json.SingleToArrayAdapterFactory;
import app.serialization.PolymorphicTypeAdapters;

import life.ongo.android.app.models.adapters.PairDoubleAdapter;
import life.ongo.android.app.models.adapters.ZonedDateTimeAdapter;

public final class MoshiFactory implements Provider {
  public final NetworkModule module;

  @Override
public Object get() {
    Moshi.Builder builder = new Moshi.Builder();
    builder.add(new ZonedDateTimeAdapter());
    builder.add(SingleToArrayAdapterFactory.INSTANCE);
    // Reads the shared adapters holder; the value itself is not used.
    PolymorphicTypeAdapters adapters = PolymorphicTypeAdapters.instance;
    builder.add(PolymorphicTypeAdapters.syncTypeAdapter);
    builder.add(PolymorphicTypeAdapters.homeScreenCardMediaAdapter);
    builder.add(PolymorphicTypeAdapters.communityFeedAdapter);
    builder.add(PolymorphicTypeAdapters.searchResultAdapter);
    builder.add(PolymorphicTypeAdapters.profileTimelineAdapter);
    builder.add(new PairDoubleAdapter());
    // Moshi tries adapters in the order they were added, and the first match wins. This reflective
    // fallback goes last; placed earlier, it would claim types that the custom adapters above are
    // meant to handle.
    builder.add(new KotlinJsonAdapterFactory());
    return builder.build();
  }

  public MoshiFactory(NetworkModule module) {
    this.module = module;
  }
}
