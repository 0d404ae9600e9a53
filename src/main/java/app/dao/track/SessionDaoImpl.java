/*
 * Stores and reads session-completion records, activity logs and data samples in a Room database.
 * The constructor builds one insertion adapter per table. Each adapter pairs an INSERT OR REPLACE
 * statement with a bind method that fills its placeholders from an entity's getters. Booleans
 * become 0/1, and date-times and tags become strings through the shared SessionConverters
 * instance. The three insert methods run their adapter inside a transaction through
 * CoroutinesRoom. getSessionCompletes reads the rows for one track back into OGSessionComplete
 * objects, using the same converters in reverse.
 */
package app.dao.track;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import life.ongo.android.app.models.api.session.OGActivityLog;
import life.ongo.android.app.models.api.session.OGSessionComplete;
import life.ongo.android.app.session.SessionConverters;
import app.models.element.Element;

/**
 * Implements SessionCompleteDao on top of the RoomDatabase passed to the constructor. Every insert
 * and query here goes through that one database instance.
 */
public final class SessionDaoImpl implements SessionCompleteDao {
    /**
     * Shared by the three adapters, the transaction calls and the query path, so all reads and
     * writes see the same connection pool.
     */
    public final RoomDatabase database;

    /**
     * Writes OGSessionComplete rows. It is only used by insertSessionCompleteRecord.
     */
    public final EntityInsertionAdapter<OGSessionComplete> sessionCompleteInsertionAdapter;

    /**
     * One converter instance serves both the bind methods and the read path. Whatever
     * formatZonedDateTime writes must be something parseZonedDateTime can read back, or stored
     * dates will not survive a round trip.
     */
    public final SessionConverters converters = new SessionConverters();

    /**
     * Writes OGActivityLog rows, in bulk, for insertActivityLogs.
     */
    public final EntityInsertionAdapter<OGActivityLog> activityLogInsertionAdapter;

    /**
     * Writes Element objects into the OGDataSample table, for insertPendingItems.
     */
    public final EntityInsertionAdapter<Element> dataSampleInsertionAdapter;

    /**
     * The adapters are built once here and reused by every insert call. They capture the
     * converters field, which is already initialised at this point because field initialisers run
     * before the constructor body.
     */
    public SessionDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The anonymous adapter's bind method must set each placeholder by the column's position
        // in the query string below.
        this.sessionCompleteInsertionAdapter = new EntityInsertionAdapter<OGSessionComplete>(database) {
            @Override
            public String createQuery() {
                // The 19 columns listed here fix the placeholder positions: the Nth name is bound
                // at index N in bind, so trackId is index 3 and hidden is index 19. Adding,
                // removing or reordering a column means shifting every later index in bind. With
                // INSERT OR REPLACE, a new row that collides with an existing row on a unique or
                // primary key replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `OGSessionComplete` (`userId`,`communityId`,`trackId`,`sessionId`,`resourceFileId`,`summaryJson`,`elapsedTime`,`trackTitle`,`sessionTitle`,`imageUrl`,`isGoSession`,`category`,`mood`,`objectId`,`createdAt`,`updatedAt`,`syncTime`,`deleted`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final OGSessionComplete value) {
                // userId is the first listed column, hence index 1.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    final String _tmp = value.getUserId();
                    stmt.bindString(1, _tmp);
                }
                if (value.getCommunityId() == null) {
                    stmt.bindNull(2);
                } else {
                    final String _tmp_1 = value.getCommunityId();
                    stmt.bindString(2, _tmp_1);
                }
                if (value.getTrackId() == null) {
                    stmt.bindNull(3);
                } else {
                    final String _tmp_2 = value.getTrackId();
                    stmt.bindString(3, _tmp_2);
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(4);
                } else {
                    final String _tmp_3 = value.getSessionId();
                    stmt.bindString(4, _tmp_3);
                }
                if (value.getResourceFileId() == null) {
                    stmt.bindNull(5);
                } else {
                    final String _tmp_4 = value.getResourceFileId();
                    stmt.bindString(5, _tmp_4);
                }
                if (value.getSummaryJson() == null) {
                    stmt.bindNull(6);
                } else {
                    final String _tmp_5 = value.getSummaryJson();
                    stmt.bindString(6, _tmp_5);
                }
                // elapsedTime is a boxed number. Checking it for null first stores NULL for a
                // missing time instead of unboxing it.
                if (value.getElapsedTime() == null) {
                    stmt.bindNull(7);
                } else {
                    final double _tmp_6 = value.getElapsedTime();
                    stmt.bindDouble(7, _tmp_6);
                }
                if (value.getTrackTitle() == null) {
                    stmt.bindNull(8);
                } else {
                    final String _tmp_7 = value.getTrackTitle();
                    stmt.bindString(8, _tmp_7);
                }
                if (value.getSessionTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    final String _tmp_8 = value.getSessionTitle();
                    stmt.bindString(9, _tmp_8);
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    final String _tmp_9 = value.getImageUrl();
                    stmt.bindString(10, _tmp_9);
                }
                // Booleans are stored as 0/1 integers
                final Integer _tmp_10;
                // isGoSession is a nullable Boolean, so three states are kept: true gives 1, false
                // gives 0, and null leaves _tmp_10 null so the column gets NULL.
                if (value.isGoSession() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (value.isGoSession() ? 1 : 0);
                }
                if (_tmp_10 == null) {
                    stmt.bindNull(11);
                } else {
                    // The Integer is unboxed and widened to long because bindLong takes a long.
                    final long _tmp_11 = _tmp_10;
                    stmt.bindLong(11, _tmp_11);
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(12);
                } else {
                    final String _tmp_12 = value.getCategory();
                    stmt.bindString(12, _tmp_12);
                }
                if (value.getMood() == null) {
                    stmt.bindNull(13);
                } else {
                    final String _tmp_13 = value.getMood();
                    stmt.bindString(13, _tmp_13);
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(14);
                } else {
                    final String _tmp_14 = value.getObjectId();
                    stmt.bindString(14, _tmp_14);
                }

                // The date-time is turned into text by the shared converter. If the converter
                // returns null, the column gets NULL.
                final String _tmp_15 = converters.formatZonedDateTime(value.getCreatedAt());

                if (_tmp_15 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_15);
                }

