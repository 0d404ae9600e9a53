/*
 * Defines the Room database for a local store of fourteen tables: thirteen keyed by a text
 * objectId and one, SessionDownload, keyed by sessionId. createOpenHelper hands Room a delegate
 * that creates, drops and validates the schema. Room's open helper calls that delegate when the
 * file is opened: createAllTables and onCreate for a new file, migrations followed by
 * onValidateSchema on an upgrade, and onOpen every time. onOpen stores the connection and starts
 * the invalidation tracker built by createInvalidationTracker over the same table names. The DAO
 * getters each build one object lazily under double-checked locking, and clearAllTables empties
 * every table in one transaction.
 */
package life.ongo.android.app.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.dao.track.LocationDataPointDao;
import app.dao.track.LocationDataPointDaoImpl;
import app.dao.track.OGRoomDao;
import app.dao.track.RunWorkoutDataDao;
import app.dao.track.RunWorkoutDataDaoImpl;
import app.dao.track.SessionCompleteDao;
import app.dao.track.SessionDao;
import app.dao.track.SessionDaoImpl;
import app.dao.track.SessionDownloadDaoImpl;
import app.dao.track.DownloadDao;
import app.dao.track.TrackVariableDao;
import app.dao.track.TrackVariableDaoImpl;

/**
 * Each of createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker keeps its own copy of the table names. A schema change has to update
 * all of them in step, or a table is created but never validated, cleared or observed.
 */
public final class OGDatabase_Impl extends OGDatabase {
    /**
     * Each DAO field starts null, and its getter writes it at most once, under the lock. volatile
     * makes sure the unlocked first read in the getter sees a fully built object that another
     * thread published. Each of the six fields is paired with exactly one getter below.
     */
    public volatile DownloadDao downloadDao;
    public volatile LocationDataPointDao locationDataPointDao;
    public volatile TrackVariableDao trackVariableDao;
    public volatile RunWorkoutDataDao runWorkoutDataDao;
    public volatile SessionCompleteDao sessionCompleteDao;
    public volatile SessionDao sessionDao;

