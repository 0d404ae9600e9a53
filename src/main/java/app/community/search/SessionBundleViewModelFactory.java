package app.community.search;

import h.a.a;

import life.ongo.android.app.managers.OGSessionManager;

public final class SessionBundleViewModelFactory implements a {
   public final a<OGSessionManager> sessionManagerProvider;

   public SessionBundleViewModelFactory(a<OGSessionManager> sessionManagerProvider) {
      this.sessionManagerProvider = sessionManagerProvider;
   }

   @Override
   public Object get() {
      // Builds a new SessionBundleViewModel on each get() with the provided session manager.
      return new SessionBundleViewModel(this.sessionManagerProvider.get());
   }
}
