/*
 * Writes one run workout record to the OGRunWorkoutData table through Room. The constructor builds
 * an insertion adapter whose bind step turns each field into a column value: strings pass through,
 * while date-times, coordinates and string lists go through SessionConverters, and nullable
 * booleans become 1, 0 or NULL. insert passes a Callable to CoroutinesRoom.execute, which runs the
 * adapter's insert inside a transaction and resumes the caller's Continuation.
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
import life.ongo.android.app.models.api.session.OGRunWorkoutData;

public final class RunWorkoutDataDaoImpl implements RunWorkoutDataDao {

    /**
     * This class has its own SessionConverters instance and uses its date, coordinate and list
     * formatting, each of which maps null input to null.
     */
    public final SessionConverters converter;

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<OGRunWorkoutData> __insertionAdapterOfOGRunWorkoutData;

    public RunWorkoutDataDaoImpl(final RoomDatabase __db) {
        this.converter = new SessionConverters();
        this.__db = __db;
        this.__insertionAdapterOfOGRunWorkoutData = new EntityInsertionAdapter<OGRunWorkoutData>(__db) {
            @Override
            public String createQuery() {
                // The twenty-six columns are matched by position to bind indexes 1 to 26; a
                // mismatch would write values into the wrong columns. OR IGNORE skips a row that
                // breaks a unique or primary-key constraint, so a conflicting row keeps its stored
                // values.
                return "INSERT OR IGNORE INTO `OGRunWorkoutData` (`type`,`owner`,`source`,`sourceId`,`sourceName`,`communityId`,`trackId`,`sessionId`,`sessionElementId`,`sessionTitle`,`trackTitle`,`startDate`,`startLatLng`,`stopLatLng`,`runDuration`,`runDistance`,`timezone`,`mood`,`tags`,`locationIds`,`objectId`,`createdAt`,`updatedAt`,`syncTime`,`deleted`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OGRunWorkoutData value) {
                // Every plain string field follows this pattern: null binds SQL NULL, and anything
                // else binds the text unchanged.
                if (value.getType() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getType());
                }
                if (value.getOwner() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOwner());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSource());
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSourceId());
                }
                if (value.getSourceName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSourceName());
                }
                if (value.getCommunityId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCommunityId());
                }
                if (value.getTrackId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTrackId());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSessionId());
                }
                if (value.getSessionElementId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSessionElementId());
                }
                if (value.getSessionTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSessionTitle());
                }
                if (value.getTrackTitle() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTrackTitle());
                }
                // Date-times are stored as the text ZonedDateTimeAdapter.toJson gives; a null date
                // stays NULL.
                final String _tmp = converter.formatZonedDateTime(value.getStartDate());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                // Coordinates go through two steps. toLatLngPair yields a pair only when the
                // OGCoordinate and its list exist and the list has exactly two entries.
                // formatLatLngPair then writes first,second. For [51.5, -0.12] the column gets
                // "51.5,-0.12"; a null coordinate, a missing list or a list with three entries
                // gives NULL.
                final String _tmp_1 = converter.formatLatLngPair(converter.toLatLngPair(value.getStartLatLng()));
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                // The stop position uses the same two-step conversion as the start position, into
                // column 14.
                final String _tmp_2 = converter.formatLatLngPair(converter.toLatLngPair(value.getStopLatLng()));
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                // runDuration and runDistance are nullable numbers, so they need the null check
                // before bindDouble.
                if (value.getRunDuration() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getRunDuration());
                }
                if (value.getRunDistance() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getRunDistance());
                }
                if (value.getTimezone() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTimezone());
                }
                if (value.getMood() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMood());
                }
                // joinTags puts commas between entries with none at the end: ["a","b"] becomes
                // "a,b". An empty list becomes an empty string and a null list becomes NULL, so an
                // empty list and a missing one stay distinct in the table.
                final String _tmp_3 = converter.joinTags(value.getTags());
                if (_tmp_3 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_3);
                }
                // locationIds are stored with the same comma join as tags.
                final String _tmp_4 = converter.joinTags(value.getLocationIds());
                if (_tmp_4 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_4);
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getObjectId());
                }
                final String _tmp_5 = converter.formatZonedDateTime(value.getCreatedAt());
                if (_tmp_5 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_5);
                }
                final String _tmp_6 = converter.formatZonedDateTime(value.getUpdatedAt());
                if (_tmp_6 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_6);
                }
                final String _tmp_7 = converter.formatZonedDateTime(value.getSyncTime());
                if (_tmp_7 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, _tmp_7);
                }
                final Integer _tmp_8;
                // deleted and hidden are nullable Booleans kept as three states: null to NULL,
                // true to 1, false to 0.
                _tmp_8 = value.getDeleted() == null ? null : value.getDeleted().booleanValue() ? 1 : 0;
                if (_tmp_8 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_8);
                }
                final Integer _tmp_9;
                _tmp_9 = value.getHidden() == null ? null : value.getHidden().booleanValue() ? 1 : 0;
                if (_tmp_9 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_9);
                }
            }
        };
    }

    @Override
    public Object insert(final OGRunWorkoutData runWorkoutData,
                         Continuation<? super Unit> continuation) {
        // The true flag has Room run the Callable in its transaction context; the Object returned
        // is Unit or a suspension marker, the Java shape of a suspend call.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                // endTransaction() sits in finally so it runs even when insert() throws.
                // setTransactionSuccessful() is reached only after insert() returns normally.
                try {
                    __insertionAdapterOfOGRunWorkoutData.insert(runWorkoutData);
                    // Only this mark lets endTransaction commit; when the adapter throws, this
                    // line is skipped and the insert is rolled back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
