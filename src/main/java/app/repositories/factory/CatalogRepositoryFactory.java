/*
 * Supplies OGCatalogRepository objects for dependency injection through javax.inject.Provider.
 * Each get() asks the CatalogApi provider for an instance and builds a new repository from it.
 */
package app.repositories.factory;

import app.network.api.CatalogApi;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGCatalogRepository;

public final class CatalogRepositoryFactory implements Provider<OGCatalogRepository> {
    private final Provider<CatalogApi> catalogServiceProvider;

    public CatalogRepositoryFactory(Provider<CatalogApi> catalogServiceProvider) {
        this.catalogServiceProvider = catalogServiceProvider;
    }

    @Override
    public OGCatalogRepository get() {
        // The API is fetched here, not in the constructor, so the provider's own scoping decides
        // whether repositories share one API object.
        return newInstance(this.catalogServiceProvider.get());
    }

    public static CatalogRepositoryFactory create(Provider<CatalogApi> catalogServiceProvider) {
        return new CatalogRepositoryFactory(catalogServiceProvider);
    }

    public static OGCatalogRepository newInstance(CatalogApi catalogService) {
        return new OGCatalogRepository(catalogService);
    }
}
