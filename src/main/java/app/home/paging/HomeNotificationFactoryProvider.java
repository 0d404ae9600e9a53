package app.home.paging;

import life.ongo.android.app.repositories.OGHomeRepository;

public final class HomeNotificationFactoryProvider implements h.a.a {
  private final h.a.a<OGHomeRepository> homeRepositoryProvider;

  public HomeNotificationFactoryProvider(h.a.a<OGHomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  /**
   * Returns a new factory per call. The repository is fetched from its provider each time, not
   * cached here.
   */
  @Override
  public HomeNotificationFactory get() {
    return newInstance(homeRepositoryProvider.get());
  }

  public static HomeNotificationFactoryProvider create(
      h.a.a<OGHomeRepository> homeRepositoryProvider) {
    return new HomeNotificationFactoryProvider(homeRepositoryProvider);
  }

  public static HomeNotificationFactory newInstance(OGHomeRepository homeRepository) {
    return new HomeNotificationFactory(homeRepository);
  }
}
