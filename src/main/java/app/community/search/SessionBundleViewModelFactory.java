/*
 * Builds a SessionBundleViewModel around the injected OGSessionManager; because get creates a new
 * instance on each call, bundle caches are not shared between instances.
 */
package app.community.search;

import javax.inject.Provider;

import life.ongo.android.app.managers.OGSessionManager;

public final class SessionBundleViewModelFactory implements Provider {
   public final Provider<OGSessionManager> sessionManagerProvider;

   public SessionBundleViewModelFactory(Provider<OGSessionManager> sessionManagerProvider) {
      this.sessionManagerProvider = sessionManagerProvider;
   }

   @Override
   public Object get() {
      return new SessionBundleViewModel(this.sessionManagerProvider.get());
   }
}
