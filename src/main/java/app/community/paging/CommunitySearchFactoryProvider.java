/*
 * Supplies CommunitySearchFactory objects for javax.inject. get draws a repository from the
 * wrapped provider when called and passes it to newInstance, so each call builds a new factory
 * with default search params.
 */
package app.community.paging;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGCommunityRepository;

public final class CommunitySearchFactoryProvider implements Provider<CommunitySearchFactory> {
  private final Provider<OGCommunityRepository> communityRepositoryProvider;

  public CommunitySearchFactoryProvider(Provider<OGCommunityRepository> communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  @Override
  public CommunitySearchFactory get() {
    // No factory is cached here, so params set on one returned factory do not carry over to the
    // next.
    return newInstance(communityRepositoryProvider.get());
  }

  public static CommunitySearchFactoryProvider create(
      Provider<OGCommunityRepository> communityRepositoryProvider) {
    return new CommunitySearchFactoryProvider(communityRepositoryProvider);
  }

  public static CommunitySearchFactory newInstance(OGCommunityRepository communityRepository) {
    return new CommunitySearchFactory(communityRepository);
  }
}
