/*
 * Writes one location point to the OGLocationDataPoint table through Room. The constructor builds
 * an insertion adapter whose SQL and bind step map each field to a column, with SessionConverters
 * turning date-times into strings and nullable booleans into 1, 0 or NULL. insert hands a Callable
 * to CoroutinesRoom.execute, which runs the adapter's insert inside a transaction and resumes the
 * caller's Continuation.
 */
package app.dao.track;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import life.ongo.android.app.session.SessionConverters;
import life.ongo.android.app.models.api.session.OGLocationDataPoint;

public final class LocationDataPointDaoImpl implements LocationDataPointDao {

    /**
     * Each DAO makes its own SessionConverters; only formatZonedDateTime is used here, which
     * returns null for a null date and otherwise the adapter's JSON text.
     */
    public final SessionConverters converter;

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<OGLocationDataPoint> __insertionAdapterOfOGLocationDataPoint;

    public LocationDataPointDaoImpl(final RoomDatabase __db) {
        this.converter = new SessionConverters();
        this.__db = __db;
        this.__insertionAdapterOfOGLocationDataPoint = new EntityInsertionAdapter<OGLocationDataPoint>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that would break a unique or primary-key constraint is
                // skipped without error, so the stored row keeps its values. The thirteen ? slots
                // are filled by bind in this exact column order, so adding or moving a column
                // means changing both lists together.
                return "INSERT OR IGNORE INTO `OGLocationDataPoint` (`seg`,`lat`,`lng`,`altitude`,`timestamp`,`ha`,`va`,`objectId`,`createdAt`,`updatedAt`,`syncTime`,`deleted`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OGLocationDataPoint value) {
                // seg, lat, lng, altitude, ha and va are bound with no null check, unlike the
                // fields further down.
                stmt.bindLong(1, value.getSeg());
                stmt.bindDouble(2, value.getLat());
                stmt.bindDouble(3, value.getLng());
                stmt.bindDouble(4, value.getAltitude());
                final String _tmp = converter.formatZonedDateTime(value.getTimestamp());
                // A null timestamp formats to null, so the column gets SQL NULL instead of a
                // string.
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                stmt.bindDouble(6, value.getHa());
                stmt.bindDouble(7, value.getVa());
                if (value.getObjectId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getObjectId());
                }
                final String _tmp_1 = converter.formatZonedDateTime(value.getCreatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                final String _tmp_2 = converter.formatZonedDateTime(value.getUpdatedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                final String _tmp_3 = converter.formatZonedDateTime(value.getSyncTime());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                final Integer _tmp_4;
                // A nullable Boolean is kept as three states: null stays NULL, true binds 1 and
                // false binds 0.
                _tmp_4 = value.getDeleted() == null ? null : value.getDeleted().booleanValue() ? 1 : 0;
                if (_tmp_4 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_4);
                }
                final Integer _tmp_5;
                _tmp_5 = value.getHidden() == null ? null : value.getHidden().booleanValue() ? 1 : 0;
                if (_tmp_5 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_5);
                }
            }
        };
    }

    @Override
    public Object insert(final OGLocationDataPoint data,
                         Continuation<? super Unit> continuation) {
        // The true argument makes Room run the Callable in its transaction context; the Object
        // returned is either Unit or a suspension marker, as with any Kotlin suspend call.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                // endTransaction() sits in finally so it runs even when insert() throws.
                // setTransactionSuccessful() is reached only after insert() returns normally.
                try {
                    __insertionAdapterOfOGLocationDataPoint.insert(data);
                    // Without this mark, endTransaction rolls back; if the insert throws, this
                    // line is skipped and nothing is written.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
