package app.manager;

import android.content.Context;

public final class ReviewHelperFactory implements h.a.a {

  public final h.a.a<Context> contextProvider;

  public ReviewHelperFactory(h.a.a<Context> contextProvider) {
    super();
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new ReviewPrompter from the provider's current Context.
   */
  @Override
  public Object get() {
    return new ReviewPrompter(this.contextProvider.get());
  }
}
