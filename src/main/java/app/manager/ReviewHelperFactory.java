/*
 * Dependency-injection provider that wraps the injected Context in a new ReviewPrompter on every
 * get() call.
 */
package app.manager;

import javax.inject.Provider;

import android.content.Context;

public final class ReviewHelperFactory implements Provider {

  public final Provider<Context> contextProvider;

  public ReviewHelperFactory(Provider<Context> contextProvider) {
    super();
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new ReviewPrompter(this.contextProvider.get());
  }
}
