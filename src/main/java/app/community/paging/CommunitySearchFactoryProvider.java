package app.community.paging;

import life.ongo.android.app.repositories.OGCommunityRepository;

public final class CommunitySearchFactoryProvider implements h.a.a {
  private final h.a.a<OGCommunityRepository> communityRepositoryProvider;

  public CommunitySearchFactoryProvider(h.a.a<OGCommunityRepository> communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  /**
   * Builds a separate factory per call, each with its own params and data source. The repository
   * comes from the provider each time.
   */
  @Override
  public CommunitySearchFactory get() {
    return newInstance(communityRepositoryProvider.get());
  }

  public static CommunitySearchFactoryProvider create(
      h.a.a<OGCommunityRepository> communityRepositoryProvider) {
    return new CommunitySearchFactoryProvider(communityRepositoryProvider);
  }

  public static CommunitySearchFactory newInstance(OGCommunityRepository communityRepository) {
    return new CommunitySearchFactory(communityRepository);
  }
}
