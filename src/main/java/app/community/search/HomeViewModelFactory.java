/*
 * Produces a fresh HomeViewModel on each get call, combining a HomeNotificationFactory with the
 * OGHomeRepository.
 */
package app.community.search;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGHomeRepository;
import life.ongo.android.app.viewmodels.HomeViewModel;

import app.home.paging.HomeNotificationFactory;

public final class HomeViewModelFactory implements Provider {
   public final Provider<OGHomeRepository> repositoryProvider;
   public final Provider<HomeNotificationFactory> stateProvider;

   public HomeViewModelFactory(Provider<HomeNotificationFactory> stateProvider, Provider<OGHomeRepository> repositoryProvider) {
      this.stateProvider = stateProvider;
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public Object get() {
      // The notification factory is passed first and the repository second, following the
      // constructor rather than the field declaration order.
      return new HomeViewModel(this.stateProvider.get(), this.repositoryProvider.get());
   }
}
