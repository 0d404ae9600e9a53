/*
 * Injection provider for ProfileTimelineDataSourceFactory; create and newInstance are static
 * helpers, and get combines a fresh repository lookup with newInstance.
 */
package app.profile.paging;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGProfileRepository;

public final class ProfileTimelineDataSourceFactoryProvider implements Provider<ProfileTimelineDataSourceFactory> {
    private final Provider<OGProfileRepository> profileRepositoryProvider;

    public ProfileTimelineDataSourceFactoryProvider(Provider<OGProfileRepository> profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static ProfileTimelineDataSourceFactoryProvider create(Provider<OGProfileRepository> profileRepositoryProvider) {
        return new ProfileTimelineDataSourceFactoryProvider(profileRepositoryProvider);
    }

    public static ProfileTimelineDataSourceFactory newInstance(OGProfileRepository profileRepository) {
        return new ProfileTimelineDataSourceFactory(profileRepository);
    }

    @Override
    public ProfileTimelineDataSourceFactory get() {
        // Each get builds a new factory, and since the factory reads OGUser's current user id in
        // its constructor, the id is the one current when get runs.
        return newInstance(this.profileRepositoryProvider.get());
    }
}