    /**
     * Room calls this while building the database. It only wires the schema delegate into a
     * RoomOpenHelper and asks the configured factory for a SupportSQLiteOpenHelper. The delegate's
     * methods run later, when the underlying file is actually opened.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 6 is the schema version. Room compares it with the version stored in the file and,
        // when they differ, runs migrations or, if allowed, a destructive reset. The first
        // identity string passed after the delegate must equal the value createAllTables writes
        // into room_master_table, because Room checks the stored value against it on each open. If
        // the two copies differ, even a freshly created database fails that check.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // OGSession, like twelve other tables below, ends with the same tail: the objectId
                // primary key, NOT NULL createdAt and updatedAt, and nullable syncTime, deleted
                // and hidden. SessionDownload is the only table without that tail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGSession` (`packId` TEXT, `archiveId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `type` TEXT, `ordering` INTEGER NOT NULL, `conditionJoin` TEXT NOT NULL, `dayOffset` INTEGER, `isPremium` INTEGER NOT NULL, `estimatedTime` INTEGER, `allowSpeechSynthesis` INTEGER, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGSessionComplete` (`userId` TEXT, `communityId` TEXT, `trackId` TEXT, `sessionId` TEXT, `resourceFileId` TEXT, `summaryJson` TEXT, `elapsedTime` REAL, `trackTitle` TEXT, `sessionTitle` TEXT, `imageUrl` TEXT, `isGoSession` INTEGER, `category` TEXT, `mood` TEXT, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGElement` (`sessionId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `type` TEXT NOT NULL, `ordering` INTEGER NOT NULL, `conditionJoin` TEXT NOT NULL, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGTrackVariable` (`owner` TEXT, `track` TEXT, `name` TEXT, `type` TEXT, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGTrackVariableInstance` (`owner` TEXT, `variable` TEXT, `stringValue` TEXT, `numberValue` REAL, `booleanValue` INTEGER, `dateValue` TEXT, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                // The unique index allows at most one row per (owner, variable) pair. A second row
                // with owner "a" and variable "x" fails with a constraint error unless the
                // inserting statement's conflict clause says otherwise. Both columns are nullable,
                // and SQLite treats NULLs as distinct in a unique index, so rows with a NULL owner
                // or variable are not limited by it.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OGTrackVariableInstance_owner_variable` ON `OGTrackVariableInstance` (`owner`, `variable`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGTrackEnrollment` (`userId` TEXT, `trackId` TEXT, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGTrackComplete` (`userId` TEXT, `communityId` TEXT, `trackId` TEXT, `resourceFileId` TEXT, `trackTitle` TEXT, `imageUrl` TEXT, `category` TEXT, `mood` TEXT, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                // OGUser is the widest table here at 28 columns, and its map in onValidateSchema
                // is sized 28 to match. A column added here needs the same name, type and
                // nullability added to that map, or every open after creation fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGUser` (`email` TEXT, `firstName` TEXT, `lastName` TEXT, `location` TEXT, `gender` TEXT, `role` TEXT, `dateOfBirth` TEXT, `emailVerified` INTEGER, `bioWeight` REAL, `bioHeight` REAL, `avatarUrl` TEXT, `avatarOptimizedUrl` TEXT, `avatarThumbnailUrl` TEXT, `isPrivate` INTEGER, `prefNotificationCommunityLike` INTEGER, `prefNotificationCommunityResponse` INTEGER, `prefNotificationCommunityMutualResponse` INTEGER, `prefShareGoal` INTEGER, `prefShareCommunityStats` INTEGER, `prefShareCommunityActivity` INTEGER, `prefShareSessionActivity` INTEGER, `prefShareWorkoutActivity` INTEGER, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                // startLatLng, stopLatLng, tags and locationIds are declared TEXT. Any SQL
                // comparison or ordering on them is therefore a string comparison, not a numeric
                // one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGRunWorkoutData` (`type` TEXT, `owner` TEXT, `source` TEXT, `sourceId` TEXT, `sourceName` TEXT, `communityId` TEXT, `trackId` TEXT, `sessionId` TEXT, `sessionElementId` TEXT, `sessionTitle` TEXT, `trackTitle` TEXT, `startDate` TEXT, `startLatLng` TEXT, `stopLatLng` TEXT, `runDuration` REAL, `runDistance` REAL, `timezone` TEXT, `mood` TEXT, `tags` TEXT, `locationIds` TEXT, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                // Every data column of OGLocationDataPoint is NOT NULL, unlike most tables here.
                // An insert missing any of seg, lat, lng, altitude, timestamp, ha or va fails with
                // a constraint error instead of storing NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGLocationDataPoint` (`seg` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `altitude` REAL NOT NULL, `timestamp` TEXT NOT NULL, `ha` REAL NOT NULL, `va` REAL NOT NULL, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                // The backtick quoting around each identifier is what allows a column named group,
                // which is an SQL keyword. Any hand-written query on OGActivityLog must quote that
                // column the same way or it will not parse.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGActivityLog` (`owner` TEXT, `activityId` TEXT, `elementId` TEXT, `sessionId` TEXT, `trackId` TEXT, `date` TEXT, `value` REAL NOT NULL, `units` TEXT, `time` REAL NOT NULL, `type` TEXT, `group` TEXT, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGDataSample` (`owner` TEXT, `source` TEXT, `sourceId` TEXT, `sourceName` TEXT, `type` TEXT, `startDate` TEXT, `endDate` TEXT, `value` REAL NOT NULL, `content` TEXT, `originalData` TEXT, `timezone` TEXT NOT NULL, `mood` TEXT, `tags` TEXT, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OGSyncRecord` (`ownerId` TEXT, `recordDate` TEXT, `change` TEXT, `objType` TEXT, `objRef` TEXT, `localObjRef` TEXT, `source` TEXT, `objectId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `syncTime` TEXT, `deleted` INTEGER, `hidden` INTEGER, PRIMARY KEY(`objectId`))");
                // SessionDownload is keyed by sessionId, so there is at most one row per session.
                // Storing a second download for the same sessionId collides with the primary key.
                // state, progress, title and downloadDate are all NOT NULL, so every row carries
                // them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionDownload` (`sessionId` TEXT NOT NULL, `isSingle` INTEGER NOT NULL, `coverUrl` TEXT, `title` TEXT NOT NULL, `state` INTEGER NOT NULL, `progress` REAL NOT NULL, `sessionFileSize` INTEGER, `downloadDate` TEXT NOT NULL, PRIMARY KEY(`sessionId`))");
                // room_master_table is Room's own bookkeeping table. It is created here but left
                // out of dropAllTables, clearAllTables and the invalidation tracker, so it
                // survives both a destructive reset and a clear.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps the table at one row. Running this again
                // after a reset overwrites the stored identity instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbe18f9ae1bfa3991932a3540fff47f1')");
            }

            // Room uses this for a destructive reset when no migration path exists and destructive
            // fallback is enabled, and follows it with createAllTables. Every table dropped here
            // must therefore also be created there.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping a table in SQLite also removes its indices, including the unique index
                // on OGTrackVariableInstance, so no separate DROP INDEX is needed.
                _db.execSQL("DROP TABLE IF EXISTS `OGSession`");
                _db.execSQL("DROP TABLE IF EXISTS `OGSessionComplete`");
                _db.execSQL("DROP TABLE IF EXISTS `OGElement`");
                _db.execSQL("DROP TABLE IF EXISTS `OGTrackVariable`");
                _db.execSQL("DROP TABLE IF EXISTS `OGTrackVariableInstance`");
                _db.execSQL("DROP TABLE IF EXISTS `OGTrackEnrollment`");
                _db.execSQL("DROP TABLE IF EXISTS `OGTrackComplete`");
                _db.execSQL("DROP TABLE IF EXISTS `OGUser`");
                _db.execSQL("DROP TABLE IF EXISTS `OGRunWorkoutData`");
                _db.execSQL("DROP TABLE IF EXISTS `OGLocationDataPoint`");
                _db.execSQL("DROP TABLE IF EXISTS `OGActivityLog`");
                _db.execSQL("DROP TABLE IF EXISTS `OGDataSample`");
                _db.execSQL("DROP TABLE IF EXISTS `OGSyncRecord`");
                _db.execSQL("DROP TABLE IF EXISTS `SessionDownload`");
                // A null callback list skips the loop entirely. Otherwise each entry is fetched
                // again from the field rather than from the local copy.
                List<? extends RoomDatabase.Callback> callbacks = OGDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // registered callbacks are only required to be non-null here
                        Objects.requireNonNull(OGDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Runs once, after createAllTables, on a brand-new database and before onOpen. Here
            // the registered callbacks are only walked for the non-null check and are not invoked.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> callbacks = OGDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // registered callbacks are only required to be non-null here
                        Objects.requireNonNull(OGDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Runs on every open, after any creation or migration steps, so from this point the
            // database is usable through this object.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection handle is stored first, so anything below that goes back through
                // this database object finds it already set.
                OGDatabase_Impl.this.mDatabase = _db;
                // Sets up the invalidation tracker on this connection so that writes to the tables
                // listed in createInvalidationTracker can notify observers. Its bookkeeping
                // belongs to the connection, so it is redone on each open.
                OGDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> callbacks = OGDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Unlike onCreate and dropAllTables, this loop really calls each
                        // registered callback's onOpen, in list order. A null entry would throw a
                        // NullPointerException here.
                        OGDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // Nothing needs to happen before migrations run, so this hook does no work.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Drops Room's FTS content-sync triggers once migrations have finished. None of
                // the tables created above is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks the live schema table by table in the order below and returns at the first
            // mismatch. A failure report therefore names only the first bad table, and success
            // requires all fourteen tables to match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each map's initial capacity equals its table's column count, 17 here for
                // OGSession. The number is only a sizing hint for the HashMap and does not take
                // part in the comparison.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(17);
                // The Column arguments are name, declared type, NOT NULL flag, primary-key
                // position and default value, then a 1 shared by every column. They must mirror
                // the CREATE statement. Here packId is TEXT, nullable, outside the key and without
                // a default, exactly as createAllTables declares it.
                columns.put("packId", new TableInfo.Column("packId", "TEXT", false, 0, null, 1));
                columns.put("archiveId", new TableInfo.Column("archiveId", "TEXT", true, 0, null, 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, 1));
                columns.put("conditionJoin", new TableInfo.Column("conditionJoin", "TEXT", true, 0, null, 1));
                columns.put("dayOffset", new TableInfo.Column("dayOffset", "INTEGER", false, 0, null, 1));
                columns.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
                columns.put("estimatedTime", new TableInfo.Column("estimatedTime", "INTEGER", false, 0, null, 1));
                columns.put("allowSpeechSynthesis", new TableInfo.Column("allowSpeechSynthesis", "INTEGER", false, 0, null, 1));
                // Primary-key position 1 marks objectId as the first and only key column. A
                // compound key would number its columns 1, 2 and so on, and every other column
                // carries 0.
                columns.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                // No table here declares foreign keys, so every foreignKeys set below is empty.
                // Adding one would also need a matching REFERENCES clause in createAllTables for
                // validation to pass.
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("OGSession", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(_db, "OGSession");
                // equals compares the table name, column definitions, foreign keys and indices. A
                // column that differs only in its NOT NULL flag or key position is enough to fail.
                if (!tableInfo.equals(existing)) {
                    // Room raises an error carrying this text when validation fails. The Expected
                    // and Found dumps are what a maintainer sees when a migration leaves a table
                    // in the wrong shape.
                    return new RoomOpenHelper.ValidationResult(false, "OGSession(life.ongo.android.app.models.api.session.OGSession).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                // OGSessionComplete has 19 columns, 13 of its own plus the shared six. Every block
                // below repeats the same steps: build the expected info, read the live one,
                // compare, and return early on a mismatch.
                HashMap<String, TableInfo.Column> columns2 = new HashMap<>(19);
                columns2.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                columns2.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, 1));
                columns2.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0, null, 1));
                columns2.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
                columns2.put("resourceFileId", new TableInfo.Column("resourceFileId", "TEXT", false, 0, null, 1));
                columns2.put("summaryJson", new TableInfo.Column("summaryJson", "TEXT", false, 0, null, 1));
                columns2.put("elapsedTime", new TableInfo.Column("elapsedTime", "REAL", false, 0, null, 1));
                columns2.put("trackTitle", new TableInfo.Column("trackTitle", "TEXT", false, 0, null, 1));
                columns2.put("sessionTitle", new TableInfo.Column("sessionTitle", "TEXT", false, 0, null, 1));
                columns2.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                columns2.put("isGoSession", new TableInfo.Column("isGoSession", "INTEGER", false, 0, null, 1));
                columns2.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                columns2.put("mood", new TableInfo.Column("mood", "TEXT", false, 0, null, 1));
                columns2.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns2.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns2.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns2.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns2.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns2.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices2 = new HashSet<>(0);
                TableInfo tableInfo2 = new TableInfo("OGSessionComplete", columns2, foreignKeys2, indices2);
                TableInfo existing2 = TableInfo.read(_db, "OGSessionComplete");
                if (!tableInfo2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGSessionComplete(life.ongo.android.app.models.api.session.OGSessionComplete).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
                }
                // OGElement has 12 columns. sessionId, type, ordering and conditionJoin are NOT
                // NULL here, matching its CREATE statement.
                HashMap<String, TableInfo.Column> columns3 = new HashMap<>(12);
                columns3.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
                columns3.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                columns3.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                columns3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                columns3.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, 1));
                columns3.put("conditionJoin", new TableInfo.Column("conditionJoin", "TEXT", true, 0, null, 1));
                columns3.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns3.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns3.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns3.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns3.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns3.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys3 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices3 = new HashSet<>(0);
                TableInfo tableInfo3 = new TableInfo("OGElement", columns3, foreignKeys3, indices3);
                TableInfo existing3 = TableInfo.read(_db, "OGElement");
                if (!tableInfo3.equals(existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGElement(life.ongo.android.app.models.api.session.OGElement).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
                }
                // OGTrackVariable has 10 columns, four of its own plus the shared six, all
                // nullable apart from the key and timestamps.
                HashMap<String, TableInfo.Column> columns4 = new HashMap<>(10);
                columns4.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, 1));
                columns4.put("track", new TableInfo.Column("track", "TEXT", false, 0, null, 1));
                columns4.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                columns4.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns4.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns4.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns4.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns4.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns4.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns4.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys4 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices4 = new HashSet<>(0);
                TableInfo tableInfo4 = new TableInfo("OGTrackVariable", columns4, foreignKeys4, indices4);
                TableInfo existing4 = TableInfo.read(_db, "OGTrackVariable");
                if (!tableInfo4.equals(existing4)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGTrackVariable(life.ongo.android.app.models.api.session.OGTrackVariable).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existing4);
                }
                // OGTrackVariableInstance has 12 columns. Its four typed value columns are all
                // nullable, so validation expects no NOT NULL among them.
                HashMap<String, TableInfo.Column> columns5 = new HashMap<>(12);
                columns5.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, 1));
                columns5.put("variable", new TableInfo.Column("variable", "TEXT", false, 0, null, 1));
                columns5.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, 1));
                columns5.put("numberValue", new TableInfo.Column("numberValue", "REAL", false, 0, null, 1));
                columns5.put("booleanValue", new TableInfo.Column("booleanValue", "INTEGER", false, 0, null, 1));
                columns5.put("dateValue", new TableInfo.Column("dateValue", "TEXT", false, 0, null, 1));
                columns5.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns5.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns5.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns5.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns5.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns5.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys5 = new HashSet<>(0);
                // This is the only table whose expected index set is non-empty. It is sized 1 for
                // the single unique index.
                HashSet<TableInfo.Index> indices5 = new HashSet<>(1);
                // The Index arguments are the index name, the unique flag and the ordered column
                // list. The unique flag and the column order ("owner" before "variable") must
                // match the CREATE UNIQUE INDEX statement, or the comparison below fails.
                indices5.add(new TableInfo.Index("index_OGTrackVariableInstance_owner_variable", true, Arrays.asList("owner", "variable")));
                TableInfo tableInfo5 = new TableInfo("OGTrackVariableInstance", columns5, foreignKeys5, indices5);
                TableInfo existing5 = TableInfo.read(_db, "OGTrackVariableInstance");
                if (!tableInfo5.equals(existing5)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGTrackVariableInstance(life.ongo.android.app.models.api.session.OGTrackVariableInstance).\n Expected:\n" + tableInfo5 + "\n Found:\n" + existing5);
                }
                // OGTrackEnrollment has 8 columns: userId and trackId plus the shared six.
                HashMap<String, TableInfo.Column> columns6 = new HashMap<>(8);
                columns6.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                columns6.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0, null, 1));
                columns6.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns6.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns6.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns6.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns6.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns6.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys6 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices6 = new HashSet<>(0);
                TableInfo tableInfo6 = new TableInfo("OGTrackEnrollment", columns6, foreignKeys6, indices6);
                TableInfo existing6 = TableInfo.read(_db, "OGTrackEnrollment");
                if (!tableInfo6.equals(existing6)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGTrackEnrollment(life.ongo.android.app.models.api.session.OGTrackEnrollment).\n Expected:\n" + tableInfo6 + "\n Found:\n" + existing6);
                }
                // OGTrackComplete has 14 columns, eight of its own plus the shared six, all
                // nullable outside the key and timestamps.
                HashMap<String, TableInfo.Column> columns7 = new HashMap<>(14);
                columns7.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                columns7.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, 1));
                columns7.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0, null, 1));
                columns7.put("resourceFileId", new TableInfo.Column("resourceFileId", "TEXT", false, 0, null, 1));
                columns7.put("trackTitle", new TableInfo.Column("trackTitle", "TEXT", false, 0, null, 1));
                columns7.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                columns7.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                columns7.put("mood", new TableInfo.Column("mood", "TEXT", false, 0, null, 1));
                columns7.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns7.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns7.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns7.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns7.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns7.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys7 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices7 = new HashSet<>(0);
                TableInfo tableInfo7 = new TableInfo("OGTrackComplete", columns7, foreignKeys7, indices7);
                TableInfo existing7 = TableInfo.read(_db, "OGTrackComplete");
                if (!tableInfo7.equals(existing7)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGTrackComplete(life.ongo.android.app.models.api.session.OGTrackComplete).\n Expected:\n" + tableInfo7 + "\n Found:\n" + existing7);
                }
                // All 22 OGUser columns outside the shared tail are nullable, so validation
                // expects the NOT NULL flag to be false on every one of them.
                HashMap<String, TableInfo.Column> columns8 = new HashMap<>(28);
                columns8.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                columns8.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                columns8.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                columns8.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                columns8.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                columns8.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
                columns8.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, 1));
                columns8.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", false, 0, null, 1));
                columns8.put("bioWeight", new TableInfo.Column("bioWeight", "REAL", false, 0, null, 1));
                columns8.put("bioHeight", new TableInfo.Column("bioHeight", "REAL", false, 0, null, 1));
                columns8.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
                columns8.put("avatarOptimizedUrl", new TableInfo.Column("avatarOptimizedUrl", "TEXT", false, 0, null, 1));
                columns8.put("avatarThumbnailUrl", new TableInfo.Column("avatarThumbnailUrl", "TEXT", false, 0, null, 1));
                columns8.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", false, 0, null, 1));
                columns8.put("prefNotificationCommunityLike", new TableInfo.Column("prefNotificationCommunityLike", "INTEGER", false, 0, null, 1));
                columns8.put("prefNotificationCommunityResponse", new TableInfo.Column("prefNotificationCommunityResponse", "INTEGER", false, 0, null, 1));
                columns8.put("prefNotificationCommunityMutualResponse", new TableInfo.Column("prefNotificationCommunityMutualResponse", "INTEGER", false, 0, null, 1));
                columns8.put("prefShareGoal", new TableInfo.Column("prefShareGoal", "INTEGER", false, 0, null, 1));
                columns8.put("prefShareCommunityStats", new TableInfo.Column("prefShareCommunityStats", "INTEGER", false, 0, null, 1));
                columns8.put("prefShareCommunityActivity", new TableInfo.Column("prefShareCommunityActivity", "INTEGER", false, 0, null, 1));
                columns8.put("prefShareSessionActivity", new TableInfo.Column("prefShareSessionActivity", "INTEGER", false, 0, null, 1));
                columns8.put("prefShareWorkoutActivity", new TableInfo.Column("prefShareWorkoutActivity", "INTEGER", false, 0, null, 1));
                columns8.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns8.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns8.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns8.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns8.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns8.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys8 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices8 = new HashSet<>(0);
                TableInfo tableInfo8 = new TableInfo("OGUser", columns8, foreignKeys8, indices8);
                TableInfo existing8 = TableInfo.read(_db, "OGUser");
                if (!tableInfo8.equals(existing8)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGUser(life.ongo.android.app.models.api.common.OGUser).\n Expected:\n" + tableInfo8 + "\n Found:\n" + existing8);
                }
                // OGRunWorkoutData has 26 columns, twenty of its own plus the shared six. Its
                // timezone is nullable here, unlike the one in OGDataSample.
                HashMap<String, TableInfo.Column> columns9 = new HashMap<>(26);
                columns9.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns9.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, 1));
                columns9.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                columns9.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, 1));
                columns9.put("sourceName", new TableInfo.Column("sourceName", "TEXT", false, 0, null, 1));
                columns9.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, 1));
                columns9.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0, null, 1));
                columns9.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
                columns9.put("sessionElementId", new TableInfo.Column("sessionElementId", "TEXT", false, 0, null, 1));
                columns9.put("sessionTitle", new TableInfo.Column("sessionTitle", "TEXT", false, 0, null, 1));
                columns9.put("trackTitle", new TableInfo.Column("trackTitle", "TEXT", false, 0, null, 1));
                columns9.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
                columns9.put("startLatLng", new TableInfo.Column("startLatLng", "TEXT", false, 0, null, 1));
                columns9.put("stopLatLng", new TableInfo.Column("stopLatLng", "TEXT", false, 0, null, 1));
                columns9.put("runDuration", new TableInfo.Column("runDuration", "REAL", false, 0, null, 1));
                columns9.put("runDistance", new TableInfo.Column("runDistance", "REAL", false, 0, null, 1));
                columns9.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
                columns9.put("mood", new TableInfo.Column("mood", "TEXT", false, 0, null, 1));
                columns9.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                columns9.put("locationIds", new TableInfo.Column("locationIds", "TEXT", false, 0, null, 1));
                columns9.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns9.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns9.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns9.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns9.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns9.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys9 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices9 = new HashSet<>(0);
                TableInfo tableInfo9 = new TableInfo("OGRunWorkoutData", columns9, foreignKeys9, indices9);
                TableInfo existing9 = TableInfo.read(_db, "OGRunWorkoutData");
                if (!tableInfo9.equals(existing9)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGRunWorkoutData(life.ongo.android.app.models.api.session.OGRunWorkoutData).\n Expected:\n" + tableInfo9 + "\n Found:\n" + existing9);
                }
                // OGLocationDataPoint has 13 columns. Validation expects NOT NULL on all seven of
                // its own columns, matching the CREATE statement.
                HashMap<String, TableInfo.Column> columns10 = new HashMap<>(13);
                columns10.put("seg", new TableInfo.Column("seg", "INTEGER", true, 0, null, 1));
                columns10.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                columns10.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
                columns10.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, 1));
                columns10.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
                columns10.put("ha", new TableInfo.Column("ha", "REAL", true, 0, null, 1));
                columns10.put("va", new TableInfo.Column("va", "REAL", true, 0, null, 1));
                columns10.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns10.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns10.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns10.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns10.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns10.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys10 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices10 = new HashSet<>(0);
                TableInfo tableInfo10 = new TableInfo("OGLocationDataPoint", columns10, foreignKeys10, indices10);
                TableInfo existing10 = TableInfo.read(_db, "OGLocationDataPoint");
                if (!tableInfo10.equals(existing10)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGLocationDataPoint(life.ongo.android.app.models.api.session.OGLocationDataPoint).\n Expected:\n" + tableInfo10 + "\n Found:\n" + existing10);
                }
                // OGActivityLog has 17 columns. value and time are its only NOT NULL columns
                // outside the shared tail.
                HashMap<String, TableInfo.Column> columns11 = new HashMap<>(17);
                columns11.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, 1));
                columns11.put("activityId", new TableInfo.Column("activityId", "TEXT", false, 0, null, 1));
                columns11.put("elementId", new TableInfo.Column("elementId", "TEXT", false, 0, null, 1));
                columns11.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
                columns11.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0, null, 1));
                columns11.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                columns11.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
                columns11.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, 1));
                columns11.put("time", new TableInfo.Column("time", "REAL", true, 0, null, 1));
                columns11.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns11.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, 1));
                columns11.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns11.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns11.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns11.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns11.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns11.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys11 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices11 = new HashSet<>(0);
                TableInfo tableInfo11 = new TableInfo("OGActivityLog", columns11, foreignKeys11, indices11);
                TableInfo existing11 = TableInfo.read(_db, "OGActivityLog");
                if (!tableInfo11.equals(existing11)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGActivityLog(life.ongo.android.app.models.api.session.OGActivityLog).\n Expected:\n" + tableInfo11 + "\n Found:\n" + existing11);
                }
                // OGDataSample has 19 columns, thirteen of its own plus the shared six.
                HashMap<String, TableInfo.Column> columns12 = new HashMap<>(19);
                columns12.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, 1));
                columns12.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                columns12.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, 1));
                columns12.put("sourceName", new TableInfo.Column("sourceName", "TEXT", false, 0, null, 1));
                columns12.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns12.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
                columns12.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
                columns12.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
                columns12.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                columns12.put("originalData", new TableInfo.Column("originalData", "TEXT", false, 0, null, 1));
                // timezone is NOT NULL here, as in createAllTables, in contrast to the nullable
                // timezone column of OGRunWorkoutData.
                columns12.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
                columns12.put("mood", new TableInfo.Column("mood", "TEXT", false, 0, null, 1));
                columns12.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                columns12.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns12.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns12.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns12.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns12.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns12.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys12 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices12 = new HashSet<>(0);
                TableInfo tableInfo12 = new TableInfo("OGDataSample", columns12, foreignKeys12, indices12);
                TableInfo existing12 = TableInfo.read(_db, "OGDataSample");
                if (!tableInfo12.equals(existing12)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGDataSample(life.ongo.android.app.models.api.session.OGDataSample).\n Expected:\n" + tableInfo12 + "\n Found:\n" + existing12);
                }
                // OGSyncRecord has 13 columns, seven of its own plus the shared six, all nullable
                // outside the key and timestamps.
                HashMap<String, TableInfo.Column> columns13 = new HashMap<>(13);
                columns13.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, 1));
                columns13.put("recordDate", new TableInfo.Column("recordDate", "TEXT", false, 0, null, 1));
                columns13.put("change", new TableInfo.Column("change", "TEXT", false, 0, null, 1));
                columns13.put("objType", new TableInfo.Column("objType", "TEXT", false, 0, null, 1));
                columns13.put("objRef", new TableInfo.Column("objRef", "TEXT", false, 0, null, 1));
                columns13.put("localObjRef", new TableInfo.Column("localObjRef", "TEXT", false, 0, null, 1));
                columns13.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                columns13.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                columns13.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                columns13.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                columns13.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, 1));
                columns13.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                columns13.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys13 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices13 = new HashSet<>(0);
                TableInfo tableInfo13 = new TableInfo("OGSyncRecord", columns13, foreignKeys13, indices13);
                TableInfo existing13 = TableInfo.read(_db, "OGSyncRecord");
                if (!tableInfo13.equals(existing13)) {
                    return new RoomOpenHelper.ValidationResult(false, "OGSyncRecord(life.ongo.android.app.models.api.sync.OGSyncRecord).\n Expected:\n" + tableInfo13 + "\n Found:\n" + existing13);
                }
                // SessionDownload has 8 columns and none of the shared tail.
                HashMap<String, TableInfo.Column> columns14 = new HashMap<>(8);
                // sessionId takes key position 1 in place of objectId.
                columns14.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, 1));
                columns14.put("isSingle", new TableInfo.Column("isSingle", "INTEGER", true, 0, null, 1));
                columns14.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1));
                columns14.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                columns14.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                columns14.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
                columns14.put("sessionFileSize", new TableInfo.Column("sessionFileSize", "INTEGER", false, 0, null, 1));
                columns14.put("downloadDate", new TableInfo.Column("downloadDate", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys14 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices14 = new HashSet<>(0);
                TableInfo tableInfo14 = new TableInfo("SessionDownload", columns14, foreignKeys14, indices14);
                TableInfo existing14 = TableInfo.read(_db, "SessionDownload");
                if (!tableInfo14.equals(existing14)) {
                    return new RoomOpenHelper.ValidationResult(false, "SessionDownload(life.ongo.android.app.downloads.SessionDownload).\n Expected:\n" + tableInfo14 + "\n Found:\n" + existing14);
                }
                // Reached only when all fourteen tables matched. A true result with no message
                // lets the open continue.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bbe18f9ae1bfa3991932a3540fff47f1", "989fe21b5bfa1e2c2f911f49c8def69e");
        // context and name come from the builder's configuration. A null name is passed through
        // unchanged, and with the framework SQLite helper that gives an in-memory database.
        Context context = configuration.context;
        String name = configuration.name;
        // The helper configuration builder needs a context, so a missing one is rejected here with
        // IllegalArgumentException before the factory is called.
        if (context != null) {
            // The factory chooses the concrete helper, and openHelper is installed as its
            // callback. That is how the delegate above gets invoked on create, upgrade and open.
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Empties every table created above in one transaction, leaving the schema in place.
     */
    @Override
    public void clearAllTables() {
        // Room's check throws when this is called on the main thread, unless main-thread queries
        // were allowed on the builder, because all the deletes run synchronously on the calling
        // thread.
        super.assertNotMainThread();
        // Getting the writable database opens the file if it is not yet open, so the delegate's
        // create, migrate and validate steps run before any row is deleted.
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Starting the transaction through the base class, not on _db directly, lets the
            // invalidation tracker sync its triggers first, so the deletes are seen as changes to
            // the tracked tables.
            super.beginTransaction();
            // The list holds the same fourteen tables as createAllTables. No table declares a
            // foreign key, so deletion order cannot trip a constraint.
            for (String table : Arrays.asList("OGSession", "OGSessionComplete", "OGElement", "OGTrackVariable", "OGTrackVariableInstance", "OGTrackEnrollment", "OGTrackComplete", "OGUser", "OGRunWorkoutData", "OGLocationDataPoint", "OGActivityLog", "OGDataSample", "OGSyncRecord", "SessionDownload")) {
                // DELETE without WHERE removes every row but keeps the table, its columns and the
                // unique index. On an already-empty table it changes nothing.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            // Only this call makes the deletes commit. If any DELETE throws, this line is skipped
            // and endTransaction rolls back, so the tables are never left partly cleared.
            super.setTransactionSuccessful();
        } finally {
            // Runs on both the success and the failure path. Going through the base class lets
            // Room check for changes and notify observers of the cleared tables once the
            // transaction ends.
            super.endTransaction();
        }
    }

