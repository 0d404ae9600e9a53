/*
 * Stores SessionDownload records in the sessiondownload table through Room and reads them back as
 * suspend results, as LiveData lists or as a paged DataSource. The constructor builds three
 * prepared-statement adapters: insert-or-replace, delete by sessionId, and update by sessionId.
 * The three suspend write methods each run one of these adapters inside a transaction. Every read
 * maps rows the same way: it resolves column indexes by name, then converts each field, with state
 * and downloadDate going through the shared converters instance that SessionDownloadDataSource
 * also uses. Statements for one-shot reads are released right after the query, while those behind
 * LiveData are released only in finalize, because the query reruns.
 */
package app.dao.track;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import life.ongo.android.app.session.SessionConverters;
import app.downloads.SessionDownload;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import life.ongo.android.app.downloads.SessionDownloadState;

import org.threeten.bp.ZonedDateTime;

public final class SessionDownloadDaoImpl implements DownloadDao {
    /**
     * Turns the state into a numeric id and back, and downloadDate into text and back. It is
     * public so SessionDownloadDataSource can map paged rows with this same instance.
     */
    public final SessionConverters converters = new SessionConverters();
    /**
     * Every adapter, query and transaction in this class runs against this database.
     */
    public final RoomDatabase database;
    /**
     * Binds all eight columns, and any existing row that conflicts on a unique key is replaced
     * rather than causing an error.
     */
    public final EntityInsertionAdapter<SessionDownload> insertAdapter;
    /**
     * Binds only the sessionId key, since a delete needs nothing else.
     */
    public final EntityDeletionOrUpdateAdapter<SessionDownload> deleteAdapter;
    /**
     * Rewrites all eight columns of the row whose sessionId matches, which is why the key is bound
     * twice: as a new value and in the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<SessionDownload> updateAdapter;

    public SessionDownloadDaoImpl(final RoomDatabase __db) {
        super();
        this.database = __db;
        // Placeholders 1 to 8 follow the column order in the SQL text, so changing one side means
        // changing the other.
        this.insertAdapter = new EntityInsertionAdapter<SessionDownload>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SessionDownload` (`sessionId`,`isSingle`,`coverUrl`,`title`,`state`,`progress`,`sessionFileSize`,`downloadDate`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement st, SessionDownload value) {
                // bindString does not accept null, so every nullable string is checked and bound
                // with bindNull instead.
                if (value.getSessionId() == null) {
                    st.bindNull(1);
                } else {
                    st.bindString(1, value.getSessionId());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0, and reads treat any nonzero value as true.
                _tmp = value.isSingle() ? 1 : 0;
                st.bindLong(2, _tmp);
                if (value.getCoverUrl() == null) {
                    st.bindNull(3);
                } else {
                    st.bindString(3, value.getCoverUrl());
                }
                if (value.getTitle() == null) {
                    st.bindNull(4);
                } else {
                    st.bindString(4, value.getTitle());
                }
                final long _tmp_1;
                // The state enum is stored as the number from stateToId, so stateFromId on the
                // read side must map the same ids back.
                _tmp_1 = converters.stateToId(value.getState());
                st.bindLong(5, _tmp_1);
                st.bindDouble(6, value.getProgress());
                // sessionFileSize is a nullable Long, so an unknown size is stored as NULL rather
                // than 0.
                if (value.getSessionFileSize() == null) {
                    st.bindNull(7);
                } else {
                    st.bindLong(7, value.getSessionFileSize());
                }
                final String _tmp_2;
                // The date is stored as the text returned by formatZonedDateTime, and a null
                // result is stored as NULL.
                _tmp_2 = converters.formatZonedDateTime(value.getDownloadDate());
                if (_tmp_2 == null) {
                    st.bindNull(8);
                } else {
                    st.bindString(8, _tmp_2);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SessionDownload>(__db) {
            @Override
            public String createQuery() {
                // If sessionId is null, `sessionId = NULL` is never true in SQL, so no row is
                // deleted.
                return "DELETE FROM `SessionDownload` WHERE `sessionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement st, SessionDownload value) {
                if (value.getSessionId() == null) {
                    st.bindNull(1);
                } else {
                    st.bindString(1, value.getSessionId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SessionDownload>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT undoes this statement's changes if it breaks a constraint, and the
                // error reaches the caller.
                return "UPDATE OR ABORT `SessionDownload` SET `sessionId` = ?,`isSingle` = ?,`coverUrl` = ?,`title` = ?,`state` = ?,`progress` = ?,`sessionFileSize` = ?,`downloadDate` = ? WHERE `sessionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement st, SessionDownload value) {
                // Index 1 sets the key column itself, and index 9 below selects the row to change.
                if (value.getSessionId() == null) {
                    st.bindNull(1);
                } else {
                    st.bindString(1, value.getSessionId());
                }
                final int _tmp;
                _tmp = value.isSingle() ? 1 : 0;
                st.bindLong(2, _tmp);
                if (value.getCoverUrl() == null) {
                    st.bindNull(3);
                } else {
                    st.bindString(3, value.getCoverUrl());
                }
                if (value.getTitle() == null) {
                    st.bindNull(4);
                } else {
                    st.bindString(4, value.getTitle());
                }
                final long _tmp_1;
                _tmp_1 = converters.stateToId(value.getState());
                st.bindLong(5, _tmp_1);
                st.bindDouble(6, value.getProgress());
                if (value.getSessionFileSize() == null) {
                    st.bindNull(7);
                } else {
                    st.bindLong(7, value.getSessionFileSize());
                }
                final String _tmp_2;
                _tmp_2 = converters.formatZonedDateTime(value.getDownloadDate());
                if (_tmp_2 == null) {
                    st.bindNull(8);
                } else {
                    st.bindString(8, _tmp_2);
                }
                // WHERE clause key
                if (value.getSessionId() == null) {
                    // The value is the same sessionId as at index 1, so the key never changes. A
                    // null id matches no row, so nothing is updated.
                    st.bindNull(9);
                } else {
                    st.bindString(9, value.getSessionId());
                }
            }
        };
    }

    @Override
    public Object insertDownload(final SessionDownload sessionDownload,
            Continuation<? super Unit> $completion) {
        // The true flag has Room run the block as a write transaction, and the Callable also opens
        // one itself. setTransactionSuccessful is reached only if the adapter call returns, so an
        // exception makes endTransaction roll back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deleteAdapter.handle(sessionDownload);
                    database.setTransactionSuccessful();
                    // The Kotlin side declares a Unit result for this suspend call, so the
                    // Callable returns the Unit singleton.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateDownload(final SessionDownload sessionDownload,
            Continuation<? super Unit> $completion) {
        // Uses the same transaction pattern: an exception skips setTransactionSuccessful, and
        // endTransaction then rolls back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(sessionDownload);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteDownload(final SessionDownload sessionDownload,
            Continuation<? super Unit> $completion) {
        // Uses the same transaction pattern, so a failing adapter call leaves the table unchanged.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    updateAdapter.handle(sessionDownload);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<SessionDownload>> observeDownloadsByState(SessionDownloadState state) {
        final String _sql = "SELECT * FROM sessiondownload WHERE state = ? ORDER BY downloadDate DESC";
        // The state is bound once, when the LiveData is built, and every later run of call()
        // reuses this bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final long _tmp;
        _tmp = converters.stateToId(state);
        _statement.bindLong(_argIndex, _tmp);
        // The invalidation tracker reruns call() whenever the sessiondownload table changes, so
        // observers get a fresh list after each write. The false argument means the query is not
        // wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"sessiondownload"}, false, new Callable<List<SessionDownload>>() {
            @Override
            public List<SessionDownload> call() throws Exception {
                // Each run opens a new cursor on the shared statement and closes it in finally,
                // even if mapping a row throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query rather than once per
                    // row, and getColumnIndexOrThrow throws if a column is missing.
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "isSingle");
                    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfSessionFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionFileSize");
                    final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
                    // The list is presized to the row count, so an empty result gives an empty
                    // list, not null.
                    final List<SessionDownload> _result = new ArrayList<SessionDownload>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionDownload _item;
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        final boolean _tmpIsSingle;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSingle);
                        // Any nonzero stored value reads as true, for example both 1 and 2.
                        _tmpIsSingle = _tmp != 0;
                        final String _tmpCoverUrl;
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final SessionDownloadState _tmpState;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
                        // The value is read as an int and mapped back through the same converters
                        // used when writing.
                        _tmpState = converters.stateFromId(_tmp_1);
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final Long _tmpSessionFileSize;
                        // isNull is checked first so that a NULL size becomes null instead of
                        // whatever number getLong returns for NULL.
                        if (_cursor.isNull(_cursorIndexOfSessionFileSize)) {
                            _tmpSessionFileSize = null;
                        } else {
                            _tmpSessionFileSize = _cursor.getLong(_cursorIndexOfSessionFileSize);
                        }
                        final ZonedDateTime _tmpDownloadDate;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfDownloadDate);
                        // Turns the stored date text back into a ZonedDateTime with the same
                        // converters instance used by the insert and update adapters.
                        _tmpDownloadDate = converters.parseZonedDateTime(_tmp_2);
                        _item = new SessionDownload(_tmpSessionId,_tmpIsSingle,_tmpCoverUrl,_tmpTitle,_tmpState,_tmpProgress,_tmpSessionFileSize,_tmpDownloadDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every rerun of call() reuses the statement, so it is released only when this
            // Callable is finalized, not after each query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, SessionDownload> pagingDownloads() {
        // Rows come back in descending order of the stored downloadDate text.
        final String _sql = "SELECT * FROM sessiondownload ORDER BY downloadDate DESC";
        // The query has no placeholders, so it takes zero arguments, and every DataSource this
        // factory creates shares this one statement object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, SessionDownload>() {
            @Override
            public DataSource<Integer, SessionDownload> create() {
                // Each create() returns a fresh source that is not run in a transaction and
                // watches the sessiondownload table. Paging asks for a new source once the old one
                // is invalidated.
                return new SessionDownloadDataSource(SessionDownloadDaoImpl.this, database, _statement, false, "sessiondownload");
            }
        };
    }

    @Override
    public LiveData<List<SessionDownload>> observeDownloadsBySessionId(String sessionId) {
        // LIMIT 1 caps the list at one element, and the list is empty when no row matches.
        final String _sql = "SELECT * FROM sessiondownload WHERE sessionId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL, and since `sessionId = NULL` is never true in SQL, the list
        // then always stays empty.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // Like the state query, this reruns on every change to sessiondownload and reuses the one
        // bound statement.
        return database.getInvalidationTracker().createLiveData(new String[]{"sessiondownload"}, false, new Callable<List<SessionDownload>>() {
            @Override
            public List<SessionDownload> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "isSingle");
                    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfSessionFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionFileSize");
                    final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
                    final List<SessionDownload> _result = new ArrayList<SessionDownload>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionDownload _item;
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        final boolean _tmpIsSingle;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSingle);
                        _tmpIsSingle = _tmp != 0;
                        final String _tmpCoverUrl;
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final SessionDownloadState _tmpState;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
                        _tmpState = converters.stateFromId(_tmp_1);
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final Long _tmpSessionFileSize;
                        if (_cursor.isNull(_cursorIndexOfSessionFileSize)) {
                            _tmpSessionFileSize = null;
                        } else {
                            _tmpSessionFileSize = _cursor.getLong(_cursorIndexOfSessionFileSize);
                        }
                        final ZonedDateTime _tmpDownloadDate;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfDownloadDate);
                        _tmpDownloadDate = converters.parseZonedDateTime(_tmp_2);
                        _item = new SessionDownload(_tmpSessionId,_tmpIsSingle,_tmpCoverUrl,_tmpTitle,_tmpState,_tmpProgress,_tmpSessionFileSize,_tmpDownloadDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement lives as long as this Callable, because every rerun uses it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getDownloadsByState(SessionDownloadState state,
            Continuation<? super List<SessionDownload>> $completion) {
        final String _sql = "SELECT * FROM sessiondownload WHERE state = ? ORDER BY downloadDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final long _tmp;
        _tmp = converters.stateToId(state);
        _statement.bindLong(_argIndex, _tmp);
        // The query runs once as a suspend call, and false means Room opens no transaction for
        // this read.
        return CoroutinesRoom.execute(database, false, new Callable<List<SessionDownload>>() {
            @Override
            public List<SessionDownload> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "isSingle");
                    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfSessionFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionFileSize");
                    final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
                    final List<SessionDownload> _result = new ArrayList<SessionDownload>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionDownload _item;
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        final boolean _tmpIsSingle;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSingle);
                        // Any nonzero isSingle value maps to true.
                        _tmpIsSingle = _tmp_1 != 0;
                        final String _tmpCoverUrl;
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final SessionDownloadState _tmpState;
                        final int _tmp_if;
                        _tmp_if = _cursor.getInt(_cursorIndexOfState);
                        // The state is read as an int and mapped through the shared converters.
                        _tmpState = converters.stateFromId(_tmp_if);
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final Long _tmpSessionFileSize;
                        if (_cursor.isNull(_cursorIndexOfSessionFileSize)) {
                            _tmpSessionFileSize = null;
                        } else {
                            _tmpSessionFileSize = _cursor.getLong(_cursorIndexOfSessionFileSize);
                        }
                        final ZonedDateTime _tmpDownloadDate;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfDownloadDate);
                        _tmpDownloadDate = converters.parseZonedDateTime(_tmp_2);
                        _item = new SessionDownload(_tmpSessionId,_tmpIsSingle,_tmpCoverUrl,_tmpTitle,_tmpState,_tmpProgress,_tmpSessionFileSize,_tmpDownloadDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the LiveData queries, this statement serves a single run, so it is
                    // released as soon as the cursor closes.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getDownloadById(String sessionId,
            Continuation<? super SessionDownload> $completion) {
        final String _sql = "SELECT * FROM sessiondownload WHERE sessionId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL, which matches no row, so the result comes back null.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // Only one query runs, so the statement is released in finally below.
        return CoroutinesRoom.execute(database, false, new Callable<SessionDownload>() {
            @Override
            public SessionDownload call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "isSingle");
                    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfSessionFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionFileSize");
                    final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
                    final SessionDownload _result;
                    // Only the first row is read, and LIMIT 1 means there is at most one. With no
                    // row, such as for an unknown id, the result is null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        final boolean _tmpIsSingle;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSingle);
                        _tmpIsSingle = _tmp != 0;
                        final String _tmpCoverUrl;
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final SessionDownloadState _tmpState;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
                        _tmpState = converters.stateFromId(_tmp_1);
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final Long _tmpSessionFileSize;
                        if (_cursor.isNull(_cursorIndexOfSessionFileSize)) {
                            _tmpSessionFileSize = null;
                        } else {
                            _tmpSessionFileSize = _cursor.getLong(_cursorIndexOfSessionFileSize);
                        }
                        final ZonedDateTime _tmpDownloadDate;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfDownloadDate);
                        _tmpDownloadDate = converters.parseZonedDateTime(_tmp_2);
                        _result = new SessionDownload(_tmpSessionId,_tmpIsSingle,_tmpCoverUrl,_tmpTitle,_tmpState,_tmpProgress,_tmpSessionFileSize,_tmpDownloadDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released even when mapping the row throws.
                    _statement.release();
                }
            }
        }, $completion);
    }
}