                final String _tmp_16 = converters.formatZonedDateTime(value.getUpdatedAt());

                if (_tmp_16 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_16);
                }

                final String _tmp_17 = converters.formatZonedDateTime(value.getSyncTime());

                if (_tmp_17 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_17);
                }

                final Integer _tmp_18;

                // Same three-state scheme as isGoSession: true→1, false→0, null→NULL.
                if (value.getDeleted() == null) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = (value.getDeleted() ? 1 : 0);
                }

                if (_tmp_18 == null) {
                    stmt.bindNull(18);
                } else {
                    final long _tmp_19 = _tmp_18;
                    stmt.bindLong(18, _tmp_19);
                }

                final Integer _tmp_20;

                // hidden is the last column, at index 19, and uses the same 1/0/NULL mapping.
                if (value.getHidden() == null) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = (value.getHidden() ? 1 : 0);
                }

                if (_tmp_20 == null) {
                    stmt.bindNull(19);
                } else {
                    final long _tmp_21 = _tmp_20;
                    stmt.bindLong(19, _tmp_21);
                }
            }
        };

        // The activity-log adapter follows the same pattern with 17 columns.
        this.activityLogInsertionAdapter = new EntityInsertionAdapter<OGActivityLog>(database) {
            @Override
            public String createQuery() {
                // `group` is back-quoted because GROUP is an SQL keyword. The positions of `value`
                // (7) and `time` (9) must match the two non-null double binds below.
                return "INSERT OR REPLACE INTO `OGActivityLog` (`owner`,`activityId`,`elementId`,`sessionId`,`trackId`,`date`,`value`,`units`,`time`,`type`,`group`,`objectId`,`createdAt`,`updatedAt`,`syncTime`,`deleted`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final OGActivityLog value) {
                if (value.getOwner() == null) {
                    stmt.bindNull(1);
                } else {
                    final String _tmp = value.getOwner();
                    stmt.bindString(1, _tmp);
                }
                if (value.getActivityId() == null) {
                    stmt.bindNull(2);
                } else {
                    final String _tmp_1 = value.getActivityId();
                    stmt.bindString(2, _tmp_1);
                }
                if (value.getElementId() == null) {
                    stmt.bindNull(3);
                } else {
                    final String _tmp_2 = value.getElementId();
                    stmt.bindString(3, _tmp_2);
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(4);
                } else {
                    final String _tmp_3 = value.getSessionId();
                    stmt.bindString(4, _tmp_3);
                }
                if (value.getTrackId() == null) {
                    stmt.bindNull(5);
                } else {
                    final String _tmp_4 = value.getTrackId();
                    stmt.bindString(5, _tmp_4);
                }

                // date is stored as converter-formatted text at index 6.
                final String _tmp_5 = converters.formatZonedDateTime(value.getDate());

                if (_tmp_5 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_5);
                }
                // value is bound directly as a double with no null branch, so column 7 always
                // receives a number.
                final double _tmp_6 = value.getValue();

                stmt.bindDouble(7, _tmp_6);

                if (value.getUnits() == null) {
                    stmt.bindNull(8);
                } else {
                    final String _tmp_7 = value.getUnits();
                    stmt.bindString(8, _tmp_7);
                }
                // time is likewise bound without a null branch, always filling column 9.
                final double _tmp_8 = value.getTime();
                stmt.bindDouble(9, _tmp_8);
                if (value.getType() == null) {
                    stmt.bindNull(10);
                } else {
                    final String _tmp_9 = value.getType();
                    stmt.bindString(10, _tmp_9);
                }
                if (value.getGroup() == null) {
                    stmt.bindNull(11);
                } else {
                    final String _tmp_10 = value.getGroup();
                    stmt.bindString(11, _tmp_10);
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(12);
                } else {
                    final String _tmp_11 = value.getObjectId();
                    stmt.bindString(12, _tmp_11);
                }
                final String _tmp_12 = converters.formatZonedDateTime(value.getCreatedAt());

                if (_tmp_12 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_12);
                }

                final String _tmp_13 = converters.formatZonedDateTime(value.getUpdatedAt());

                if (_tmp_13 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_13);
                }

                final String _tmp_14 = converters.formatZonedDateTime(value.getSyncTime());

                if (_tmp_14 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_14);
                }

                // deleted and hidden keep the same 1/0/NULL mapping as in the session adapter, at
                // indexes 16 and 17 here.
                final Integer _tmp_15;

                if (value.getDeleted() == null) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = (value.getDeleted() ? 1 : 0);
                }

                if (_tmp_15 == null) {
                    stmt.bindNull(16);
                } else {
                    final long _tmp_16 = _tmp_15;
                    stmt.bindLong(16, _tmp_16);
                }

                final Integer _tmp_17;

                if (value.getHidden() == null) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = (value.getHidden() ? 1 : 0);
                }

                if (_tmp_17 == null) {
                    stmt.bindNull(17);
                } else {
                    final long _tmp_18 = _tmp_17;
                    stmt.bindLong(17, _tmp_18);
                }
            }
        };

        // Element objects go into the OGDataSample table. The 19 column positions differ from the
        // session table, so indexes must be checked against this adapter's own query string.
        this.dataSampleInsertionAdapter = new EntityInsertionAdapter<Element>(database) {
            @Override
            public String createQuery() {
                // Column order here: startDate and endDate are 6 and 7, value is 8, tags is 13,
                // and deleted and hidden are 18 and 19.
                return "INSERT OR REPLACE INTO `OGDataSample` (`owner`,`source`,`sourceId`,`sourceName`,`type`,`startDate`,`endDate`,`value`,`content`,`originalData`,`timezone`,`mood`,`tags`,`objectId`,`createdAt`,`updatedAt`,`syncTime`,`deleted`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Element value) {
                if (value.getOwner() == null) {
                    stmt.bindNull(1);
                } else {
                    final String _tmp = value.getOwner();
                    stmt.bindString(1, _tmp);
                }
                if (value.getSource() == null) {
                    stmt.bindNull(2);
                } else {
                    final String _tmp_1 = value.getSource();
                    stmt.bindString(2, _tmp_1);
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(3);
                } else {
                    final String _tmp_2 = value.getSourceId();
                    stmt.bindString(3, _tmp_2);
                }
                if (value.getSourceName() == null) {
                    stmt.bindNull(4);
                } else {
                    final String _tmp_3 = value.getSourceName();
                    stmt.bindString(4, _tmp_3);
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    final String _tmp_4 = value.getType();
                    stmt.bindString(5, _tmp_4);
                }

                // startDate and endDate are both stored as converter-formatted text.
                final String _tmp_5 = converters.formatZonedDateTime(value.getStartDate());

                if (_tmp_5 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_5);
                }

                final String _tmp_6 = converters.formatZonedDateTime(value.getEndDate());

                if (_tmp_6 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_6);
                }

                // value is bound as a plain double at index 8 with no null branch.
                final double _tmp_7 = value.getValue();

                stmt.bindDouble(8, _tmp_7);

                if (value.getContent() == null) {
                    stmt.bindNull(9);
                } else {
                    final String _tmp_8 = value.getContent();
                    stmt.bindString(9, _tmp_8);
                }
                if (value.getOriginalData() == null) {
                    stmt.bindNull(10);
                } else {
                    final String _tmp_9 = value.getOriginalData();
                    stmt.bindString(10, _tmp_9);
                }
                if (value.getTimezone() == null) {
                    stmt.bindNull(11);
                } else {
                    final String _tmp_10 = value.getTimezone();
                    stmt.bindString(11, _tmp_10);
                }
                if (value.getMood() == null) {
                    stmt.bindNull(12);
                } else {
                    final String _tmp_11 = value.getMood();
                    stmt.bindString(12, _tmp_11);
                }
                // The tags collection is collapsed into a single string by joinTags. If that
                // returns null, column 13 gets NULL.
                final String _tmp_12 = converters.joinTags(value.getTags());

                if (_tmp_12 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_12);
                }

                if (value.getObjectId() == null) {
                    stmt.bindNull(14);
                } else {
                    final String _tmp_13 = value.getObjectId();
                    stmt.bindString(14, _tmp_13);
                }
                final String _tmp_14 = converters.formatZonedDateTime(value.getCreatedAt());

                if (_tmp_14 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_14);
                }

                final String _tmp_15 = converters.formatZonedDateTime(value.getUpdatedAt());

                if (_tmp_15 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_15);
                }

                final String _tmp_16 = converters.formatZonedDateTime(value.getSyncTime());

                if (_tmp_16 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_16);
                }

                // deleted is stored as 1, 0 or NULL at index 18, and hidden follows at 19.
                final Integer _tmp_17;

                if (value.getDeleted() == null) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = (value.getDeleted() ? 1 : 0);
                }

                if (_tmp_17 == null) {
                    stmt.bindNull(18);
                } else {
                    final long _tmp_18 = _tmp_17;
                    stmt.bindLong(18, _tmp_18);
                }

                final Integer _tmp_19;

                if (value.getHidden() == null) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = (value.getHidden() ? 1 : 0);
                }

                if (_tmp_19 == null) {
                    stmt.bindNull(19);
                } else {
                    final long _tmp_20 = _tmp_19;
                    stmt.bindLong(19, _tmp_20);
                }
            }
        };
    }

    /**
     * Inserts or replaces one session-completion row. CoroutinesRoom.execute with true runs the
     * callable as a write in a transaction context and suspends the caller until it finishes. The
     * Object return follows the Kotlin suspend convention.
     */
    @Override
    public Object insertSessionCompleteRecord(final OGSessionComplete record,
                                              final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The insert sits between begin and end so that a failure inside insert leaves
                // nothing written.
                database.beginTransaction();
                try {
                    sessionCompleteInsertionAdapter.insert(record);
                    // This is reached only if insert did not throw. Without it, endTransaction
                    // rolls the insert back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // This always runs. It commits if the transaction was marked successful and
                    // rolls back otherwise, then the exception, if any, propagates to the caller's
                    // coroutine.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts or replaces a batch of activity logs as a single unit.
     */
    @Override
    public Object insertActivityLogs(final List<OGActivityLog> records,
                                     final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list is written in one transaction. If any row throws, the rows
                    // already inserted are rolled back with it. An empty list commits with no rows
                    // changed.
                    activityLogInsertionAdapter.insert(records);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts or replaces Element records into the OGDataSample table, again all or nothing in one
     * transaction.
     */
    @Override
    public Object insertPendingItems(final List<Element> records,
                                     final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Each Element passes through the data-sample bind, including the tag join and
                    // the date formatting.
                    dataSampleInsertionAdapter.insert(records);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Loads every session-completion row for one track. The row-to-object mapping below must read
     * the same columns the session adapter writes.
     */
    @Override
    public Object getSessionCompletes(final String trackId,
                                      final Continuation<? super List<OGSessionComplete>> continuation) {
        // IS is used instead of =. For a non-null trackId it behaves like equality, but a null
        // trackId matches rows whose trackId is NULL, whereas "trackId = NULL" would match
        // nothing.
        final String _sql = "SELECT * FROM ogsessioncomplete WHERE trackId IS ?";
        // The statement is taken from Room's pool with one argument slot. It is released in the
        // finally block after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null trackId must be bound as NULL for the IS comparison to select rows with a NULL
        // trackId.
        if (trackId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, trackId);
        }

        // false means a read that does not need a transaction. The statement is bound before the
        // callable runs, and the callable only executes and reads it.
        return CoroutinesRoom.execute(database, false, new Callable<List<OGSessionComplete>>() {
            @Override
            public List<OGSessionComplete> call() throws Exception {
                // The two trailing arguments ask for no copied cursor and no cancellation signal,
                // so the query reads straight from the database cursor.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column index lookups by name
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow
                    // fails fast if the table lacks a column the mapping expects.
                    final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceFileId");
                    final int _cursorIndexOfSummaryJson = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryJson");
                    final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
                    final int _cursorIndexOfTrackTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "trackTitle");
                    final int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfIsGoSession = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoSession");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
                    final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    // The list is sized to the row count up front. With no matching rows, an empty
                    // list is returned rather than null.
                    final List<OGSessionComplete> _result = new ArrayList<OGSessionComplete>(_cursor.getCount());
                    // Each row becomes a new OGSessionComplete filled through setters, one column
                    // at a time.
                    while (_cursor.moveToNext()) {
                        final OGSessionComplete _item;
                        _item = new OGSessionComplete();

                        final String _tmpUserId;

                        // String columns need no null check because getString yields null for a
                        // NULL column.
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);

                        _item.setUserId(_tmpUserId);

                        final String _tmpCommunityId;

                        _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);

                        _item.setCommunityId(_tmpCommunityId);

                        final String _tmpTrackId;

                        _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);

                        _item.setTrackId(_tmpTrackId);

                        final String _tmpSessionId;

                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);

                        _item.setSessionId(_tmpSessionId);

                        final String _tmpResourceFileId;

                        _tmpResourceFileId = _cursor.getString(_cursorIndexOfResourceFileId);

                        _item.setResourceFileId(_tmpResourceFileId);

                        final String _tmpSummaryJson;

                        _tmpSummaryJson = _cursor.getString(_cursorIndexOfSummaryJson);

                        _item.setSummaryJson(_tmpSummaryJson);

                        final Double _tmpElapsedTime;

                        // The isNull check matters because getDouble would return 0.0 for NULL,
                        // turning a missing elapsed time into zero.
                        if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
                            _tmpElapsedTime = null;
                        } else {
                            _tmpElapsedTime = _cursor.getDouble(_cursorIndexOfElapsedTime);
                        }

                        _item.setElapsedTime(_tmpElapsedTime);

                        final String _tmpTrackTitle;

                        _tmpTrackTitle = _cursor.getString(_cursorIndexOfTrackTitle);

                        _item.setTrackTitle(_tmpTrackTitle);

                        final String _tmpSessionTitle;

                        _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);

                        _item.setSessionTitle(_tmpSessionTitle);

                        final String _tmpImageUrl;

                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);

                        _item.setImageUrl(_tmpImageUrl);

                        final Boolean _tmpIsGoSession;

                        final Integer _tmp;

                        // Reading back mirrors the bind step. NULL stays null, and any nonzero
                        // integer, such as 1 (or 2 if one were stored), becomes true, while 0
                        // becomes false.
                        if (_cursor.isNull(_cursorIndexOfIsGoSession)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsGoSession);
                        }

                        if (_tmp == null) {
                            _tmpIsGoSession = null;
                        } else {
                            _tmpIsGoSession = _tmp != 0;
                        }

                        _item.setGoSession(_tmpIsGoSession);

                        final String _tmpCategory;

                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);

                        _item.setCategory(_tmpCategory);

                        final String _tmpMood;

                        _tmpMood = _cursor.getString(_cursorIndexOfMood);

                        _item.setMood(_tmpMood);

                        final String _tmpObjectId;

                        _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);

                        _item.setObjectId(_tmpObjectId);

                        final String _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        // The stored text is handed to parseZonedDateTime, the inverse of the
                        // formatting used when binding createdAt.
                        _item.setCreatedAt(converters.parseZonedDateTime(_tmpCreatedAt));

                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(converters.parseZonedDateTime(_tmpUpdatedAt));

                        final String _tmpSyncTime;
                        _tmpSyncTime = _cursor.getString(_cursorIndexOfSyncTime);
                        _item.setSyncTime(converters.parseZonedDateTime(_tmpSyncTime));

                        final Boolean _tmpDeleted;

                        final Integer _tmp_1;

                        // deleted uses the same NULL/0/nonzero decoding as isGoSession.
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                        }

                        if (_tmp_1 == null) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _tmp_1 != 0;
                        }

                        _item.setDeleted(_tmpDeleted);

                        final Boolean _tmpHidden;

                        final Integer _tmp_2;

                        // hidden is decoded the same way, so a row written with a null hidden
                        // reads back with hidden null.
                        if (_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
                        }

                        if (_tmp_2 == null) {
                            _tmpHidden = null;
                        } else {
                            _tmpHidden = _tmp_2 != 0;
                        }

                        _item.setHidden(_tmpHidden);

                        _result.add(_item);

                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement goes back to the pool. Both steps
                    // run whether mapping succeeds or throws, so neither leaks.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