    /**
     * The two empty maps mean no shadow tables and no views are tracked. The table list must name
     * every table a query observes, because writes to a table missing from it would notify no
     * observer.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "OGSession", "OGSessionComplete", "OGElement", "OGTrackVariable", "OGTrackVariableInstance", "OGTrackEnrollment", "OGTrackComplete", "OGUser", "OGRunWorkoutData", "OGLocationDataPoint", "OGActivityLog", "OGDataSample", "OGSyncRecord", "SessionDownload");
    }

    /**
     * historyDao() hands out the object cached in trackVariableDao, built as a
     * TrackVariableDaoImpl bound to this database.
     */
    @Override
    public TrackVariableDao historyDao() {
        // The fast path reads the volatile field without locking, so once the DAO exists every
        // later call returns at once.
        if (this.trackVariableDao != null) {
            return this.trackVariableDao;
        }
        // Locking on the database instance serializes first-time creation. All six getters share
        // this lock, so their first calls run one at a time.
        synchronized (this) {
            // Two threads that both saw null above queue here, and only the first constructs the
            // DAO. The second finds the field set and returns the same object.
            if (this.trackVariableDao == null) {
                this.trackVariableDao = new TrackVariableDaoImpl(this);
            }
            // Returns either the object just built or the one another thread built while this
            // thread waited for the lock.
            return this.trackVariableDao;
        }
    }

