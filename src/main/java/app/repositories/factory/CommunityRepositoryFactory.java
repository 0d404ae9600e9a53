/*
 * Builds OGCommunityRepository objects on demand for dependency injection. create stores a
 * CommunityService provider, and each get() pulls a service from it and passes it to newInstance.
 */
package app.repositories.factory;

import app.network.api.CommunityService;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGCommunityRepository;

public final class CommunityRepositoryFactory implements Provider<OGCommunityRepository> {
    private final Provider<CommunityService> communityServiceProvider;

    public CommunityRepositoryFactory(Provider<CommunityService> communityServiceProvider) {
        this.communityServiceProvider = communityServiceProvider;
    }

    @Override
    public OGCommunityRepository get() {
        return newInstance(this.communityServiceProvider.get());
    }

    public static CommunityRepositoryFactory create(Provider<CommunityService> communityServiceProvider) {
        return new CommunityRepositoryFactory(communityServiceProvider);
    }

    /**
     * Calls the constructor directly, so it can build a repository from an existing service
     * without any Provider.
     */
    public static OGCommunityRepository newInstance(CommunityService communityService) {
        return new OGCommunityRepository(communityService);
    }
}
