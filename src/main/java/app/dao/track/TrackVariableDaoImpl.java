/*
 * Maps track variables and their per-owner instances between model objects and two SQLite tables
 * through Room. The constructor builds three statement adapters that share one SessionConverters:
 * an INSERT OR IGNORE for each table and an UPDATE for instance rows keyed on objectId. Each
 * adapter binds fields by 1-based position, turning nulls into SQL NULL, dates into formatted
 * strings and booleans into 1 or 0. Each write method wraps a single adapter call in a
 * begin/mark-successful/end transaction and hands it to CoroutinesRoom.execute. The two readers
 * bind their arguments first, then map the first cursor row back to a model, or return null when
 * no row matches.
 */
package app.dao.track;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import life.ongo.android.app.models.api.session.OGTrackVariable;
import life.ongo.android.app.models.api.session.OGTrackVariableInstance;
import life.ongo.android.app.session.SessionConverters;

/**
 * Each public operation returns whatever CoroutinesRoom.execute gives back for the passed
 * Continuation, so Kotlin callers see these methods as suspend functions.
 */
public final class TrackVariableDaoImpl implements TrackVariableDao {
    /**
     * Supplies the transaction calls used by every write method and is the target of every query
     * and adapter statement.
     */
    public final RoomDatabase database;

    /**
     * Batch insert for the variables table; only insertTrackVariables uses it.
     */
    public final EntityInsertionAdapter<OGTrackVariable> __insertionAdapterOfOGTrackVariable;

    public final EntityInsertionAdapter<OGTrackVariableInstance> __insertionAdapterOfOGTrackVariableInstance;

    /**
     * Updates instance rows matched by objectId; this is the only adapter that
     * insertTrackVariableInstance calls.
     */
    public final EntityDeletionOrUpdateAdapter<OGTrackVariableInstance> __updateAdapterOfOGTrackVariableInstance;

    /**
     * Shared by all three bind methods and both readers, so dates are written and parsed with the
     * same string form.
     */
    public final SessionConverters converter;
    
