/*
 * Builds SessionDataRepository objects for dependency injection from four providers: the
 * SessionCompleteDao, the SessionApi, an OGCatalogRepository and a Moshi instance. The constructor
 * only stores the providers. Each get() asks all four for an object and hands them to newInstance,
 * which creates a new repository.
 */
package app.repositories.factory;

import app.dao.track.SessionCompleteDao;
import app.network.api.SessionApi;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGCatalogRepository;
import life.ongo.android.app.repositories.SessionDataRepository;

public final class SessionDataRepositoryFactory implements Provider<SessionDataRepository> {
    private final Provider<SessionCompleteDao> sessionDataDaoProvider;
    private final Provider<SessionApi> sessionDataServiceProvider;
    private final Provider<OGCatalogRepository> catalogRepositoryProvider;
    private final Provider<Moshi> moshiProvider;

    public SessionDataRepositoryFactory(Provider<SessionCompleteDao> sessionDataDaoProvider, Provider<SessionApi> sessionDataServiceProvider, Provider<OGCatalogRepository> catalogRepositoryProvider, Provider<Moshi> moshiProvider) {
        this.sessionDataDaoProvider = sessionDataDaoProvider;
        this.sessionDataServiceProvider = sessionDataServiceProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public SessionDataRepository get() {
        // Arguments are evaluated left to right, so the DAO provider is called first and Moshi
        // last. If one provider throws, the ones after it are not called and no repository is
        // built.
        return newInstance(this.sessionDataDaoProvider.get(), this.sessionDataServiceProvider.get(), this.catalogRepositoryProvider.get(), this.moshiProvider.get());
    }

    public static SessionDataRepositoryFactory create(Provider<SessionCompleteDao> sessionDataDaoProvider, Provider<SessionApi> sessionDataServiceProvider, Provider<OGCatalogRepository> catalogRepositoryProvider, Provider<Moshi> moshiProvider) {
        return new SessionDataRepositoryFactory(sessionDataDaoProvider, sessionDataServiceProvider, catalogRepositoryProvider, moshiProvider);
    }

    /**
     * This is a positional call, so the four values go to the constructor in this exact order:
     * DAO, API, catalog repository, Moshi.
     */
    public static SessionDataRepository newInstance(SessionCompleteDao sessionDataDao, SessionApi sessionDataService, OGCatalogRepository catalogRepository, Moshi moshi) {
        return new SessionDataRepository(sessionDataDao, sessionDataService, catalogRepository, moshi);
    }
}
