package app.community.search;

import h.a.a;

import life.ongo.android.app.repositories.OGHomeRepository;
import life.ongo.android.app.viewmodels.HomeViewModel;

import app.home.paging.HomeNotificationFactory;

/**
 * Builds a new HomeViewModel on each get(), asking each provider once per call.
 */
public final class HomeViewModelFactory implements a {
   public final a<OGHomeRepository> repositoryProvider;
   public final a<HomeNotificationFactory> stateProvider;

   public HomeViewModelFactory(a<HomeNotificationFactory> stateProvider, a<OGHomeRepository> repositoryProvider) {
      this.stateProvider = stateProvider;
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public Object get() {
      // The notification factory goes first and the repository second, as the view model's
      // constructor takes them.
      return new HomeViewModel(this.stateProvider.get(), this.repositoryProvider.get());
   }
}
