/*
 * Builds OGHealthDataRepository objects for dependency injection from two providers, one for the
 * HealthDataService and one for the OGResourceFileRepository. Both are stored at construction but
 * only read when get() runs. Each call therefore asks both providers again and creates a new
 * repository.
 */
package app.repositories.factory;

import app.network.api.HealthDataService;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGHealthDataRepository;
import life.ongo.android.app.repositories.OGResourceFileRepository;

public final class HealthDataRepositoryFactory implements Provider<OGHealthDataRepository> {
    private final Provider<HealthDataService> healthDataServiceProvider;
    private final Provider<OGResourceFileRepository> resourceFileRepositoryProvider;

    public HealthDataRepositoryFactory(Provider<HealthDataService> healthDataServiceProvider, Provider<OGResourceFileRepository> resourceFileRepositoryProvider) {
        this.healthDataServiceProvider = healthDataServiceProvider;
        this.resourceFileRepositoryProvider = resourceFileRepositoryProvider;
    }

    @Override
    public OGHealthDataRepository get() {
        // Java evaluates arguments left to right, so the service provider is called before the
        // resource-file provider. The pair is passed to newInstance in the constructor's parameter
        // order.
        return newInstance(this.healthDataServiceProvider.get(), this.resourceFileRepositoryProvider.get());
    }

    public static HealthDataRepositoryFactory create(Provider<HealthDataService> healthDataServiceProvider, Provider<OGResourceFileRepository> resourceFileRepositoryProvider) {
        return new HealthDataRepositoryFactory(healthDataServiceProvider, resourceFileRepositoryProvider);
    }

    public static OGHealthDataRepository newInstance(HealthDataService healthDataService, OGResourceFileRepository resourceFileRepository) {
        return new OGHealthDataRepository(healthDataService, resourceFileRepository);
    }
}
