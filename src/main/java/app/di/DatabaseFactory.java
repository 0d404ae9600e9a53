/*
 * Opens the app's Room database, stored under the name OGDatabase, with SessionMigrations steps
 * registered from version 1 through 6. A file left by an older install is upgraded in place rather
 * than rebuilt, and each get starts a fresh builder.
 */
package app.di;

import javax.inject.Provider;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import life.ongo.android.app.session.SessionMigrations;

import life.ongo.android.app.room.OGDatabase;

public final class DatabaseFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  @Override
public Object get() {
    Context context = contextProvider.get();
    RoomDatabase.Builder<OGDatabase> builder = Room.databaseBuilder(context, OGDatabase.class, "OGDatabase");
    // Room chains these steps, so a version 3 file runs 3→4, then 4→5, then 5→6. No destructive
    // fallback is set, so a version with no path to the current schema fails when the database
    // opens.
    builder.addMigrations(SessionMigrations.MIGRATION_1_2, SessionMigrations.MIGRATION_2_3, SessionMigrations.MIGRATION_3_4,
        SessionMigrations.MIGRATION_4_5, SessionMigrations.MIGRATION_5_6);
    RoomDatabase database = builder.build();
    return (OGDatabase) database;
  }

  public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
}
