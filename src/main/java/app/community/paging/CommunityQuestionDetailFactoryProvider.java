/*
 * Supplies CommunityQuestionDetailFactory objects for javax.inject. get obtains a repository from
 * the wrapped provider at call time and passes it to newInstance, so each call yields a new
 * factory with default params and no question-update callback.
 */
package app.community.paging;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGCommunityRepository;

public final class CommunityQuestionDetailFactoryProvider implements Provider<CommunityQuestionDetailFactory> {
  private final Provider<OGCommunityRepository> communityRepositoryProvider;

  public CommunityQuestionDetailFactoryProvider(
      Provider<OGCommunityRepository> communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  @Override
  public CommunityQuestionDetailFactory get() {
    // Nothing is cached, so separate get calls never share a factory or its params.
    return newInstance(communityRepositoryProvider.get());
  }

  public static CommunityQuestionDetailFactoryProvider create(
      Provider<OGCommunityRepository> communityRepositoryProvider) {
    return new CommunityQuestionDetailFactoryProvider(communityRepositoryProvider);
  }

  public static CommunityQuestionDetailFactory newInstance(
      OGCommunityRepository communityRepository) {
    return new CommunityQuestionDetailFactory(communityRepository);
  }
}
