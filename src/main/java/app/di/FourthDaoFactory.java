/*
 * Returns the DownloadDao from OGDatabase's sessionDao() accessor, taking the database from the
 * injected provider on each call.
 */
package app.di;

import javax.inject.Provider;

import java.util.Objects;

import app.dao.track.DownloadDao;

import life.ongo.android.app.room.OGDatabase;

public final class FourthDaoFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<OGDatabase> databaseProvider;

  @Override
public Object get() {
    OGDatabase database = databaseProvider.get();
    DownloadDao dao = database.sessionDao();
    // If the accessor returns null, this throws a NullPointerException with this message instead
    // of passing null to callers.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public FourthDaoFactory(DatabaseModule module, Provider<OGDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
