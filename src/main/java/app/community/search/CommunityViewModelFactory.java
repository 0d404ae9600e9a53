package app.community.search;

import app.prefs.SecurePreferences;

import app.community.paging.CommunityFeedFactory;
import app.community.paging.CommunityPostDetailFactory;
import app.community.paging.CommunityQuestionDetailFactory;

import h.a.a;

import life.ongo.android.app.repositories.OGCommunityRepository;
import life.ongo.android.app.viewmodels.CommunityViewModel;

/**
 * Builds a new CommunityViewModel on each get(), asking each of the five providers once per call.
 */
public final class CommunityViewModelFactory implements a {
   public final a<CommunityQuestionDetailFactory> actionsProvider;
   public final a<CommunityPostDetailFactory> dataProvider;
   public final a<OGCommunityRepository> repositoryProvider;
   public final a<CommunityFeedFactory> stateProvider;
   public final a<SecurePreferences> useCaseProvider;

   public CommunityViewModelFactory(a<CommunityFeedFactory> stateProvider, a<CommunityPostDetailFactory> dataProvider, a<CommunityQuestionDetailFactory> actionsProvider, a<OGCommunityRepository> repositoryProvider, a<SecurePreferences> useCaseProvider) {
      this.stateProvider = stateProvider;
      this.dataProvider = dataProvider;
      this.actionsProvider = actionsProvider;
      this.repositoryProvider = repositoryProvider;
      this.useCaseProvider = useCaseProvider;
   }

   @Override
   public Object get() {
      // Arguments follow the constructor's parameter order: feed, post detail, question detail,
      // repository, preferences. This is not the order in which the fields are declared.
      return new CommunityViewModel(this.stateProvider.get(), this.dataProvider.get(), this.actionsProvider.get(), this.repositoryProvider.get(), this.useCaseProvider.get());
   }
}
