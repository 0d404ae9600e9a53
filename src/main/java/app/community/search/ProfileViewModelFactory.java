/*
 * Returns a new ProfileViewModel on each get call, built from the profile repository and the
 * timeline paging data source factory.
 */
package app.community.search;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGProfileRepository;
import life.ongo.android.app.viewmodels.ProfileViewModel;

import app.profile.paging.ProfileTimelineDataSourceFactory;

public final class ProfileViewModelFactory implements Provider {
   public final Provider<ProfileTimelineDataSourceFactory> dataProvider;
   public final Provider<OGProfileRepository> repositoryProvider;

   public ProfileViewModelFactory(Provider<OGProfileRepository> repositoryProvider, Provider<ProfileTimelineDataSourceFactory> dataProvider) {
      this.repositoryProvider = repositoryProvider;
      this.dataProvider = dataProvider;
   }

   @Override
   public Object get() {
      // The repository goes first and the timeline factory second, the same order the constructor
      // takes them in.
      return new ProfileViewModel(this.repositoryProvider.get(), this.dataProvider.get());
   }
}
