/*
 * Builds OGResourceFileRepository objects for dependency injection from a ResourceFileApi provider
 * and a SystemUploadService provider. Each get() requests one object from each provider and passes
 * both to a new repository.
 */
package app.repositories.factory;

import app.network.api.ResourceFileApi;
import app.network.api.SystemUploadService;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGResourceFileRepository;

public final class ResourceFileRepositoryFactory implements Provider<OGResourceFileRepository> {
    private final Provider<ResourceFileApi> resourceFileServiceProvider;
    /**
     * Supplies the SystemUploadService that becomes the repository's second constructor argument.
     * Both providers are held without being called until get().
     */
    private final Provider<SystemUploadService> externalAPIServiceProvider;

    public ResourceFileRepositoryFactory(Provider<ResourceFileApi> resourceFileServiceProvider, Provider<SystemUploadService> externalAPIServiceProvider) {
        this.resourceFileServiceProvider = resourceFileServiceProvider;
        this.externalAPIServiceProvider = externalAPIServiceProvider;
    }

    @Override
    public OGResourceFileRepository get() {
        return newInstance(this.resourceFileServiceProvider.get(), this.externalAPIServiceProvider.get());
    }

    public static ResourceFileRepositoryFactory create(Provider<ResourceFileApi> resourceFileServiceProvider, Provider<SystemUploadService> externalAPIServiceProvider) {
        return new ResourceFileRepositoryFactory(resourceFileServiceProvider, externalAPIServiceProvider);
    }

    /**
     * Argument order must match the OGResourceFileRepository constructor: the API first, the
     * upload service second.
     */
    public static OGResourceFileRepository newInstance(ResourceFileApi resourceFileService, SystemUploadService externalAPIService) {
        return new OGResourceFileRepository(resourceFileService, externalAPIService);
    }
}
