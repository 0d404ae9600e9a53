/*
 * Builds OGTrackVariableRepository objects for dependency injection from a TrackVariableDao
 * provider and a SessionDao provider held in syncDaoProvider. Each get() asks both providers for a
 * DAO and passes the pair to a new repository.
 */
package app.repositories.factory;

import app.dao.track.SessionDao;
import app.dao.track.TrackVariableDao;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGTrackVariableRepository;

public final class TrackVariableRepositoryFactory implements Provider<OGTrackVariableRepository> {
    private final Provider<TrackVariableDao> trackVariableDaoProvider;
    private final Provider<SessionDao> syncDaoProvider;

    public TrackVariableRepositoryFactory(Provider<TrackVariableDao> trackVariableDaoProvider, Provider<SessionDao> syncDaoProvider) {
        this.trackVariableDaoProvider = trackVariableDaoProvider;
        this.syncDaoProvider = syncDaoProvider;
    }

    @Override
    public OGTrackVariableRepository get() {
        // The TrackVariableDao is requested before the SessionDao, and that order also matches the
        // constructor's parameters.
        return newInstance(this.trackVariableDaoProvider.get(), this.syncDaoProvider.get());
    }

    public static TrackVariableRepositoryFactory create(Provider<TrackVariableDao> trackVariableDaoProvider, Provider<SessionDao> syncDaoProvider) {
        return new TrackVariableRepositoryFactory(trackVariableDaoProvider, syncDaoProvider);
    }

    public static OGTrackVariableRepository newInstance(TrackVariableDao trackVariableDao, SessionDao syncDao) {
        return new OGTrackVariableRepository(trackVariableDao, syncDao);
    }
}
