/*
 * Returns the LocationDataPointDao from OGDatabase's mediaDao() accessor, using whichever database
 * instance the injected provider gives on each call.
 */
package app.di;

import javax.inject.Provider;

import java.util.Objects;

import app.dao.track.LocationDataPointDao;

import life.ongo.android.app.room.OGDatabase;

public final class FirstDaoFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<OGDatabase> databaseProvider;

  @Override
public Object get() {
    OGDatabase database = databaseProvider.get();
    LocationDataPointDao dao = database.mediaDao();
    // A null here ends in a NullPointerException with this message, so callers never receive a
    // missing DAO.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public FirstDaoFactory(DatabaseModule module, Provider<OGDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
