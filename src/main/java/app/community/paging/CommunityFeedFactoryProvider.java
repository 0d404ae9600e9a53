/*
 * Supplies CommunityFeedFactory objects for javax.inject. get takes a repository from the wrapped
 * provider at call time and hands it to newInstance, so every get call builds a separate factory.
 */
package app.community.paging;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGCommunityRepository;

public final class CommunityFeedFactoryProvider implements Provider<CommunityFeedFactory> {
  private final Provider<OGCommunityRepository> communityRepositoryProvider;

  public CommunityFeedFactoryProvider(Provider<OGCommunityRepository> communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  @Override
  public CommunityFeedFactory get() {
    // The repository provider is queried on each call, and nothing is cached here, so two get
    // calls yield two factories.
    return newInstance(communityRepositoryProvider.get());
  }

  public static CommunityFeedFactoryProvider create(
      Provider<OGCommunityRepository> communityRepositoryProvider) {
    return new CommunityFeedFactoryProvider(communityRepositoryProvider);
  }

  public static CommunityFeedFactory newInstance(OGCommunityRepository communityRepository) {
    return new CommunityFeedFactory(communityRepository);
  }
}
