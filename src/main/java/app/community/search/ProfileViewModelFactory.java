package app.community.search;

import h.a.a;

import life.ongo.android.app.repositories.OGProfileRepository;
import life.ongo.android.app.viewmodels.ProfileViewModel;

import app.profile.paging.ProfileTimelineDataSourceFactory;

/**
 * Builds a new ProfileViewModel on each get(), asking each provider once per call.
 */
public final class ProfileViewModelFactory implements a {
   public final a<ProfileTimelineDataSourceFactory> dataProvider;
   public final a<OGProfileRepository> repositoryProvider;

   public ProfileViewModelFactory(a<OGProfileRepository> repositoryProvider, a<ProfileTimelineDataSourceFactory> dataProvider) {
      this.repositoryProvider = repositoryProvider;
      this.dataProvider = dataProvider;
   }

   @Override
   public Object get() {
      // The repository goes before the timeline factory, matching the view model's parameter
      // order.
      return new ProfileViewModel(this.repositoryProvider.get(), this.dataProvider.get());
   }
}
