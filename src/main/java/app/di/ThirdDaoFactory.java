/*
 * Returns the SessionCompleteDao from OGDatabase's trackDao() accessor, taking the database from
 * the injected provider on every call to get.
 */
package app.di;

import javax.inject.Provider;

import java.util.Objects;

import app.dao.track.SessionCompleteDao;

import life.ongo.android.app.room.OGDatabase;

public final class ThirdDaoFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<OGDatabase> databaseProvider;

  @Override
public Object get() {
    OGDatabase database = databaseProvider.get();
    SessionCompleteDao dao = database.trackDao();
    // If the accessor yields null, this throws a NullPointerException with this message rather
    // than handing null to callers.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public ThirdDaoFactory(DatabaseModule module, Provider<OGDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
