package app.community.paging;

import life.ongo.android.app.repositories.OGCommunityRepository;

public final class CommunityFeedFactoryProvider implements h.a.a {
  private final h.a.a<OGCommunityRepository> communityRepositoryProvider;

  public CommunityFeedFactoryProvider(h.a.a<OGCommunityRepository> communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  /**
   * Each call fetches the repository from its provider and returns a new factory. No instance is
   * cached here.
   */
  @Override
  public CommunityFeedFactory get() {
    return newInstance(communityRepositoryProvider.get());
  }

  public static CommunityFeedFactoryProvider create(
      h.a.a<OGCommunityRepository> communityRepositoryProvider) {
    return new CommunityFeedFactoryProvider(communityRepositoryProvider);
  }

  /**
   * Builds a factory directly, bypassing the provider.
   */
  public static CommunityFeedFactory newInstance(OGCommunityRepository communityRepository) {
    return new CommunityFeedFactory(communityRepository);
  }
}
