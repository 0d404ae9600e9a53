package app.community.search;

import h.a.a;

import life.ongo.android.app.repositories.OGHealthDataRepository;
import life.ongo.android.app.repositories.SessionDataRepository;
import life.ongo.android.app.viewmodels.SessionSummaryViewModel;

/**
 * Builds a new SessionSummaryViewModel on each get(), asking each provider once per call.
 */
public final class SessionSummaryViewModelFactory implements a {
   public final a<OGHealthDataRepository> healthRepositoryProvider;
   public final a<SessionDataRepository> sessionRepositoryProvider;

   public SessionSummaryViewModelFactory(a<SessionDataRepository> sessionRepositoryProvider, a<OGHealthDataRepository> healthRepositoryProvider) {
      this.sessionRepositoryProvider = sessionRepositoryProvider;
      this.healthRepositoryProvider = healthRepositoryProvider;
   }

   @Override
   public Object get() {
      // The session repository goes first and the health repository second, as the view model's
      // constructor takes them.
      return new SessionSummaryViewModel(this.sessionRepositoryProvider.get(), this.healthRepositoryProvider.get());
   }
}
