/*
 * Creates a CommunitySearchViewModel on demand from two injected providers; nothing is cached, so
 * each get call returns a new instance.
 */
package app.community.search;

import app.community.paging.CommunitySearchFactory;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGCommunityRepository;

public final class CommunityPresenterFactory implements Provider {
   public final Provider<CommunitySearchFactory> sourceProvider;
   public final Provider<OGCommunityRepository> repositoryProvider;

   public CommunityPresenterFactory(Provider<CommunitySearchFactory> sourceProvider, Provider<OGCommunityRepository> repositoryProvider) {
      this.sourceProvider = sourceProvider;
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public Object get() {
      // Both dependencies are resolved at call time, so the view model gets whatever the providers
      // supply now, passed in constructor order: search factory first, then repository.
      CommunitySearchFactory searchFactory = this.sourceProvider.get();
      OGCommunityRepository repository = this.repositoryProvider.get();
      return new CommunitySearchViewModel(searchFactory, repository);
   }
}
