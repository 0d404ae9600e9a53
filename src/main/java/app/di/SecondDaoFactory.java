/*
 * Returns the RunWorkoutDataDao from OGDatabase's cacheDao() accessor, taking the database from
 * the injected provider each time get runs.
 */
package app.di;

import javax.inject.Provider;

import java.util.Objects;

import app.dao.track.RunWorkoutDataDao;

import life.ongo.android.app.room.OGDatabase;

public final class SecondDaoFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<OGDatabase> databaseProvider;

  @Override
public Object get() {
    OGDatabase database = databaseProvider.get();
    RunWorkoutDataDao dao = database.cacheDao();
    // A null DAO ends here in a NullPointerException with this message, so no caller ever receives
    // null from this factory.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public SecondDaoFactory(DatabaseModule module, Provider<OGDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
