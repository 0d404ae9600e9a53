package app.profile.paging;

import life.ongo.android.app.repositories.OGProfileRepository;

/**
 * Builds ProfileTimelineDataSourceFactory instances from a repository provider.
 */
public final class ProfileTimelineDataSourceFactoryProvider implements h.a.a {
    private final h.a.a<OGProfileRepository> profileRepositoryProvider;

    public ProfileTimelineDataSourceFactoryProvider(h.a.a<OGProfileRepository> profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static ProfileTimelineDataSourceFactoryProvider create(h.a.a<OGProfileRepository> profileRepositoryProvider) {
        return new ProfileTimelineDataSourceFactoryProvider(profileRepositoryProvider);
    }

    public static ProfileTimelineDataSourceFactory newInstance(OGProfileRepository profileRepository) {
        return new ProfileTimelineDataSourceFactory(profileRepository);
    }

    @Override // h.a.a
    public ProfileTimelineDataSourceFactory get() {
        // Each call builds a new factory and asks the provider for a repository again.
        return newInstance(this.profileRepositoryProvider.get());
    }
}