    /**
     * Same double-checked pattern as historyDao(): one instance per database.
     */
    @Override
    public SessionCompleteDao trackDao() {
        // The cached object lives in sessionCompleteDao and is built as a SessionDaoImpl. Once it
        // is set, trackDao() returns that same instance.
        if (this.sessionCompleteDao != null) {
            return this.sessionCompleteDao;
        }
        synchronized (this) {
            if (this.sessionCompleteDao == null) {
                this.sessionCompleteDao = new SessionDaoImpl(this);
            }
            return this.sessionCompleteDao;
        }
    }

    /**
     * Same double-checked pattern as historyDao(): one instance per database.
     */
    @Override
    public SessionDao downloadDao() {
        if (this.sessionDao != null) {
            return this.sessionDao;
        }
        synchronized (this) {
            if (this.sessionDao == null) {
                // downloadDao() fills the sessionDao field with an OGRoomDao, while sessionDao()
                // below fills the separate downloadDao field, so the two getters never share a
                // cached object.
                this.sessionDao = new OGRoomDao(this);
            }
            return this.sessionDao;
        }
    }

    /**
     * Same double-checked pattern as historyDao(): one instance per database.
     */
    @Override
    public RunWorkoutDataDao cacheDao() {
        if (this.runWorkoutDataDao != null) {
            return this.runWorkoutDataDao;
        }
        synchronized (this) {
            if (this.runWorkoutDataDao == null) {
                // cacheDao() caches a RunWorkoutDataDaoImpl in runWorkoutDataDao and passes this
                // database to its constructor.
                this.runWorkoutDataDao = new RunWorkoutDataDaoImpl(this);
            }
            return this.runWorkoutDataDao;
        }
    }

    /**
     * Same double-checked pattern as historyDao(): one instance per database.
     */
    @Override
    public LocationDataPointDao mediaDao() {
        if (this.locationDataPointDao != null) {
            return this.locationDataPointDao;
        }
        synchronized (this) {
            if (this.locationDataPointDao == null) {
                // mediaDao() caches a LocationDataPointDaoImpl in locationDataPointDao and passes
                // this database to its constructor.
                this.locationDataPointDao = new LocationDataPointDaoImpl(this);
            }
            return this.locationDataPointDao;
        }
    }

    /**
     * Same double-checked pattern as historyDao(): one instance per database.
     */
    @Override
    public DownloadDao sessionDao() {
        if (this.downloadDao != null) {
            return this.downloadDao;
        }
        synchronized (this) {
            if (this.downloadDao == null) {
                // sessionDao() caches a SessionDownloadDaoImpl in the downloadDao field. Nothing
                // in this class clears these fields, so each DAO lives as long as the database
                // object, including across clearAllTables.
                this.downloadDao = new SessionDownloadDaoImpl(this);
            }
            return this.downloadDao;
        }
    }
}
