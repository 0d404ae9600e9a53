package app.di;

import android.content.Context;

import androidx.preference.R$id;
import androidx.room.RoomDatabase;

import life.ongo.android.app.session.SessionMigrations;

import life.ongo.android.app.room.OGDatabase;

public final class DatabaseFactory implements h.a.a {
  public final DatabaseModule module;

  public final h.a.a<Context> contextProvider;

  @Override
public Object get() {
    Context context = contextProvider.get();
    RoomDatabase.a builder = R$id.e(context, OGDatabase.class, "OGDatabase");
    // Migrations are chained step by step from schema version 1 to 6, so a version bump needs its
    // migration appended here.
    builder.a(SessionMigrations.MIGRATION_1_2, SessionMigrations.MIGRATION_2_3, SessionMigrations.MIGRATION_3_4,
        SessionMigrations.MIGRATION_4_5, SessionMigrations.MIGRATION_5_6);
    // A new database object is built on every call.
    RoomDatabase database = builder.b();
    return (OGDatabase) database;
  }

  public DatabaseFactory(DatabaseModule module, h.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
}
