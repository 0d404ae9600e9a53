/*
 * Returns the TrackVariableDao from OGDatabase's historyDao() accessor, using whichever database
 * instance the injected provider supplies on that call.
 */
package app.di;

import javax.inject.Provider;

import java.util.Objects;

import app.dao.track.TrackVariableDao;

import life.ongo.android.app.room.OGDatabase;

public final class SixthDaoFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<OGDatabase> databaseProvider;

  @Override
public Object get() {
    OGDatabase database = databaseProvider.get();
    TrackVariableDao dao = database.historyDao();
    // A null return stops here with a NullPointerException carrying this message instead of
    // surfacing later at a use site.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  public SixthDaoFactory(DatabaseModule module, Provider<OGDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }
}
