/*
 * Returns the SessionDao from OGDatabase's downloadDao() accessor, taking the database from the
 * injected provider on every call.
 */
package app.di;

import javax.inject.Provider;

import java.util.Objects;

import app.dao.track.SessionDao;

import life.ongo.android.app.room.OGDatabase;

public final class FifthDaoFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<OGDatabase> databaseProvider;

  @Override
public Object get() {
    OGDatabase database = databaseProvider.get();
    SessionDao dao = database.downloadDao();
    // A null DAO stops here with a NullPointerException carrying this message, instead of failing
    // later at a caller.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public FifthDaoFactory(DatabaseModule module, Provider<OGDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
