/*
 * Supplies OGProfileRepository objects for dependency injection. The factory keeps a ProfileApi
 * provider, and on each get() it takes an API object from it and builds a new repository.
 */
package app.repositories.factory;

import app.network.api.ProfileApi;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGProfileRepository;

public final class ProfileRepositoryFactory implements Provider<OGProfileRepository> {
    private final Provider<ProfileApi> profileServiceProvider;

    public ProfileRepositoryFactory(Provider<ProfileApi> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public OGProfileRepository get() {
        return newInstance(this.profileServiceProvider.get());
    }

    /**
     * Only wraps the given provider; no ProfileApi is requested until get() runs.
     */
    public static ProfileRepositoryFactory create(Provider<ProfileApi> profileServiceProvider) {
        return new ProfileRepositoryFactory(profileServiceProvider);
    }

    public static OGProfileRepository newInstance(ProfileApi profileService) {
        return new OGProfileRepository(profileService);
    }
}
