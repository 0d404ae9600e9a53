/*
 * Provides OGHomeRepository objects for dependency injection. On every get() it asks the stored
 * HomeService provider for a service and wraps it in a new repository.
 */
package app.repositories.factory;

import app.network.api.HomeService;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGHomeRepository;

public final class HomeRepositoryFactory implements Provider<OGHomeRepository> {
    private final Provider<HomeService> homeServiceProvider;

    public HomeRepositoryFactory(Provider<HomeService> homeServiceProvider) {
        this.homeServiceProvider = homeServiceProvider;
    }

    @Override
    public OGHomeRepository get() {
        return newInstance(this.homeServiceProvider.get());
    }

    public static HomeRepositoryFactory create(Provider<HomeService> homeServiceProvider) {
        return new HomeRepositoryFactory(homeServiceProvider);
    }

    /**
     * Static path for building a repository from a ready HomeService. get() uses it, and it can be
     * called without a Provider.
     */
    public static OGHomeRepository newInstance(HomeService homeService) {
        return new OGHomeRepository(homeService);
    }
}
