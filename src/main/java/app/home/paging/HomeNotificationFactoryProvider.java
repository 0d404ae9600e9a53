/*
 * Supplies HomeNotificationFactory objects for javax.inject. get asks the wrapped provider for a
 * home repository at call time and passes it to newInstance.
 */
package app.home.paging;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGHomeRepository;

public final class HomeNotificationFactoryProvider implements Provider<HomeNotificationFactory> {
  private final Provider<OGHomeRepository> homeRepositoryProvider;

  public HomeNotificationFactoryProvider(Provider<OGHomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeNotificationFactory get() {
    // The repository provider is queried on each call and nothing is cached, so every get returns
    // a separate factory.
    return newInstance(homeRepositoryProvider.get());
  }

  public static HomeNotificationFactoryProvider create(
      Provider<OGHomeRepository> homeRepositoryProvider) {
    return new HomeNotificationFactoryProvider(homeRepositoryProvider);
  }

  public static HomeNotificationFactory newInstance(OGHomeRepository homeRepository) {
    return new HomeNotificationFactory(homeRepository);
  }
}
