/*
 * Assembles a CommunityViewModel from five injected providers: the feed, post-detail and
 * question-detail paging factories, the community repository and SecurePreferences. Each get call
 * resolves all five and constructs a new view model, so no instance is shared between calls.
 */
package app.community.search;

import app.prefs.SecurePreferences;

import app.community.paging.CommunityFeedFactory;
import app.community.paging.CommunityPostDetailFactory;
import app.community.paging.CommunityQuestionDetailFactory;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGCommunityRepository;
import life.ongo.android.app.viewmodels.CommunityViewModel;

public final class CommunityViewModelFactory implements Provider {
   /**
    * Field names do not follow their types: actionsProvider supplies the question-detail factory,
    * dataProvider the post-detail factory and stateProvider the feed factory.
    */
   public final Provider<CommunityQuestionDetailFactory> actionsProvider;
   public final Provider<CommunityPostDetailFactory> dataProvider;
   public final Provider<OGCommunityRepository> repositoryProvider;
   public final Provider<CommunityFeedFactory> stateProvider;
   public final Provider<SecurePreferences> useCaseProvider;

   public CommunityViewModelFactory(Provider<CommunityFeedFactory> stateProvider, Provider<CommunityPostDetailFactory> dataProvider, Provider<CommunityQuestionDetailFactory> actionsProvider, Provider<OGCommunityRepository> repositoryProvider, Provider<SecurePreferences> useCaseProvider) {
      this.stateProvider = stateProvider;
      this.dataProvider = dataProvider;
      this.actionsProvider = actionsProvider;
      this.repositoryProvider = repositoryProvider;
      this.useCaseProvider = useCaseProvider;
   }

   @Override
   public Object get() {
      // Argument order must stay feed, post detail, question detail, repository, preferences to
      // match the CommunityViewModel constructor.
      return new CommunityViewModel(this.stateProvider.get(), this.dataProvider.get(), this.actionsProvider.get(), this.repositoryProvider.get(), this.useCaseProvider.get());
   }
}