  public TrackVariableDaoImpl(RoomDatabase __db) {
    this.converter = new SessionConverters();
    this.database = __db;
    this.__insertionAdapterOfOGTrackVariable = new EntityInsertionAdapter<OGTrackVariable>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would break a uniqueness or key constraint is skipped without
        // an error, so any conflicting row already stored stays unchanged instead of being
        // overwritten.
        return "INSERT OR IGNORE INTO `OGTrackVariable` (`owner`,`track`,`name`,`type`,`objectId`,`createdAt`,`updatedAt`,`syncTime`,`deleted`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OGTrackVariable value) {
        if (value.getOwner() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOwner());
        }
        if (value.getTrack() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrack());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObjectId());
        }

        // A null result from the converter is stored as SQL NULL rather than an empty string, so a
        // missing timestamp reads back as null.
        String createdAt = converter.formatZonedDateTime(value.getCreatedAt());
        if (createdAt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, createdAt);
        }

        String updatedAt = converter.formatZonedDateTime(value.getUpdatedAt());
        if (updatedAt == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, updatedAt);
        }

        String syncTime = converter.formatZonedDateTime(value.getSyncTime());
        if (syncTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, syncTime);
        }

        // Three-state flag: true binds 1, false binds 0 and null stays NULL, which
        // getTrackVariable reads back as null and not as false.
        Integer bl = value.getDeleted() == null ? null :
                (value.getDeleted() ? 1 : 0);

        if (bl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, bl);
        }

        Integer hl = value.getHidden() == null ? null :
                (value.getHidden() ? 1 : 0);

        if (hl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, hl);
        }
      }
    };
    this.__insertionAdapterOfOGTrackVariableInstance = new EntityInsertionAdapter<OGTrackVariableInstance>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns, so the bind method below must supply exactly twelve values in this
        // order.
        return "INSERT OR IGNORE INTO `OGTrackVariableInstance` (`owner`,`variable`,`stringValue`,`numberValue`,`booleanValue`,`dateValue`,`objectId`,`createdAt`,`updatedAt`,`syncTime`,`deleted`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          OGTrackVariableInstance value) {
        if (value.getOwner() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOwner());
        }
        if (value.getVariable() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVariable());
        }
        if (value.getStringValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStringValue());
        }
        // The number is stored through bindDouble, and a null number becomes NULL rather than 0,
        // so zero and unset stay distinct.
        if (value.getNumberValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getNumberValue());
        }

        Integer bl = value.getBooleanValue() == null ? null :
                (value.getBooleanValue() ? 1 : 0);

        if (bl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, bl);
        }

        // dateValue goes through the same converter as the audit timestamps, so the reader can
        // parse it with parseZonedDateTime.
        String dateValue = converter.formatZonedDateTime(value.getDateValue());
        if (dateValue == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, dateValue);
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObjectId());
        }

        String createdAt = converter.formatZonedDateTime(value.getCreatedAt());
        if (createdAt == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, createdAt);
        }

        String updatedAt = converter.formatZonedDateTime(value.getUpdatedAt());
        if (updatedAt == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, updatedAt);
        }

        String syncTime = converter.formatZonedDateTime(value.getSyncTime());
        if (syncTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, syncTime);
        }

        Integer deleted = value.getDeleted() == null ? null :
                (value.getDeleted() ? 1 : 0);

        if (deleted == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, deleted);
        }

        Integer hidden = value.getHidden() == null ? null :
                (value.getHidden() ? 1 : 0);

        if (hidden == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, hidden);
        }
      }
    };
    this.__updateAdapterOfOGTrackVariableInstance = new EntityDeletionOrUpdateAdapter<OGTrackVariableInstance>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw, so the caller never
        // reaches setTransactionSuccessful and the transaction rolls back. There are thirteen
        // placeholders: twelve new column values plus the objectId in the WHERE clause.
        return "UPDATE OR ABORT `OGTrackVariableInstance` SET `owner` = ?,`variable` = ?,`stringValue` = ?,`numberValue` = ?,`booleanValue` = ?,`dateValue` = ?,`objectId` = ?,`createdAt` = ?,`updatedAt` = ?,`syncTime` = ?,`deleted` = ?,`hidden` = ? WHERE `objectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          OGTrackVariableInstance value) {
        if (value.getOwner() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOwner());
        }
        if (value.getVariable() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVariable());
        }
        if (value.getStringValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStringValue());
        }
        if (value.getNumberValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getNumberValue());
        }

        Integer bl = value.getBooleanValue() == null ? null :
                (value.getBooleanValue() ? 1 : 0);

        if (bl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, bl);
        }

        String dateValue = converter.formatZonedDateTime(value.getDateValue());
        if (dateValue == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, dateValue);
        }
        // Index 7 writes the objectId column and index 13 selects the row, and both take the same
        // value, so the row keeps its id. With a null objectId the WHERE clause becomes objectId =
        // NULL, which SQL never treats as true, so no row is changed.
        if (value.getObjectId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObjectId());
        }

        String createdAt = converter.formatZonedDateTime(value.getCreatedAt());
        if (createdAt == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, createdAt);
        }

        String updatedAt = converter.formatZonedDateTime(value.getUpdatedAt());
        if (updatedAt == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, updatedAt);
        }

        String syncTime = converter.formatZonedDateTime(value.getSyncTime());
        if (syncTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, syncTime);
        }

        Integer deleted = value.getDeleted() == null ? null :
                (value.getDeleted() ? 1 : 0);

        if (deleted == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, deleted);
        }

        Integer hidden = value.getHidden() == null ? null :
                (value.getHidden() ? 1 : 0);

        if (hidden == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, hidden);
        }

        // key for the WHERE clause
        if (value.getObjectId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getObjectId());
        }
      }
    };
  }

  /**
   * Sends the instance through the update adapter, so only an existing row with the same objectId
   * is rewritten; when no row matches, nothing is added and no error is raised. The row count that
   * handle returns is not used.
   */
  @Override
  public Object insertTrackVariableInstance(final OGTrackVariableInstance instance,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the work back; on success the same endTransaction commits it.
        database.beginTransaction();
        try {
          __updateAdapterOfOGTrackVariableInstance.handle(instance);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list in one transaction, so a throwing statement discards every row of the
   * batch. Rows skipped by OR IGNORE do not count as failures, and an empty list just commits an
   * empty transaction.
   */
  @Override
  public Object insertTrackVariables(final List<OGTrackVariable> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfOGTrackVariable.insert(list);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Uses the same pattern as insertTrackVariables for instance rows, so an instance whose row
   * conflicts is skipped, never updated; changing one goes through insertTrackVariableInstance
   * instead.
   */
  @Override
  public Object insertTrackVariableInstances(final List<OGTrackVariableInstance> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfOGTrackVariableInstance.insert(list);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one variable by name and track. A null argument is bound as NULL, and because name =
   * NULL is never true in SQL, the result is then null even when rows with a null name exist.
   */
  @Override
  public Object getTrackVariable(final String name, final String track,
      final Continuation<? super OGTrackVariable> continuation) {
    final String _sql = "SELECT * FROM ogtrackvariable WHERE name = ? AND track = ? LIMIT 1";
    // Takes a pooled statement sized for two arguments; the finally block in the Callable releases
    // it back to the pool, so it must not be touched after the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (track == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, track);
    }
    // The false flag marks a read, so no transaction is opened here; both arguments are already
    // bound by the time the Callable runs.
    return CoroutinesRoom.execute(database, false, new Callable<OGTrackVariable>() {
      @Override
      public OGTrackVariable call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name rather than by position, because SELECT * does not fix their
          // order in code; a column missing from the table throws here before any row is mapped.
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final OGTrackVariable _result;
          // LIMIT 1 leaves at most one row; when there is none, mapping is skipped and the method
          // returns null.
          if (_cursor.moveToFirst()) {
            _result = new OGTrackVariable();
            final String _tmpOwner;
            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            _result.setOwner(_tmpOwner);
            final String _tmpTrack;
            _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
            _result.setTrack(_tmpTrack);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            _result.setObjectId(_tmpObjectId);
            String data = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(converter.parseZonedDateTime(data));

            data = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(converter.parseZonedDateTime(data));

            data = _cursor.getString(_cursorIndexOfSyncTime);
            _result.setSyncTime(converter.parseZonedDateTime(data));

            // isNull is checked first because getInt gives 0 for NULL, which would turn an unknown
            // flag into false. Any non-zero value reads as true, so a stored 1 or 2 both become
            // true.
            final Integer tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              tmpDeleted = null;
            } else {
              tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _result.setDeleted(tmpDeleted == null ? null : tmpDeleted != 0);
            final Integer tmpHidden;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              tmpHidden = null;
            } else {
              tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
            }
            _result.setHidden(tmpHidden == null ? null : tmpHidden != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally keeps both from leaking when
          // a parse or column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Finds the instance of a variable for one owner. The query has no LIMIT, but only the first row
   * the cursor returns is mapped, so with duplicate owner/variable pairs the chosen row depends on
   * SQLite's row order.
   */
  @Override
  public Object getTrackVariableInstance(final String owner, final String variable,
      final Continuation<? super OGTrackVariableInstance> continuation) {
    final String _sql = "SELECT * FROM ogtrackvariableinstance WHERE owner = ? AND variable = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, owner);
    _argIndex = 2;
    _statement.bindString(_argIndex, variable);
    return CoroutinesRoom.execute(database, false, new Callable<OGTrackVariableInstance>() {
      @Override
      public OGTrackVariableInstance call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // As in getTrackVariable, all twelve indices are resolved before the first row is read,
          // so a schema mismatch fails even when no row matches.
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
          final int _cursorIndexOfStringValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stringValue");
          final int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
          final int _cursorIndexOfBooleanValue = CursorUtil.getColumnIndexOrThrow(_cursor, "booleanValue");
          final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dateValue");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final OGTrackVariableInstance _result;
          if (_cursor.moveToFirst()) {
            _result = new OGTrackVariableInstance();
            final String _tmpOwner;
            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            _result.setOwner(_tmpOwner);
            final String _tmpVariable;
            _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
            _result.setVariable(_tmpVariable);
            final String _tmpStringValue;
            _tmpStringValue = _cursor.getString(_cursorIndexOfStringValue);
            _result.setStringValue(_tmpStringValue);
            // A NULL column stays null because getDouble would report 0.0 and lose the difference
            // between zero and unset.
            final Double tmpNumberValue;
            if (_cursor.isNull(_cursorIndexOfNumberValue)) {
              tmpNumberValue = null;
            } else {
              tmpNumberValue = _cursor.getDouble(_cursorIndexOfNumberValue);
            }
            _result.setNumberValue(tmpNumberValue);
            // Reverses the 1/0 encoding from the bind methods: NULL gives null, 0 gives false and
            // any other value gives true.
            final Integer tmp;
            if (_cursor.isNull(_cursorIndexOfBooleanValue)) {
              tmp = null;
            } else {
              tmp = _cursor.getInt(_cursorIndexOfBooleanValue);
            }
            _result.setBooleanValue(tmp == null ? null : tmp != 0);
            // Turns the stored string back into a date with the same converter that formatted it
            // on write; data is reused for each later timestamp column.
            String data = _cursor.getString(_cursorIndexOfDateValue);
            _result.setDateValue(converter.parseZonedDateTime(data));

            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            _result.setObjectId(_tmpObjectId);

            data = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(converter.parseZonedDateTime(data));

            data = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(converter.parseZonedDateTime(data));

            data = _cursor.getString(_cursorIndexOfSyncTime);
            _result.setSyncTime(converter.parseZonedDateTime(data));

            final Integer tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              tmpDeleted = null;
            } else {
              tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _result.setDeleted(tmpDeleted == null ? null : tmpDeleted != 0);
            final Integer tmpHidden;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              tmpHidden = null;
            } else {
              tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
            }
            _result.setHidden(tmpHidden == null ? null : tmpHidden != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or throws, so each call returns its pooled statement
          // exactly once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
