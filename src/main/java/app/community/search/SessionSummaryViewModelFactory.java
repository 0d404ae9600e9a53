/*
 * Creates a SessionSummaryViewModel on each get call from the session data repository and the
 * health data repository, both resolved when get runs.
 */
package app.community.search;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGHealthDataRepository;
import life.ongo.android.app.repositories.SessionDataRepository;
import life.ongo.android.app.viewmodels.SessionSummaryViewModel;

public final class SessionSummaryViewModelFactory implements Provider {
   public final Provider<OGHealthDataRepository> healthRepositoryProvider;
   public final Provider<SessionDataRepository> sessionRepositoryProvider;

   public SessionSummaryViewModelFactory(Provider<SessionDataRepository> sessionRepositoryProvider, Provider<OGHealthDataRepository> healthRepositoryProvider) {
      this.sessionRepositoryProvider = sessionRepositoryProvider;
      this.healthRepositoryProvider = healthRepositoryProvider;
   }

   @Override
   public Object get() {
      // The session repository comes first and the health repository second, matching the
      // constructor rather than the field declaration order.
      return new SessionSummaryViewModel(this.sessionRepositoryProvider.get(), this.healthRepositoryProvider.get());
   }
}
