/*
 * Supplies CommunityPostDetailFactory objects for javax.inject. get pulls a repository from the
 * wrapped provider and passes it to newInstance, so each call returns a new factory with default
 * params and no callback set.
 */
package app.community.paging;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGCommunityRepository;

public final class CommunityPostDetailFactoryProvider implements Provider<CommunityPostDetailFactory> {
  private final Provider<OGCommunityRepository> communityRepositoryProvider;

  public CommunityPostDetailFactoryProvider(Provider<OGCommunityRepository> communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  @Override
  public CommunityPostDetailFactory get() {
    // The repository provider is asked on each call. The resulting factory is not cached, so its
    // params and callback are not shared between get calls.
    return newInstance(communityRepositoryProvider.get());
  }

  public static CommunityPostDetailFactoryProvider create(
      Provider<OGCommunityRepository> communityRepositoryProvider) {
    return new CommunityPostDetailFactoryProvider(communityRepositoryProvider);
  }

  public static CommunityPostDetailFactory newInstance(OGCommunityRepository communityRepository) {
    return new CommunityPostDetailFactory(communityRepository);
  }
}
