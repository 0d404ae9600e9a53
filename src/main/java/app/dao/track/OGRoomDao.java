/*
 * Implements SessionDao on top of Room, storing and reading users, sync records, track
 * enrollments, track variable instances, session and track completions, run workouts, activity
 * logs and location points in a SQLite database. The constructor builds one prepared-statement
 * adapter per table and operation. Entity values are bound to `?` placeholders in column order;
 * dates, coordinates and string lists become text through one shared SessionConverters, and
 * Boolean fields become 1, 0 or NULL. Every public method is the Java form of a Kotlin suspend
 * function and hands a Callable to CoroutinesRoom.execute. Writes run inside a transaction, and
 * some first seed a row with INSERT OR IGNORE and then rewrite it with an UPDATE keyed on
 * objectId. Reads take a pooled RoomSQLiteQuery, map cursor columns back through the same
 * converters, and release the statement when done.
 */
package app.dao.track;

import android.database.Cursor;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.api.session.OGActivityLog;
import life.ongo.android.app.models.api.session.OGLocationDataPoint;
import life.ongo.android.app.models.api.session.OGRunWorkoutData;
import life.ongo.android.app.models.api.session.OGSessionComplete;
import life.ongo.android.app.models.api.session.OGTrackComplete;
import life.ongo.android.app.models.api.session.OGTrackEnrollment;
import life.ongo.android.app.models.api.session.OGTrackVariableInstance;
import life.ongo.android.app.models.api.sync.OGSyncRecord;
import life.ongo.android.app.session.SessionConverters;

import org.threeten.bp.ZonedDateTime;

/**
 * Room DAO for locally stored users, sync records and session/track data.
 */
public final class OGRoomDao implements SessionDao {
    /**
     * Database that every adapter and query here runs against. Each write method brackets its work
     * with this object's beginTransaction, setTransactionSuccessful and endTransaction. A write
     * therefore lands whole, or is rolled back as a unit when any step inside it throws.
     */
    public final RoomDatabase __db;
    /**
     * Delete adapters for the eight entity tables. Each binds just the entity's objectId into
     * `DELETE ... WHERE objectId = ?`, so handle removes every row carrying that key. No other
     * field of the passed object plays a part in choosing the rows.
     */
    public final EntityDeletionOrUpdateAdapter<OGActivityLog> __deletionAdapterOfOGActivityLog;
    public final EntityDeletionOrUpdateAdapter<OGRunWorkoutData> __deletionAdapterOfOGRunWorkoutData;
    public final EntityDeletionOrUpdateAdapter<OGSessionComplete> __deletionAdapterOfOGSessionComplete;
    public final EntityDeletionOrUpdateAdapter<OGSyncRecord> __deletionAdapterOfOGSyncRecord;
    public final EntityDeletionOrUpdateAdapter<OGTrackComplete> __deletionAdapterOfOGTrackComplete;
    public final EntityDeletionOrUpdateAdapter<OGTrackEnrollment> __deletionAdapterOfOGTrackEnrollment;
    public final EntityDeletionOrUpdateAdapter<OGTrackVariableInstance> __deletionAdapterOfOGTrackVariableInstance;
    public final EntityDeletionOrUpdateAdapter<OGUser> __deletionAdapterOfOGUser;
    /**
     * Insert adapters exist for these two tables only. The remaining entity writes in this class
     * go through the update or delete adapters.
     */
    public final EntityInsertionAdapter<OGSyncRecord> __insertionAdapterOfOGSyncRecord;
    public final EntityInsertionAdapter<OGUser> __insertionAdapterOfOGUser;
    /**
     * Update adapters. Each statement sets every mapped column from the entity and then binds
     * objectId a second time as the final placeholder, for the WHERE clause. handle returns the
     * number of rows changed, and no method here reads that count. An objectId with no stored row
     * therefore changes nothing and raises no error.
     */
    public final EntityDeletionOrUpdateAdapter<OGActivityLog> __updateAdapterOfOGActivityLog;
    public final EntityDeletionOrUpdateAdapter<OGRunWorkoutData> __updateAdapterOfOGRunWorkoutData;
    public final EntityDeletionOrUpdateAdapter<OGSessionComplete> __updateAdapterOfOGSessionComplete;
    public final EntityDeletionOrUpdateAdapter<OGTrackComplete> __updateAdapterOfOGTrackComplete;
    public final EntityDeletionOrUpdateAdapter<OGTrackEnrollment> __updateAdapterOfOGTrackEnrollment;
    public final EntityDeletionOrUpdateAdapter<OGTrackVariableInstance> __updateAdapterOfOGTrackVariableInstance;
    /**
     * One converter instance is shared by all adapters and read callbacks, so a value formatted on
     * write is parsed back by the same object on read. Java runs field initialisers before the
     * constructor body, so this is already set when the anonymous adapters built there first bind.
     * The adapters reach it through OGRoomDao.this.
     */
    public final SessionConverters converters = new SessionConverters();

    /**
     * Builds every adapter eagerly against the given database. The adapters hold only SQL text and
     * bind logic. Room compiles a statement the first time insert or handle is called on an
     * adapter, so constructing this object reads and writes no table.
     */
    public OGRoomDao(RoomDatabase __db) {
        this.__db = __db;
        // Writes OGSyncRecord rows: thirteen columns and thirteen placeholders. bind must fill
        // indexes 1 to 13 in exactly the order of the column list in createQuery. If the order
        // drifts, values are stored in the wrong columns, and text columns give no error to show
        // it.
        this.__insertionAdapterOfOGSyncRecord = new EntityInsertionAdapter<OGSyncRecord>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation end this statement with an
                // SQLiteConstraintException. The enclosing transaction then never reaches
                // setTransactionSuccessful, so endTransaction discards the write.
                return "INSERT OR ABORT INTO `OGSyncRecord` (`ownerId`,`recordDate`,`change`,`objType`,`objRef`,`localObjRef`,`source`,`objectId`,`createdAt`,`updatedAt`,`syncTime`,`deleted`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, OGSyncRecord value) {
                if (value.getOwnerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOwnerId());
                }
                // Dates are stored as text produced by formatZonedDateTime, and a null result is
                // bound as NULL. getAllSyncRecords reads this column back with parseZonedDateTime,
                // so the two converter methods must stay inverse to each other.
                String _tmp = OGRoomDao.this.converters.formatZonedDateTime(value.getRecordDate());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getChange() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getChange());
                }
                if (value.getObjType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getObjType());
                }
                if (value.getObjRef() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getObjRef());
                }
                if (value.getLocalObjRef() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLocalObjRef());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSource());
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getObjectId());
                }
                String _tmp2 = OGRoomDao.this.converters.formatZonedDateTime(value.getCreatedAt());
                if (_tmp2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp2);
                }
                String _tmp3 = OGRoomDao.this.converters.formatZonedDateTime(value.getUpdatedAt());
                if (_tmp3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp3);
                }
                String _tmp4 = OGRoomDao.this.converters.formatZonedDateTime(value.getSyncTime());
                if (_tmp4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp4);
                }
                Integer _tmp5 = null;
                // Boolean columns are stored as integers: TRUE becomes 1, FALSE becomes 0 and null
                // stays NULL, so all three states stay apart on disk. The readers map any non-zero
                // integer back to true, so a stored 1 round-trips to TRUE and 0 to FALSE.
                Integer _tmp6 = value.getDeleted() == null ? null : Integer.valueOf(value.getDeleted().booleanValue() ? 1 : 0);
                if (_tmp6 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp6.intValue());
                }
                // hidden uses the same 1/0/NULL rule. _tmp5 starts as null and is replaced only
                // when getHidden() is non-null, so a null flag falls through to bindNull at index
                // 13.
                if (value.getHidden() != null) {
                    _tmp5 = Integer.valueOf(value.getHidden().booleanValue() ? 1 : 0);
                }
                if (_tmp5 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp5.intValue());
                }
            }
        };
        // Writes OGUser rows with 28 columns, bound as index ranges. Indexes 1–6 take the profile
        // text and 7 the date of birth. Index 8 is emailVerified, 9–10 are weight and height, and
        // 11–13 are the avatar URLs. Index 14 is isPrivate and 15–22 are the eight preference
        // flags. Indexes 23–28 take objectId, the three timestamps, deleted and hidden.
        this.__insertionAdapterOfOGUser = new EntityInsertionAdapter<OGUser>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that would break a uniqueness constraint is deleted and
                // this full row is written in its place. insertUser therefore works as
                // insert-or-overwrite for a profile that is already stored. Every column is
                // listed, so nothing of the replaced row survives.
                return "INSERT OR REPLACE INTO `OGUser` (`email`,`firstName`,`lastName`,`location`,`gender`,`role`,`dateOfBirth`,`emailVerified`,`bioWeight`,`bioHeight`,`avatarUrl`,`avatarOptimizedUrl`,`avatarThumbnailUrl`,`isPrivate`,`prefNotificationCommunityLike`,`prefNotificationCommunityResponse`,`prefNotificationCommunityMutualResponse`,`prefShareGoal`,`prefShareCommunityStats`,`prefShareCommunityActivity`,`prefShareSessionActivity`,`prefShareWorkoutActivity`,`objectId`,`createdAt`,`updatedAt`,`syncTime`,`deleted`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, OGUser value) {
                Integer _tmp;
                Integer _tmp2;
                Integer _tmp3;
                Integer _tmp4;
                Integer _tmp5;
                Integer _tmp6;
                if (value.getEmail() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEmail());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocation());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGender());
                }
                if (value.getRole() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRole());
                }
                // dateOfBirth is the only date here besides the shared timestamps. It uses the
                // same text format, so getUser restores it with parseZonedDateTime.
                String _tmp7 = OGRoomDao.this.converters.formatZonedDateTime(value.getDateOfBirth());
                if (_tmp7 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp7);
                }
                Integer _tmp8 = null;
                // emailVerified at index 8 follows the 1/0/NULL rule. A verified user binds 1 at
                // index 8, and an unknown state binds NULL.
                if (value.getEmailVerified() == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.getEmailVerified().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp.intValue());
                }
                // Weight and height are nullable Doubles bound with bindDouble. A value such as
                // 72.5 is stored as a real number, and a missing one as NULL rather than 0.0.
                // getUser checks isNull before reading them back.
                if (value.getBioWeight() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getBioWeight().doubleValue());
                }
                if (value.getBioHeight() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getBioHeight().doubleValue());
                }
                if (value.getAvatarUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAvatarUrl());
                }
                if (value.getAvatarOptimizedUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAvatarOptimizedUrl());
                }
                if (value.getAvatarThumbnailUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAvatarThumbnailUrl());
                }
                // isPrivate at 14 and the preference flags at 15–22 are bound in the order
                // createQuery lists them. Swapping two of these blocks would silently swap those
                // user settings on disk.
                if (value.isPrivate() == null) {
                    _tmp2 = null;
                } else {
                    _tmp2 = Integer.valueOf(value.isPrivate().booleanValue() ? 1 : 0);
                }
                if (_tmp2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp2.intValue());
                }
                if (value.getPrefNotificationCommunityLike() == null) {
                    _tmp3 = null;
                } else {
                    _tmp3 = Integer.valueOf(value.getPrefNotificationCommunityLike().booleanValue() ? 1 : 0);
                }
                if (_tmp3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp3.intValue());
                }
                if (value.getPrefNotificationCommunityResponse() == null) {
                    _tmp4 = null;
                } else {
                    _tmp4 = Integer.valueOf(value.getPrefNotificationCommunityResponse().booleanValue() ? 1 : 0);
                }
                if (_tmp4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp4.intValue());
                }
                if (value.getPrefNotificationCommunityMutualResponse() == null) {
                    _tmp5 = null;
                } else {
                    _tmp5 = Integer.valueOf(value.getPrefNotificationCommunityMutualResponse().booleanValue() ? 1 : 0);
                }
                if (_tmp5 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp5.intValue());
                }
                if (value.getPrefShareGoal() == null) {
                    _tmp6 = null;
                } else {
                    _tmp6 = Integer.valueOf(value.getPrefShareGoal().booleanValue() ? 1 : 0);
                }
                if (_tmp6 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp6.intValue());
                }
                // From index 19 the temporaries are reused: _tmp2 for 19, _tmp3 for 20, and so on
                // up to _tmp5 for 22. This works only because each branch reassigns the temporary
                // before the null check below it reads it.
                if (value.getPrefShareCommunityStats() == null) {
                    _tmp2 = null;
                } else {
                    _tmp2 = Integer.valueOf(value.getPrefShareCommunityStats().booleanValue() ? 1 : 0);
                }
                if (_tmp2 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp2.intValue());
                }
                if (value.getPrefShareCommunityActivity() == null) {
                    _tmp3 = null;
                } else {
                    _tmp3 = Integer.valueOf(value.getPrefShareCommunityActivity().booleanValue() ? 1 : 0);
                }
                if (_tmp3 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp3.intValue());
                }
                if (value.getPrefShareSessionActivity() == null) {
                    _tmp4 = null;
                } else {
                    _tmp4 = Integer.valueOf(value.getPrefShareSessionActivity().booleanValue() ? 1 : 0);
                }
                if (_tmp4 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp4.intValue());
                }
                if (value.getPrefShareWorkoutActivity() == null) {
                    _tmp5 = null;
                } else {
                    _tmp5 = Integer.valueOf(value.getPrefShareWorkoutActivity().booleanValue() ? 1 : 0);
                }
                if (_tmp5 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp5.intValue());
                }
                // objectId goes at index 23, after the profile fields. The update adapters instead
                // bind it twice: once as a SET column and once as the last WHERE placeholder.
                if (value.getObjectId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getObjectId());
                }
                // createdAt, updatedAt and syncTime at 24–26 all pass through the one converter,
                // and a null timestamp is stored as NULL.
                String _tmp9 = OGRoomDao.this.converters.formatZonedDateTime(value.getCreatedAt());
                if (_tmp9 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, _tmp9);
                }
                String _tmp10 = OGRoomDao.this.converters.formatZonedDateTime(value.getUpdatedAt());
                if (_tmp10 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp10);
                }
                String _tmp11 = OGRoomDao.this.converters.formatZonedDateTime(value.getSyncTime());
                if (_tmp11 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp11);
                }
                // deleted at 27 and hidden at 28 close the row with the same 1/0/NULL encoding
                // used for every Boolean field in this class.
                Integer _tmp12 = value.getDeleted() == null ? null : Integer.valueOf(value.getDeleted().booleanValue() ? 1 : 0);
                if (_tmp12 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, _tmp12.intValue());
                }
                if (value.getHidden() != null) {
                    _tmp8 = Integer.valueOf(value.getHidden().booleanValue() ? 1 : 0);
                }
                if (_tmp8 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, _tmp8.intValue());
                }
            }
        };
        // Deletes sync records by objectId alone. A record whose objectId is null binds NULL, and
        // `objectId = NULL` is never true in SQL, so such a call removes no row.
        this.__deletionAdapterOfOGSyncRecord = new EntityDeletionOrUpdateAdapter<OGSyncRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `OGSyncRecord` WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGSyncRecord value) {
                if (value.getObjectId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getObjectId());
                }
            }
        };
        // User delete. Only objectId is read from the passed OGUser, so an object that carries
        // just the right objectId is enough to remove the stored profile row.
        this.__deletionAdapterOfOGUser = new EntityDeletionOrUpdateAdapter<OGUser>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `OGUser` WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGUser value) {
                if (value.getObjectId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getObjectId());
                }
            }
        };
        // Track enrollment delete keyed on objectId. The comparison is an exact string match, so
        // an id that differs in any character, letter case included under SQLite's default
        // collation, leaves the row in place.
        this.__deletionAdapterOfOGTrackEnrollment = new EntityDeletionOrUpdateAdapter<OGTrackEnrollment>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `OGTrackEnrollment` WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGTrackEnrollment value) {
                if (value.getObjectId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getObjectId());
                }
            }
        };
        // Variable-instance delete keyed on objectId. The owner, variable and typed value fields
        // of the passed object take no part in choosing rows.
        this.__deletionAdapterOfOGTrackVariableInstance = new EntityDeletionOrUpdateAdapter<OGTrackVariableInstance>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `OGTrackVariableInstance` WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGTrackVariableInstance value) {
                if (value.getObjectId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getObjectId());
                }
            }
        };
        // Session-completion delete. Only the objectId of the passed completion is bound; its
        // sessionId, trackId and other fields take no part in the match.
        this.__deletionAdapterOfOGSessionComplete = new EntityDeletionOrUpdateAdapter<OGSessionComplete>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `OGSessionComplete` WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGSessionComplete value) {
                if (value.getObjectId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getObjectId());
                }
            }
        };
        // Track-completion delete. As with every `= ?` comparison in this class, a null objectId
        // matches nothing.
        this.__deletionAdapterOfOGTrackComplete = new EntityDeletionOrUpdateAdapter<OGTrackComplete>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `OGTrackComplete` WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGTrackComplete value) {
                if (value.getObjectId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getObjectId());
                }
            }
        };
        // Run-workout delete keyed on objectId. The tags and locationIds lists and the coordinate
        // fields are not consulted.
        this.__deletionAdapterOfOGRunWorkoutData = new EntityDeletionOrUpdateAdapter<OGRunWorkoutData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `OGRunWorkoutData` WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGRunWorkoutData value) {
                if (value.getObjectId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getObjectId());
                }
            }
        };
        // Activity-log delete. handle reports how many rows went (0, 1 or more), and the calling
        // method does not read that number.
        this.__deletionAdapterOfOGActivityLog = new EntityDeletionOrUpdateAdapter<OGActivityLog>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `OGActivityLog` WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGActivityLog value) {
                if (value.getObjectId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getObjectId());
                }
            }
        };
        // Rewrites a track enrollment row in place. Eight SET placeholders plus one WHERE
        // placeholder make nine binds. objectId fills both index 3 and index 9, so the key written
        // equals the key matched and the row keeps its identity.
        this.__updateAdapterOfOGTrackEnrollment = new EntityDeletionOrUpdateAdapter<OGTrackEnrollment>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT on an UPDATE stops the statement with an exception if the new values
                // break a constraint. A WHERE that matches no row is not an error; it simply
                // updates zero rows.
                return "UPDATE OR ABORT `OGTrackEnrollment` SET `userId` = ?,`trackId` = ?,`objectId` = ?,`createdAt` = ?,`updatedAt` = ?,`syncTime` = ?,`deleted` = ?,`hidden` = ? WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGTrackEnrollment value) {
                Integer _tmp;
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getTrackId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTrackId());
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getObjectId());
                }
                // The three timestamps use the shared converter, which matches how
                // getTrackEnrollment parses them back.
                String _tmp3 = OGRoomDao.this.converters.formatZonedDateTime(value.getCreatedAt());
                if (_tmp3 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp3);
                }
                String _tmp4 = OGRoomDao.this.converters.formatZonedDateTime(value.getUpdatedAt());
                if (_tmp4 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp4);
                }
                String _tmp5 = OGRoomDao.this.converters.formatZonedDateTime(value.getSyncTime());
                if (_tmp5 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp5);
                }
                Integer _tmp6 = null;
                // deleted at index 7 and hidden at index 8 use the 1/0/NULL Boolean encoding.
                if (value.getDeleted() == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.getDeleted().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp.intValue());
                }
                if (value.getHidden() != null) {
                    _tmp6 = Integer.valueOf(value.getHidden().booleanValue() ? 1 : 0);
                }
                if (_tmp6 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp6.intValue());
                }
                // Index 9 is the WHERE objectId and repeats index 3. If objectId is null,
                // `objectId = NULL` matches no row and the update changes nothing.
                if (value.getObjectId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getObjectId());
                }
            }
        };
        // Rewrites a track variable instance: twelve SET columns plus the WHERE key make thirteen
        // binds. The value is spread over four typed columns (text, number, Boolean, date). Each
        // is bound on its own, so any mix of them may be NULL.
        this.__updateAdapterOfOGTrackVariableInstance = new EntityDeletionOrUpdateAdapter<OGTrackVariableInstance>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `OGTrackVariableInstance` SET `owner` = ?,`variable` = ?,`stringValue` = ?,`numberValue` = ?,`booleanValue` = ?,`dateValue` = ?,`objectId` = ?,`createdAt` = ?,`updatedAt` = ?,`syncTime` = ?,`deleted` = ?,`hidden` = ? WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGTrackVariableInstance value) {
                Integer _tmp;
                Integer _tmp2;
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
                // numberValue is a nullable Double. A value of 3 is stored as the real 3.0, and
                // null as NULL, so a missing number can be told apart from zero when read.
                if (value.getNumberValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getNumberValue().doubleValue());
                }
                Integer _tmp3 = null;
                // booleanValue follows the same 1/0/NULL mapping as deleted and hidden.
                if (value.getBooleanValue() == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.getBooleanValue().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp.intValue());
                }
                // dateValue is formatted with the same converter as the timestamps, so
                // getTrackVariableInstance reads it back with parseZonedDateTime.
                String _tmp4 = OGRoomDao.this.converters.formatZonedDateTime(value.getDateValue());
                if (_tmp4 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp4);
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getObjectId());
                }
                String _tmp5 = OGRoomDao.this.converters.formatZonedDateTime(value.getCreatedAt());
                if (_tmp5 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp5);
                }
                String _tmp6 = OGRoomDao.this.converters.formatZonedDateTime(value.getUpdatedAt());
                if (_tmp6 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp6);
                }
                String _tmp7 = OGRoomDao.this.converters.formatZonedDateTime(value.getSyncTime());
                if (_tmp7 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp7);
                }
                if (value.getDeleted() == null) {
                    _tmp2 = null;
                } else {
                    _tmp2 = Integer.valueOf(value.getDeleted().booleanValue() ? 1 : 0);
                }
                if (_tmp2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp2.intValue());
                }
                if (value.getHidden() != null) {
                    _tmp3 = Integer.valueOf(value.getHidden().booleanValue() ? 1 : 0);
                }
                if (_tmp3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp3.intValue());
                }
                // Index 13 repeats the objectId bound at index 7, this time for the WHERE clause.
                if (value.getObjectId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getObjectId());
                }
            }
        };
        // Rewrites a session completion: nineteen SET columns plus the WHERE key make twenty
        // binds, with objectId at 14 and again at 20. insertSessionComplete runs this right after
        // seeding a row, which is how a new completion gets all its columns stored.
        this.__updateAdapterOfOGSessionComplete = new EntityDeletionOrUpdateAdapter<OGSessionComplete>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `OGSessionComplete` SET `userId` = ?,`communityId` = ?,`trackId` = ?,`sessionId` = ?,`resourceFileId` = ?,`summaryJson` = ?,`elapsedTime` = ?,`trackTitle` = ?,`sessionTitle` = ?,`imageUrl` = ?,`isGoSession` = ?,`category` = ?,`mood` = ?,`objectId` = ?,`createdAt` = ?,`updatedAt` = ?,`syncTime` = ?,`deleted` = ?,`hidden` = ? WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGSessionComplete value) {
                Integer _tmp;
                Integer _tmp2;
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getCommunityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommunityId());
                }
                if (value.getTrackId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTrackId());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSessionId());
                }
                if (value.getResourceFileId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getResourceFileId());
                }
                // summaryJson is stored as text exactly as given. Nothing in this class parses or
                // checks it.
                if (value.getSummaryJson() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSummaryJson());
                }
                // elapsedTime is a nullable Double: null binds NULL, and a value such as 95.5 is
                // stored as a real.
                if (value.getElapsedTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getElapsedTime().doubleValue());
                }
                if (value.getTrackTitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTrackTitle());
                }
                if (value.getSessionTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSessionTitle());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImageUrl());
                }
                Integer _tmp3 = null;
                // isGoSession at index 11 uses the 1/0/NULL encoding, and getSessionComplete
                // reverses it with a non-zero test.
                if (value.isGoSession() == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.isGoSession().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp.intValue());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCategory());
                }
                if (value.getMood() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMood());
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getObjectId());
                }
                String _tmp4 = OGRoomDao.this.converters.formatZonedDateTime(value.getCreatedAt());
                if (_tmp4 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp4);
                }
                String _tmp5 = OGRoomDao.this.converters.formatZonedDateTime(value.getUpdatedAt());
                if (_tmp5 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp5);
                }
                String _tmp6 = OGRoomDao.this.converters.formatZonedDateTime(value.getSyncTime());
                if (_tmp6 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp6);
                }
                if (value.getDeleted() == null) {
                    _tmp2 = null;
                } else {
                    _tmp2 = Integer.valueOf(value.getDeleted().booleanValue() ? 1 : 0);
                }
                if (_tmp2 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp2.intValue());
                }
                if (value.getHidden() != null) {
                    _tmp3 = Integer.valueOf(value.getHidden().booleanValue() ? 1 : 0);
                }
                if (_tmp3 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp3.intValue());
                }
                // Index 20 is the WHERE key. Because it is the same objectId as index 14, the
                // update lands on the row that insertSessionComplete has just seeded or found.
                if (value.getObjectId() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getObjectId());
                }
            }
        };
        // Rewrites a track completion: fourteen SET columns plus the WHERE key make fifteen binds,
        // with objectId at 9 and again at 15. insertTrackComplete seeds a row before calling this.
        this.__updateAdapterOfOGTrackComplete = new EntityDeletionOrUpdateAdapter<OGTrackComplete>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `OGTrackComplete` SET `userId` = ?,`communityId` = ?,`trackId` = ?,`resourceFileId` = ?,`trackTitle` = ?,`imageUrl` = ?,`category` = ?,`mood` = ?,`objectId` = ?,`createdAt` = ?,`updatedAt` = ?,`syncTime` = ?,`deleted` = ?,`hidden` = ? WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGTrackComplete value) {
                Integer _tmp;
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getCommunityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommunityId());
                }
                if (value.getTrackId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTrackId());
                }
                if (value.getResourceFileId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResourceFileId());
                }
                if (value.getTrackTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTrackTitle());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageUrl());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCategory());
                }
                if (value.getMood() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMood());
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getObjectId());
                }
                // The timestamps at 10–12 go through the shared converter, the same path the
                // reader uses to parse them back.
                String _tmp3 = OGRoomDao.this.converters.formatZonedDateTime(value.getCreatedAt());
                if (_tmp3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp3);
                }
                String _tmp4 = OGRoomDao.this.converters.formatZonedDateTime(value.getUpdatedAt());
                if (_tmp4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp4);
                }
                String _tmp5 = OGRoomDao.this.converters.formatZonedDateTime(value.getSyncTime());
                if (_tmp5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp5);
                }
                Integer _tmp6 = null;
                if (value.getDeleted() == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.getDeleted().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp.intValue());
                }
                if (value.getHidden() != null) {
                    _tmp6 = Integer.valueOf(value.getHidden().booleanValue() ? 1 : 0);
                }
                if (_tmp6 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp6.intValue());
                }
                // WHERE key at index 15, the same objectId bound at index 9.
                if (value.getObjectId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getObjectId());
                }
            }
        };
        // Rewrites a run workout: twenty-six SET columns plus the WHERE key make twenty-seven
        // binds, with objectId at 21 and 27. Besides plain strings and doubles, it turns the start
        // date, two coordinates and two string lists into text.
        this.__updateAdapterOfOGRunWorkoutData = new EntityDeletionOrUpdateAdapter<OGRunWorkoutData>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `OGRunWorkoutData` SET `type` = ?,`owner` = ?,`source` = ?,`sourceId` = ?,`sourceName` = ?,`communityId` = ?,`trackId` = ?,`sessionId` = ?,`sessionElementId` = ?,`sessionTitle` = ?,`trackTitle` = ?,`startDate` = ?,`startLatLng` = ?,`stopLatLng` = ?,`runDuration` = ?,`runDistance` = ?,`timezone` = ?,`mood` = ?,`tags` = ?,`locationIds` = ?,`objectId` = ?,`createdAt` = ?,`updatedAt` = ?,`syncTime` = ?,`deleted` = ?,`hidden` = ? WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGRunWorkoutData value) {
                Integer _tmp;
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
                // startDate is stored as text from formatZonedDateTime and read back with
                // parseZonedDateTime.
                String _tmp3 = OGRoomDao.this.converters.formatZonedDateTime(value.getStartDate());
                if (_tmp3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp3);
                }
                // Coordinates take two converter steps: toLatLngPair turns the entity's coordinate
                // into a pair, and formatLatLngPair turns that pair into the stored string.
                // Reading runs the chain in reverse, parseLatLngPair then toCoordinate, so these
                // four methods must stay inverse to each other.
                String _tmp4 = OGRoomDao.this.converters.formatLatLngPair(OGRoomDao.this.converters.toLatLngPair(value.getStartLatLng()));
                if (_tmp4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp4);
                }
                String _tmp5 = OGRoomDao.this.converters.formatLatLngPair(OGRoomDao.this.converters.toLatLngPair(value.getStopLatLng()));
                if (_tmp5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp5);
                }
                // runDuration and runDistance are nullable Doubles, so NULL and 0.0 stay distinct
                // on disk.
                if (value.getRunDuration() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getRunDuration().doubleValue());
                }
                if (value.getRunDistance() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getRunDistance().doubleValue());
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
                // tags and locationIds are each flattened by joinTags into a single text column
                // and restored with splitTags on read. The same converter pair serves both fields.
                String _tmp6 = OGRoomDao.this.converters.joinTags(value.getTags());
                if (_tmp6 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp6);
                }
                String _tmp7 = OGRoomDao.this.converters.joinTags(value.getLocationIds());
                if (_tmp7 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp7);
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getObjectId());
                }
                String _tmp8 = OGRoomDao.this.converters.formatZonedDateTime(value.getCreatedAt());
                if (_tmp8 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp8);
                }
                String _tmp9 = OGRoomDao.this.converters.formatZonedDateTime(value.getUpdatedAt());
                if (_tmp9 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp9);
                }
                String _tmp10 = OGRoomDao.this.converters.formatZonedDateTime(value.getSyncTime());
                if (_tmp10 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, _tmp10);
                }
                Integer _tmp11 = null;
                if (value.getDeleted() == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.getDeleted().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp.intValue());
                }
                if (value.getHidden() != null) {
                    _tmp11 = Integer.valueOf(value.getHidden().booleanValue() ? 1 : 0);
                }
                if (_tmp11 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp11.intValue());
                }
                // Index 27 repeats the objectId from index 21 as the WHERE key.
                if (value.getObjectId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getObjectId());
                }
            }
        };
        // Rewrites an activity log: seventeen SET columns plus the WHERE key make eighteen binds,
        // with objectId at 12 and 18. insertActivityLog seeds the row before calling this.
        this.__updateAdapterOfOGActivityLog = new EntityDeletionOrUpdateAdapter<OGActivityLog>(__db) {
            @Override
            public String createQuery() {
                // `group` is quoted with backticks because GROUP is an SQL keyword. Unquoted, the
                // statement would not parse.
                return "UPDATE OR ABORT `OGActivityLog` SET `owner` = ?,`activityId` = ?,`elementId` = ?,`sessionId` = ?,`trackId` = ?,`date` = ?,`value` = ?,`units` = ?,`time` = ?,`type` = ?,`group` = ?,`objectId` = ?,`createdAt` = ?,`updatedAt` = ?,`syncTime` = ?,`deleted` = ?,`hidden` = ? WHERE `objectId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, OGActivityLog value) {
                Integer _tmp;
                if (value.getOwner() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOwner());
                }
                if (value.getActivityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getActivityId());
                }
                if (value.getElementId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getElementId());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSessionId());
                }
                if (value.getTrackId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTrackId());
                }
                String _tmp3 = OGRoomDao.this.converters.formatZonedDateTime(value.getDate());
                if (_tmp3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp3);
                }
                // value at index 7 and time at index 9 come from primitive doubles. They are
                // always bound with bindDouble, so this adapter never writes those two columns as
                // NULL.
                stmt.bindDouble(7, value.getValue());
                if (value.getUnits() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUnits());
                }
                stmt.bindDouble(9, value.getTime());
                if (value.getType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getType());
                }
                if (value.getGroup() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGroup());
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getObjectId());
                }
                String _tmp4 = OGRoomDao.this.converters.formatZonedDateTime(value.getCreatedAt());
                if (_tmp4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp4);
                }
                String _tmp5 = OGRoomDao.this.converters.formatZonedDateTime(value.getUpdatedAt());
                if (_tmp5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp5);
                }
                String _tmp6 = OGRoomDao.this.converters.formatZonedDateTime(value.getSyncTime());
                if (_tmp6 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp6);
                }
                Integer _tmp7 = null;
                if (value.getDeleted() == null) {
                    _tmp = null;
                } else {
                    _tmp = Integer.valueOf(value.getDeleted().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp.intValue());
                }
                if (value.getHidden() != null) {
                    _tmp7 = Integer.valueOf(value.getHidden().booleanValue() ? 1 : 0);
                }
                if (_tmp7 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp7.intValue());
                }
                if (value.getObjectId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getObjectId());
                }
            }
        };
    }

    /**
     * Stores a user through the INSERT OR REPLACE adapter inside a transaction, so a conflicting
     * stored profile is swapped for this one in one step. The caller suspends until the write
     * finishes and is then resumed with Unit.
     */
    @Override // app.dao.track.SessionDao
    public Object insertUser(final OGUser user, Continuation<? super Unit> p) {
        // The true flag makes Room run the Callable on its transaction executor. The Continuation
        // p is resumed with the Callable's result, or with the exception it throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // This is the usual Android transaction pattern. endTransaction in the finally
                // block commits only if setTransactionSuccessful was reached first. An exception
                // from the insert therefore rolls the work back, while the transaction is still
                // closed.
                OGRoomDao.this.__db.beginTransaction();
                try {
                    // insert acquires the adapter's compiled statement, runs bind for this user,
                    // executes it and releases the statement.
                    OGRoomDao.this.__insertionAdapterOfOGUser.insert(user);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    // Unit.INSTANCE is the value a Kotlin suspend function returning Unit hands
                    // back to its caller.
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Loads one track enrollment by objectId, or returns null when no row matches. A null objectId
     * binds NULL, which never satisfies `= ?`, so the result is then null as well.
     */
    @Override // app.dao.track.SessionDao
    public Object getTrackEnrollment(String objectId, Continuation<? super OGTrackEnrollment> p) {
        // SQLite table names are case-insensitive, so the lower-case ogtrackenrollment names the
        // same `OGTrackEnrollment` table that the adapters write.
        final String _sql = "SELECT * FROM ogtrackenrollment WHERE objectId = ?";
        // acquire takes a query object from Room's shared pool, sized for one argument. The
        // finally block below returns it with release after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (objectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, objectId);
        }
        // The false flag runs the read on Room's query executor without opening a transaction. The
        // bound statement is captured by the Callable and only executed when the Callable runs.
        return CoroutinesRoom.execute(this.__db, false, new Callable<OGTrackEnrollment>() {
            @Override // java.util.concurrent.Callable
            public OGTrackEnrollment call() throws Exception {
                Boolean _tmpDeleted;
                Integer _tmp;
                Boolean _tmpHidden;
                // With maybeCopy false, the database cursor is returned as it is rather than
                // copied. No cancellation signal is passed, so the query runs to completion once
                // started.
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws if a column is missing, so a table without one
                    // of these eight columns fails here instead of returning a half-filled object.
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    OGTrackEnrollment _result = null;
                    // moveToFirst reads only the first matching row; any further rows with the
                    // same objectId are ignored. With no rows, _result stays null and null is
                    // returned.
                    if (_cursor.moveToFirst()) {
                        _result = new OGTrackEnrollment();
                        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
                        _result.setTrackId(_cursor.getString(_cursorIndexOfTrackId));
                        _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        // Timestamps are stored as text and parsed back with the converter that
                        // formatted them on write.
                        String _tmp2 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp2));
                        String _tmp3 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp3));
                        String _tmp4 = _cursor.getString(_cursorIndexOfSyncTime);
                        _result.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp4));
                        // deleted is checked with isNull first, so NULL becomes null rather than
                        // false. Any non-zero integer, such as 1, becomes true.
                        if (!_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = Boolean.valueOf(_cursor.getInt(_cursorIndexOfDeleted) != 0);
                        } else {
                            _tmpDeleted = null;
                        }
                        _result.setDeleted(_tmpDeleted);
                        // hidden passes through an Integer first: NULL stays null, 0 becomes false
                        // and any other value true.
                        if (!_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfHidden));
                        } else {
                            _tmp = null;
                        }
                        if (_tmp != null) {
                            _tmpHidden = Boolean.valueOf(_tmp.intValue() != 0);
                        } else {
                            _tmpHidden = null;
                        }
                        _result.setHidden(_tmpHidden);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled statement released on both the normal
                    // path and the exception path.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    /**
     * Loads one track completion by objectId under the same rules as getTrackEnrollment. Only the
     * first row is read, and the result is null when nothing matches or objectId is null.
     */
    @Override // app.dao.track.SessionDao
    public Object getTrackComplete(String objectId, Continuation<? super OGTrackComplete> p) {
        final String _sql = "SELECT * FROM ogtrackcomplete WHERE objectId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (objectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, objectId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<OGTrackComplete>() {
            @Override // java.util.concurrent.Callable
            public OGTrackComplete call() throws Exception {
                Boolean _tmpDeleted;
                Integer _tmp;
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    // One index is resolved per mapped column, fourteen in all. The row is then
                    // rebuilt with setters on a newly constructed object.
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceFileId");
                    int _cursorIndexOfTrackTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "trackTitle");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    OGTrackComplete _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new OGTrackComplete();
                        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
                        _result.setCommunityId(_cursor.getString(_cursorIndexOfCommunityId));
                        _result.setTrackId(_cursor.getString(_cursorIndexOfTrackId));
                        _result.setResourceFileId(_cursor.getString(_cursorIndexOfResourceFileId));
                        _result.setTrackTitle(_cursor.getString(_cursorIndexOfTrackTitle));
                        _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
                        _result.setMood(_cursor.getString(_cursorIndexOfMood));
                        _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        String _tmp2 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp2));
                        String _tmp3 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp3));
                        String _tmp4 = _cursor.getString(_cursorIndexOfSyncTime);
                        _result.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp4));
                        if (!_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = Boolean.valueOf(_cursor.getInt(_cursorIndexOfDeleted) != 0);
                        } else {
                            _tmpDeleted = null;
                        }
                        _result.setDeleted(_tmpDeleted);
                        // _tmp5 starts null and becomes a Boolean only when the hidden column is
                        // non-NULL.
                        Boolean _tmp5 = null;
                        if (!_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfHidden));
                        } else {
                            _tmp = null;
                        }
                        if (_tmp != null) {
                            _tmp5 = Boolean.valueOf(_tmp.intValue() != 0);
                        }
                        _result.setHidden(_tmp5);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    /**
     * Loads one track variable instance by objectId. The four typed value columns are each
     * restored on their own, so a stored row may come back with any mix of them null.
     */
    @Override // app.dao.track.SessionDao
    public Object getTrackVariableInstance(String objectId, Continuation<? super OGTrackVariableInstance> p) {
        final String _sql = "SELECT * FROM ogtrackvariableinstance WHERE objectId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (objectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, objectId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<OGTrackVariableInstance>() {
            @Override // java.util.concurrent.Callable
            public OGTrackVariableInstance call() throws Exception {
                Integer _tmp;
                Boolean _tmp2;
                Integer _tmp3;
                Integer _tmp4;
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
                    int _cursorIndexOfStringValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stringValue");
                    int _cursorIndexOfNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberValue");
                    int _cursorIndexOfBooleanValue = CursorUtil.getColumnIndexOrThrow(_cursor, "booleanValue");
                    int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dateValue");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    OGTrackVariableInstance _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new OGTrackVariableInstance();
                        _result.setOwner(_cursor.getString(_cursorIndexOfOwner));
                        _result.setVariable(_cursor.getString(_cursorIndexOfVariable));
                        _result.setStringValue(_cursor.getString(_cursorIndexOfStringValue));
                        // numberValue is checked with isNull before getDouble. getDouble returns a
                        // primitive and cannot express NULL, so without the check a missing number
                        // would come back as a value.
                        _result.setNumberValue(_cursor.isNull(_cursorIndexOfNumberValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfNumberValue)));
                        // _tmpHidden is declared here but filled only further down, after the
                        // deleted column; until then it holds null.
                        Boolean _tmpHidden = null;
                        // booleanValue maps NULL to null, 0 to false and any other integer to
                        // true.
                        if (_cursor.isNull(_cursorIndexOfBooleanValue)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfBooleanValue));
                        }
                        if (_tmp == null) {
                            _tmp2 = null;
                        } else {
                            _tmp2 = Boolean.valueOf(_tmp.intValue() != 0);
                        }
                        _result.setBooleanValue(_tmp2);
                        // dateValue text is parsed the same way as the timestamps.
                        String _tmp5 = _cursor.getString(_cursorIndexOfDateValue);
                        _result.setDateValue(OGRoomDao.this.converters.parseZonedDateTime(_tmp5));
                        _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        String _tmp6 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp6));
                        String _tmp7 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp7));
                        String _tmp8 = _cursor.getString(_cursorIndexOfSyncTime);
                        _result.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp8));
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp3 = null;
                        } else {
                            _tmp3 = Integer.valueOf(_cursor.getInt(_cursorIndexOfDeleted));
                        }
                        // deleted uses the same three-state mapping, written as a single
                        // expression.
                        _result.setDeleted(_tmp3 == null ? null : Boolean.valueOf(_tmp3.intValue() != 0));
                        if (_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmp4 = null;
                        } else {
                            _tmp4 = Integer.valueOf(_cursor.getInt(_cursorIndexOfHidden));
                        }
                        if (_tmp4 != null) {
                            _tmpHidden = Boolean.valueOf(_tmp4.intValue() != 0);
                        }
                        _result.setHidden(_tmpHidden);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    @Override // app.dao.track.SessionDao
    public Object insertTrackVariableInstance(final OGTrackVariableInstance instance, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    OGRoomDao.this.__deletionAdapterOfOGTrackVariableInstance.handle(instance);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    @Override // app.dao.track.SessionDao
    public Object insertRunWorkoutData(final OGRunWorkoutData data, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    OGRoomDao.this.__deletionAdapterOfOGRunWorkoutData.handle(data);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Stores a session completion in one transaction. It seeds a key row, then runs the
     * full-column UPDATE against that row.
     */
    @Override // app.dao.track.SessionDao
    public Object insertSessionComplete(final OGSessionComplete complete, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    // An object new to this phone gets a row under its key first (a stored row stays as it is),
                    // so that the update, which writes every column, stores it too.
                    OGRoomDao.this.__db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR IGNORE INTO `OGSessionComplete` (`objectId`,`createdAt`,`updatedAt`) VALUES (?,'','')", new Object[]{complete.getObjectId()});
                    // The UPDATE matches on objectId, which the step above has just ensured
                    // exists, so every field of complete replaces the seed's empty timestamp
                    // strings. With a null objectId the WHERE matches nothing, and the update
                    // stores no field.
                    OGRoomDao.this.__updateAdapterOfOGSessionComplete.handle(complete);
                    // This is reached only if both statements succeed. A throw from either leaves
                    // the transaction unmarked, so endTransaction discards the seed row as well.
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Loads one location point by objectId. It uses `IS ?`, so unlike the `= ?` lookups, a null
     * objectId matches a row whose objectId is NULL. LIMIT 1 stops the query after the first
     * match.
     */
    @Override // app.dao.track.SessionDao
    public Object getLocationDataPoint(String objectId, Continuation<? super OGLocationDataPoint> p) {
        final String _sql = "SELECT * FROM oglocationdatapoint WHERE objectId IS ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (objectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, objectId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<OGLocationDataPoint>() {
            @Override // java.util.concurrent.Callable
            public OGLocationDataPoint call() throws Exception {
                Boolean _tmpDeleted;
                Integer _tmp;
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfSeg = CursorUtil.getColumnIndexOrThrow(_cursor, "seg");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfHa = CursorUtil.getColumnIndexOrThrow(_cursor, "ha");
                    int _cursorIndexOfVa = CursorUtil.getColumnIndexOrThrow(_cursor, "va");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    OGLocationDataPoint _result = null;
                    if (_cursor.moveToFirst()) {
                        // seg, lat, lng, altitude, ha and va are read as primitives with no isNull
                        // check and passed to the constructor, so none of them can come back as
                        // null. Only the timestamp goes through the converter.
                        int _tmpSeg = _cursor.getInt(_cursorIndexOfSeg);
                        double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                        double _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                        String _tmp3 = _cursor.getString(_cursorIndexOfTimestamp);
                        ZonedDateTime _tmpTimestamp = OGRoomDao.this.converters.parseZonedDateTime(_tmp3);
                        double _tmpHa = _cursor.getDouble(_cursorIndexOfHa);
                        double _tmpVa = _cursor.getDouble(_cursorIndexOfVa);
                        // OGLocationDataPoint receives its core values through the constructor.
                        // The shared objectId, timestamp and flag fields are set afterwards with
                        // setters.
                        _result = new OGLocationDataPoint(_tmpSeg, _tmpLat, _tmpLng, _tmpAltitude, _tmpTimestamp, _tmpHa, _tmpVa);
                        _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        String _tmp4 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp4));
                        String _tmp5 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp5));
                        String _tmp6 = _cursor.getString(_cursorIndexOfSyncTime);
                        _result.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp6));
                        if (!_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = Boolean.valueOf(_cursor.getInt(_cursorIndexOfDeleted) != 0);
                        } else {
                            _tmpDeleted = null;
                        }
                        _result.setDeleted(_tmpDeleted);
                        Boolean _tmpHidden = null;
                        if (!_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfHidden));
                        } else {
                            _tmp = null;
                        }
                        if (_tmp != null) {
                            _tmpHidden = Boolean.valueOf(_tmp.intValue() != 0);
                        }
                        _result.setHidden(_tmpHidden);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    @Override // app.dao.track.SessionDao
    public Object insertSyncRecord(final OGSyncRecord record, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    OGRoomDao.this.__deletionAdapterOfOGSyncRecord.handle(record);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Loads one user profile by objectId, or returns null if there is none. Each of the twelve
     * Boolean columns keeps its distinction between NULL, 0 and non-zero when mapped back.
     */
    @Override // app.dao.track.SessionDao
    public Object getUser(String objectId, Continuation<? super OGUser> p) {
        // This lookup uses `= ?`, so a null objectId finds nothing, even if a row with a NULL key
        // exists.
        final String _sql = "SELECT * FROM oguser WHERE objectId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (objectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, objectId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<OGUser>() {
            @Override // java.util.concurrent.Callable
            public OGUser call() throws Exception {
                Boolean _tmpEmailVerified;
                Boolean _tmpIsPrivate;
                Boolean _tmpPrefNotificationCommunityLike;
                Boolean _tmpPrefNotificationCommunityResponse;
                Boolean _tmpPrefNotificationCommunityMutualResponse;
                Boolean _tmpPrefShareGoal;
                Boolean _tmpPrefShareCommunityStats;
                Boolean _tmpPrefShareCommunityActivity;
                Boolean _tmpPrefShareSessionActivity;
                Boolean _tmpPrefShareWorkoutActivity;
                Boolean _tmpDeleted;
                Integer _tmp;
                Integer _tmp2;
                Boolean _tmpHidden;
                // All 28 column indexes are resolved before the first row is read, so a missing
                // column throws before any setter runs.
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
                    int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
                    int _cursorIndexOfBioWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bioWeight");
                    int _cursorIndexOfBioHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bioHeight");
                    int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
                    int _cursorIndexOfAvatarOptimizedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarOptimizedUrl");
                    int _cursorIndexOfAvatarThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbnailUrl");
                    int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    int _cursorIndexOfPrefNotificationCommunityLike = CursorUtil.getColumnIndexOrThrow(_cursor, "prefNotificationCommunityLike");
                    int _cursorIndexOfPrefNotificationCommunityResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "prefNotificationCommunityResponse");
                    int _cursorIndexOfPrefNotificationCommunityMutualResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "prefNotificationCommunityMutualResponse");
                    int _cursorIndexOfPrefShareGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "prefShareGoal");
                    int _cursorIndexOfPrefShareCommunityStats = CursorUtil.getColumnIndexOrThrow(_cursor, "prefShareCommunityStats");
                    int _cursorIndexOfPrefShareCommunityActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "prefShareCommunityActivity");
                    int _cursorIndexOfPrefShareSessionActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "prefShareSessionActivity");
                    int _cursorIndexOfPrefShareWorkoutActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "prefShareWorkoutActivity");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    OGUser _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new OGUser();
                        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
                        _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
                        _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
                        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
                        _result.setGender(_cursor.getString(_cursorIndexOfGender));
                        _result.setRole(_cursor.getString(_cursorIndexOfRole));
                        String _tmp3 = _cursor.getString(_cursorIndexOfDateOfBirth);
                        _result.setDateOfBirth(OGRoomDao.this.converters.parseZonedDateTime(_tmp3));
                        // Each flag is first read as an Integer, or null for NULL, and then
                        // mapped: 0 becomes false, 1 becomes true, and null stays null.
                        Integer _tmp4 = _cursor.isNull(_cursorIndexOfEmailVerified) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfEmailVerified));
                        if (_tmp4 == null) {
                            _tmpEmailVerified = null;
                        } else {
                            _tmpEmailVerified = Boolean.valueOf(_tmp4.intValue() != 0);
                        }
                        _result.setEmailVerified(_tmpEmailVerified);
                        // Weight and height are checked with isNull, so a missing measurement
                        // stays null instead of turning into 0.0.
                        _result.setBioWeight(_cursor.isNull(_cursorIndexOfBioWeight) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfBioWeight)));
                        _result.setBioHeight(_cursor.isNull(_cursorIndexOfBioHeight) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfBioHeight)));
                        _result.setAvatarUrl(_cursor.getString(_cursorIndexOfAvatarUrl));
                        _result.setAvatarOptimizedUrl(_cursor.getString(_cursorIndexOfAvatarOptimizedUrl));
                        _result.setAvatarThumbnailUrl(_cursor.getString(_cursorIndexOfAvatarThumbnailUrl));
                        Integer _tmp5 = _cursor.isNull(_cursorIndexOfIsPrivate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsPrivate));
                        if (_tmp5 == null) {
                            _tmpIsPrivate = null;
                        } else {
                            _tmpIsPrivate = Boolean.valueOf(_tmp5.intValue() != 0);
                        }
                        // The isPrivate column reaches the entity through setPrivate, the
                        // counterpart of the isPrivate() getter that the insert adapter reads.
                        _result.setPrivate(_tmpIsPrivate);
                        Integer _tmp6 = _cursor.isNull(_cursorIndexOfPrefNotificationCommunityLike) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPrefNotificationCommunityLike));
                        if (_tmp6 == null) {
                            _tmpPrefNotificationCommunityLike = null;
                        } else {
                            _tmpPrefNotificationCommunityLike = Boolean.valueOf(_tmp6.intValue() != 0);
                        }
                        _result.setPrefNotificationCommunityLike(_tmpPrefNotificationCommunityLike);
                        Integer _tmp7 = _cursor.isNull(_cursorIndexOfPrefNotificationCommunityResponse) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPrefNotificationCommunityResponse));
                        if (_tmp7 == null) {
                            _tmpPrefNotificationCommunityResponse = null;
                        } else {
                            _tmpPrefNotificationCommunityResponse = Boolean.valueOf(_tmp7.intValue() != 0);
                        }
                        _result.setPrefNotificationCommunityResponse(_tmpPrefNotificationCommunityResponse);
                        Integer _tmp8 = _cursor.isNull(_cursorIndexOfPrefNotificationCommunityMutualResponse) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPrefNotificationCommunityMutualResponse));
                        if (_tmp8 == null) {
                            _tmpPrefNotificationCommunityMutualResponse = null;
                        } else {
                            _tmpPrefNotificationCommunityMutualResponse = Boolean.valueOf(_tmp8.intValue() != 0);
                        }
                        _result.setPrefNotificationCommunityMutualResponse(_tmpPrefNotificationCommunityMutualResponse);
                        Integer _tmp9 = _cursor.isNull(_cursorIndexOfPrefShareGoal) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPrefShareGoal));
                        if (_tmp9 == null) {
                            _tmpPrefShareGoal = null;
                        } else {
                            _tmpPrefShareGoal = Boolean.valueOf(_tmp9.intValue() != 0);
                        }
                        _result.setPrefShareGoal(_tmpPrefShareGoal);
                        Integer _tmp10 = _cursor.isNull(_cursorIndexOfPrefShareCommunityStats) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPrefShareCommunityStats));
                        if (_tmp10 == null) {
                            _tmpPrefShareCommunityStats = null;
                        } else {
                            _tmpPrefShareCommunityStats = Boolean.valueOf(_tmp10.intValue() != 0);
                        }
                        _result.setPrefShareCommunityStats(_tmpPrefShareCommunityStats);
                        Integer _tmp11 = _cursor.isNull(_cursorIndexOfPrefShareCommunityActivity) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPrefShareCommunityActivity));
                        if (_tmp11 == null) {
                            _tmpPrefShareCommunityActivity = null;
                        } else {
                            _tmpPrefShareCommunityActivity = Boolean.valueOf(_tmp11.intValue() != 0);
                        }
                        _result.setPrefShareCommunityActivity(_tmpPrefShareCommunityActivity);
                        Integer _tmp12 = _cursor.isNull(_cursorIndexOfPrefShareSessionActivity) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPrefShareSessionActivity));
                        if (_tmp12 == null) {
                            _tmpPrefShareSessionActivity = null;
                        } else {
                            _tmpPrefShareSessionActivity = Boolean.valueOf(_tmp12.intValue() != 0);
                        }
                        _result.setPrefShareSessionActivity(_tmpPrefShareSessionActivity);
                        Integer _tmp13 = _cursor.isNull(_cursorIndexOfPrefShareWorkoutActivity) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPrefShareWorkoutActivity));
                        if (_tmp13 == null) {
                            _tmpPrefShareWorkoutActivity = null;
                        } else {
                            _tmpPrefShareWorkoutActivity = Boolean.valueOf(_tmp13.intValue() != 0);
                        }
                        _result.setPrefShareWorkoutActivity(_tmpPrefShareWorkoutActivity);
                        // objectId, the three timestamps and the deleted and hidden flags are
                        // restored last, in the same order as the other loaders.
                        _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        String _tmp14 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp14));
                        String _tmp15 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp15));
                        String _tmp16 = _cursor.getString(_cursorIndexOfSyncTime);
                        _result.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp16));
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfDeleted));
                        }
                        if (_tmp == null) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = Boolean.valueOf(_tmp.intValue() != 0);
                        }
                        _result.setDeleted(_tmpDeleted);
                        if (!_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmp2 = Integer.valueOf(_cursor.getInt(_cursorIndexOfHidden));
                        } else {
                            _tmp2 = null;
                        }
                        if (_tmp2 != null) {
                            _tmpHidden = Boolean.valueOf(_tmp2.intValue() != 0);
                        } else {
                            _tmpHidden = null;
                        }
                        _result.setHidden(_tmpHidden);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    /**
     * Stores an activity log by seeding a key row and then running the full-column UPDATE, both
     * inside one transaction.
     */
    @Override // app.dao.track.SessionDao
    public Object insertActivityLog(final OGActivityLog activityLog, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    // An object new to this phone gets a row under its key first (a stored row stays as it is),
                    // so that the update, which writes every column, stores it too.
                    OGRoomDao.this.__db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR IGNORE INTO `OGActivityLog` (`objectId`,`value`,`time`,`createdAt`,`updatedAt`) VALUES (?,0,0,'','')", new Object[]{activityLog.getObjectId()});
                    // The seed supplies 0 for value and time and empty strings for the two
                    // timestamps, and this UPDATE overwrites all of them from activityLog. With a
                    // null objectId, `objectId = NULL` matches nothing here. A seeded row, if the
                    // table accepts one, then keeps those 0, 0 and empty values.
                    OGRoomDao.this.__updateAdapterOfOGActivityLog.handle(activityLog);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Stores a track enrollment with the same seed-then-update steps. A row already stored is
     * overwritten column by column; it is not deleted and reinserted.
     */
    @Override // app.dao.track.SessionDao
    public Object insertTrackEnrollment(final OGTrackEnrollment trackEnrollment, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    // An object new to this phone gets a row under its key first (a stored row stays as it is),
                    // so that the update, which writes every column, stores it too.
                    OGRoomDao.this.__db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR IGNORE INTO `OGTrackEnrollment` (`objectId`,`createdAt`,`updatedAt`) VALUES (?,'','')", new Object[]{trackEnrollment.getObjectId()});
                    // The update binds objectId at indexes 3 and 9. The seeded or existing row
                    // keeps its key while userId, trackId, the timestamps and the flags are
                    // replaced.
                    OGRoomDao.this.__updateAdapterOfOGTrackEnrollment.handle(trackEnrollment);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    @Override // app.dao.track.SessionDao
    public Object updateSyncRecord(final OGSyncRecord record, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    OGRoomDao.this.__insertionAdapterOfOGSyncRecord.insert(record);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Loads one session completion by objectId. Only the first row is read, and the result is null
     * when no row matches or the key is null.
     */
    @Override // app.dao.track.SessionDao
    public Object getSessionComplete(String objectId, Continuation<? super OGSessionComplete> p) {
        final String _sql = "SELECT * FROM ogsessioncomplete WHERE objectId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (objectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, objectId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<OGSessionComplete>() {
            @Override // java.util.concurrent.Callable
            public OGSessionComplete call() throws Exception {
                Boolean _tmpIsGoSession;
                Integer _tmp;
                Boolean _tmpHidden;
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceFileId");
                    int _cursorIndexOfSummaryJson = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryJson");
                    int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
                    int _cursorIndexOfTrackTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "trackTitle");
                    int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    int _cursorIndexOfIsGoSession = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoSession");
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    OGSessionComplete _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new OGSessionComplete();
                        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
                        _result.setCommunityId(_cursor.getString(_cursorIndexOfCommunityId));
                        _result.setTrackId(_cursor.getString(_cursorIndexOfTrackId));
                        _result.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                        _result.setResourceFileId(_cursor.getString(_cursorIndexOfResourceFileId));
                        _result.setSummaryJson(_cursor.getString(_cursorIndexOfSummaryJson));
                        // elapsedTime is checked with isNull, so a missing duration stays null.
                        _result.setElapsedTime(_cursor.isNull(_cursorIndexOfElapsedTime) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfElapsedTime)));
                        _result.setTrackTitle(_cursor.getString(_cursorIndexOfTrackTitle));
                        _result.setSessionTitle(_cursor.getString(_cursorIndexOfSessionTitle));
                        _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                        // isGoSession is read in three states: NULL gives null, 0 gives false, and
                        // any other value gives true.
                        Integer _tmp2 = _cursor.isNull(_cursorIndexOfIsGoSession) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsGoSession));
                        if (_tmp2 == null) {
                            _tmpIsGoSession = null;
                        } else {
                            _tmpIsGoSession = Boolean.valueOf(_tmp2.intValue() != 0);
                        }
                        _result.setGoSession(_tmpIsGoSession);
                        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
                        _result.setMood(_cursor.getString(_cursorIndexOfMood));
                        _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        String _tmp3 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp3));
                        String _tmp4 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp4));
                        String _tmp5 = _cursor.getString(_cursorIndexOfSyncTime);
                        _result.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp5));
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfDeleted));
                        }
                        _result.setDeleted(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                        if (_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmpHidden = null;
                        } else {
                            _tmpHidden = Boolean.valueOf(_cursor.getInt(_cursorIndexOfHidden) != 0);
                        }
                        _result.setHidden(_tmpHidden);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    @Override // app.dao.track.SessionDao
    public Object updateTrackEnrollment(final OGTrackEnrollment trackEnrollment, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    OGRoomDao.this.__deletionAdapterOfOGTrackEnrollment.handle(trackEnrollment);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    @Override // app.dao.track.SessionDao
    public Object updateActivityLog(final OGActivityLog activityLog, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    OGRoomDao.this.__deletionAdapterOfOGActivityLog.handle(activityLog);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Runs the seed-then-update steps for a track completion in one transaction. If the update
     * throws, the seed row is rolled back with it.
     */
    @Override // app.dao.track.SessionDao
    public Object insertTrackComplete(final OGTrackComplete trackComplete, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    // An object new to this phone gets a row under its key first (a stored row stays as it is),
                    // so that the update, which writes every column, stores it too.
                    OGRoomDao.this.__db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR IGNORE INTO `OGTrackComplete` (`objectId`,`createdAt`,`updatedAt`) VALUES (?,'','')", new Object[]{trackComplete.getObjectId()});
                    // Binds fifteen values from trackComplete, with objectId at 9 and again at 15,
                    // so the row seeded just above is the one rewritten.
                    OGRoomDao.this.__updateAdapterOfOGTrackComplete.handle(trackComplete);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    @Override // app.dao.track.SessionDao
    public Object updateSessionComplete(final OGSessionComplete sessionComplete, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    OGRoomDao.this.__deletionAdapterOfOGSessionComplete.handle(sessionComplete);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Loads one run workout by objectId using `IS ?`, so a null objectId can match a row stored
     * with a NULL key. The query has no LIMIT, but only the first row is read.
     */
    @Override // app.dao.track.SessionDao
    public Object getRunWorkoutData(String objectId, Continuation<? super OGRunWorkoutData> p) {
        final String _sql = "SELECT * FROM ogrunworkoutdata WHERE objectId IS ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (objectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, objectId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<OGRunWorkoutData>() {
            @Override // java.util.concurrent.Callable
            public OGRunWorkoutData call() throws Exception {
                Integer _tmp;
                Boolean _tmpHidden;
                Double _tmpRunDistance;
                Double _tmpRunDuration;
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
                    int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
                    int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    int _cursorIndexOfSessionElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionElementId");
                    int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
                    int _cursorIndexOfTrackTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "trackTitle");
                    int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    int _cursorIndexOfStartLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "startLatLng");
                    int _cursorIndexOfStopLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLatLng");
                    int _cursorIndexOfRunDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "runDuration");
                    int _cursorIndexOfRunDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "runDistance");
                    int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
                    int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    int _cursorIndexOfLocationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "locationIds");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    OGRunWorkoutData _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new OGRunWorkoutData();
                        _result.setType(_cursor.getString(_cursorIndexOfType));
                        _result.setOwner(_cursor.getString(_cursorIndexOfOwner));
                        _result.setSource(_cursor.getString(_cursorIndexOfSource));
                        _result.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                        _result.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
                        _result.setCommunityId(_cursor.getString(_cursorIndexOfCommunityId));
                        _result.setTrackId(_cursor.getString(_cursorIndexOfTrackId));
                        _result.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                        _result.setSessionElementId(_cursor.getString(_cursorIndexOfSessionElementId));
                        _result.setSessionTitle(_cursor.getString(_cursorIndexOfSessionTitle));
                        _result.setTrackTitle(_cursor.getString(_cursorIndexOfTrackTitle));
                        String _tmp2 = _cursor.getString(_cursorIndexOfStartDate);
                        _result.setStartDate(OGRoomDao.this.converters.parseZonedDateTime(_tmp2));
                        String _tmp3 = _cursor.getString(_cursorIndexOfStartLatLng);
                        // Coordinate text becomes the entity's coordinate type in two steps,
                        // parseLatLngPair then toCoordinate. This reverses the two steps the
                        // update adapter applies on write.
                        _result.setStartLatLng(OGRoomDao.this.converters.toCoordinate(OGRoomDao.this.converters.parseLatLngPair(_tmp3)));
                        String _tmp4 = _cursor.getString(_cursorIndexOfStopLatLng);
                        _result.setStopLatLng(OGRoomDao.this.converters.toCoordinate(OGRoomDao.this.converters.parseLatLngPair(_tmp4)));
                        if (_cursor.isNull(_cursorIndexOfRunDuration)) {
                            _tmpRunDuration = null;
                        } else {
                            _tmpRunDuration = Double.valueOf(_cursor.getDouble(_cursorIndexOfRunDuration));
                        }
                        _result.setRunDuration(_tmpRunDuration);
                        if (_cursor.isNull(_cursorIndexOfRunDistance)) {
                            _tmpRunDistance = null;
                        } else {
                            _tmpRunDistance = Double.valueOf(_cursor.getDouble(_cursorIndexOfRunDistance));
                        }
                        _result.setRunDistance(_tmpRunDistance);
                        _result.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                        _result.setMood(_cursor.getString(_cursorIndexOfMood));
                        String _tmp5 = _cursor.getString(_cursorIndexOfTags);
                        // tags and locationIds come back through splitTags, the counterpart of the
                        // joinTags calls used when writing.
                        _result.setTags(OGRoomDao.this.converters.splitTags(_tmp5));
                        String _tmp6 = _cursor.getString(_cursorIndexOfLocationIds);
                        _result.setLocationIds(OGRoomDao.this.converters.splitTags(_tmp6));
                        _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        String _tmp7 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp7));
                        String _tmp8 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp8));
                        String _tmp9 = _cursor.getString(_cursorIndexOfSyncTime);
                        _result.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp9));
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfDeleted));
                        }
                        _result.setDeleted(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                        if (!_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmpHidden = Boolean.valueOf(_cursor.getInt(_cursorIndexOfHidden) != 0);
                        } else {
                            _tmpHidden = null;
                        }
                        _result.setHidden(_tmpHidden);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    @Override // app.dao.track.SessionDao
    public Object updateTrackComplete(final OGTrackComplete trackComplete, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    OGRoomDao.this.__deletionAdapterOfOGTrackComplete.handle(trackComplete);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Stores a run workout whether or not a row for its objectId already exists. It seeds a key
     * row and then applies the full-column UPDATE, all in one transaction.
     */
    @Override // app.dao.track.SessionDao
    public Object updateRunWorkoutData(final OGRunWorkoutData run, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    // A constraint conflict throws and the transaction rolls back.
                    // An object new to this phone gets a row under its key first (a stored row stays as it is),
                    // so that the update, which writes every column, stores it too.
                    OGRoomDao.this.__db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR IGNORE INTO `OGRunWorkoutData` (`objectId`,`createdAt`,`updatedAt`) VALUES (?,'','')", new Object[]{run.getObjectId()});
                    // Binds 27 values from run, with objectId at index 21 and again at 27 as the
                    // WHERE key. The update therefore lands on the row seeded or found just above.
                    OGRoomDao.this.__updateAdapterOfOGRunWorkoutData.handle(run);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Returns every stored run workout as a list. There is no ORDER BY, so the order is whatever
     * SQLite yields. An empty table gives an empty list, never null.
     */
    @Override // app.dao.track.SessionDao
    public Object getAllRunWorkoutData(Continuation<? super List<OGRunWorkoutData>> p) {
        final String _sql = "SELECT * FROM ogrunworkoutdata";
        // The query takes zero arguments, so nothing is bound before the Callable runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<OGRunWorkoutData>>() {
            @Override // java.util.concurrent.Callable
            public List<OGRunWorkoutData> call() throws Exception {
                Integer _tmp;
                Boolean _tmpHidden;
                Double _tmpRunDuration;
                Double _tmpRunDistance;
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
                    int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
                    int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    int _cursorIndexOfSessionElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionElementId");
                    int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
                    int _cursorIndexOfTrackTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "trackTitle");
                    int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    int _cursorIndexOfStartLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "startLatLng");
                    int _cursorIndexOfStopLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLatLng");
                    int _cursorIndexOfRunDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "runDuration");
                    int _cursorIndexOfRunDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "runDistance");
                    int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
                    int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    int _cursorIndexOfLocationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "locationIds");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    // The list is presized with the cursor's row count, so adding the rows below
                    // does not need to grow it.
                    List<OGRunWorkoutData> _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext starts from before the first row, so the loop visits each row
                    // once and stops when the cursor is exhausted. With no rows it never runs.
                    while (_cursor.moveToNext()) {
                        OGRunWorkoutData _item = new OGRunWorkoutData();
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        _item.setOwner(_cursor.getString(_cursorIndexOfOwner));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                        _item.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
                        _item.setCommunityId(_cursor.getString(_cursorIndexOfCommunityId));
                        _item.setTrackId(_cursor.getString(_cursorIndexOfTrackId));
                        _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                        _item.setSessionElementId(_cursor.getString(_cursorIndexOfSessionElementId));
                        _item.setSessionTitle(_cursor.getString(_cursorIndexOfSessionTitle));
                        _item.setTrackTitle(_cursor.getString(_cursorIndexOfTrackTitle));
                        String _tmp2 = _cursor.getString(_cursorIndexOfStartDate);
                        _item.setStartDate(OGRoomDao.this.converters.parseZonedDateTime(_tmp2));
                        String _tmp3 = _cursor.getString(_cursorIndexOfStartLatLng);
                        // Each item's coordinates are rebuilt with the same parseLatLngPair then
                        // toCoordinate chain used by getRunWorkoutData.
                        _item.setStartLatLng(OGRoomDao.this.converters.toCoordinate(OGRoomDao.this.converters.parseLatLngPair(_tmp3)));
                        String _tmp4 = _cursor.getString(_cursorIndexOfStopLatLng);
                        _item.setStopLatLng(OGRoomDao.this.converters.toCoordinate(OGRoomDao.this.converters.parseLatLngPair(_tmp4)));
                        if (_cursor.isNull(_cursorIndexOfRunDuration)) {
                            _tmpRunDuration = null;
                        } else {
                            _tmpRunDuration = Double.valueOf(_cursor.getDouble(_cursorIndexOfRunDuration));
                        }
                        _item.setRunDuration(_tmpRunDuration);
                        if (_cursor.isNull(_cursorIndexOfRunDistance)) {
                            _tmpRunDistance = null;
                        } else {
                            _tmpRunDistance = Double.valueOf(_cursor.getDouble(_cursorIndexOfRunDistance));
                        }
                        _item.setRunDistance(_tmpRunDistance);
                        _item.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                        _item.setMood(_cursor.getString(_cursorIndexOfMood));
                        String _tmp5 = _cursor.getString(_cursorIndexOfTags);
                        _item.setTags(OGRoomDao.this.converters.splitTags(_tmp5));
                        String _tmp6 = _cursor.getString(_cursorIndexOfLocationIds);
                        _item.setLocationIds(OGRoomDao.this.converters.splitTags(_tmp6));
                        _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        String _tmp7 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _item.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp7));
                        String _tmp8 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp8));
                        String _tmp9 = _cursor.getString(_cursorIndexOfSyncTime);
                        _item.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp9));
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfDeleted));
                        }
                        _item.setDeleted(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                        if (!_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmpHidden = Boolean.valueOf(_cursor.getInt(_cursorIndexOfHidden) != 0);
                        } else {
                            _tmpHidden = null;
                        }
                        _item.setHidden(_tmpHidden);
                        // Each row produces a newly built item, so no object is shared between
                        // list entries.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    /**
     * Loads one activity log by objectId with `IS ?`, so a null key can match a row whose objectId
     * is NULL. Only the first row is used.
     */
    @Override // app.dao.track.SessionDao
    public Object getActivityLog(String objectId, Continuation<? super OGActivityLog> p) {
        final String _sql = "SELECT * FROM ogactivitylog WHERE objectId IS ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (objectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, objectId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<OGActivityLog>() {
            @Override // java.util.concurrent.Callable
            public OGActivityLog call() throws Exception {
                Integer _tmp;
                Boolean _tmpHidden;
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
                    int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "elementId");
                    int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    OGActivityLog _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new OGActivityLog();
                        _result.setOwner(_cursor.getString(_cursorIndexOfOwner));
                        _result.setActivityId(_cursor.getString(_cursorIndexOfActivityId));
                        _result.setElementId(_cursor.getString(_cursorIndexOfElementId));
                        _result.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                        _result.setTrackId(_cursor.getString(_cursorIndexOfTrackId));
                        String _tmp2 = _cursor.getString(_cursorIndexOfDate);
                        _result.setDate(OGRoomDao.this.converters.parseZonedDateTime(_tmp2));
                        // value and time are read straight into the entity's doubles with
                        // getDouble and no isNull check. This matches the adapter, which always
                        // binds them as numbers.
                        _result.setValue(_cursor.getDouble(_cursorIndexOfValue));
                        _result.setUnits(_cursor.getString(_cursorIndexOfUnits));
                        _result.setTime(_cursor.getDouble(_cursorIndexOfTime));
                        _result.setType(_cursor.getString(_cursorIndexOfType));
                        _result.setGroup(_cursor.getString(_cursorIndexOfGroup));
                        _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        String _tmp3 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp3));
                        String _tmp4 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp4));
                        String _tmp5 = _cursor.getString(_cursorIndexOfSyncTime);
                        _result.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp5));
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfDeleted));
                        }
                        _result.setDeleted(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                        if (_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmpHidden = null;
                        } else {
                            _tmpHidden = Boolean.valueOf(_cursor.getInt(_cursorIndexOfHidden) != 0);
                        }
                        _result.setHidden(_tmpHidden);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    /**
     * Applies the full-column UPDATE for a variable instance inside a transaction. No seed row is
     * written first, so an instance with no stored row leaves the table unchanged and no error is
     * raised.
     */
    @Override // app.dao.track.SessionDao
    public Object updateTrackVariableInstance(final OGTrackVariableInstance instance, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    // Binds thirteen values, with objectId at 7 and again at 13.
                    OGRoomDao.this.__updateAdapterOfOGTrackVariableInstance.handle(instance);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Returns all sync records as a list in no set order. An empty table gives an empty list
     * rather than null.
     */
    @Override // app.dao.track.SessionDao
    public Object getAllSyncRecords(Continuation<? super List<OGSyncRecord>> p) {
        final String _sql = "SELECT * FROM ogsyncrecord";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<OGSyncRecord>>() {
            @Override // java.util.concurrent.Callable
            public List<OGSyncRecord> call() throws Exception {
                Integer _tmp;
                Boolean _tmpHidden;
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordDate");
                    int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
                    int _cursorIndexOfObjType = CursorUtil.getColumnIndexOrThrow(_cursor, "objType");
                    int _cursorIndexOfObjRef = CursorUtil.getColumnIndexOrThrow(_cursor, "objRef");
                    int _cursorIndexOfLocalObjRef = CursorUtil.getColumnIndexOrThrow(_cursor, "localObjRef");
                    int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    // The list is presized from the row count, as in the other list readers.
                    List<OGSyncRecord> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        OGSyncRecord _item = new OGSyncRecord();
                        _item.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
                        String _tmp2 = _cursor.getString(_cursorIndexOfRecordDate);
                        // recordDate is parsed with the same converter that the insert adapter
                        // used to format it.
                        _item.setRecordDate(OGRoomDao.this.converters.parseZonedDateTime(_tmp2));
                        _item.setChange(_cursor.getString(_cursorIndexOfChange));
                        _item.setObjType(_cursor.getString(_cursorIndexOfObjType));
                        _item.setObjRef(_cursor.getString(_cursorIndexOfObjRef));
                        _item.setLocalObjRef(_cursor.getString(_cursorIndexOfLocalObjRef));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        String _tmp3 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _item.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp3));
                        String _tmp4 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp4));
                        String _tmp5 = _cursor.getString(_cursorIndexOfSyncTime);
                        _item.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp5));
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfDeleted));
                        }
                        _item.setDeleted(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                        if (!_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmpHidden = Boolean.valueOf(_cursor.getInt(_cursorIndexOfHidden) != 0);
                        } else {
                            _tmpHidden = null;
                        }
                        _item.setHidden(_tmpHidden);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    /**
     * Returns every session completion, each mapped as getSessionComplete maps one, including the
     * three-state isGoSession, deleted and hidden flags.
     */
    @Override // app.dao.track.SessionDao
    public Object getAllSessionCompletes(Continuation<? super List<OGSessionComplete>> p) {
        final String _sql = "SELECT * FROM ogsessioncomplete";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<OGSessionComplete>>() {
            @Override // java.util.concurrent.Callable
            public List<OGSessionComplete> call() throws Exception {
                Boolean _tmpIsGoSession;
                Integer _tmp;
                Boolean _tmpHidden;
                Cursor _cursor = DBUtil.query(OGRoomDao.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceFileId");
                    int _cursorIndexOfSummaryJson = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryJson");
                    int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
                    int _cursorIndexOfTrackTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "trackTitle");
                    int _cursorIndexOfSessionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTitle");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    int _cursorIndexOfIsGoSession = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoSession");
                    int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
                    int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
                    int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    List<OGSessionComplete> _result = new ArrayList<>(_cursor.getCount());
                    // Builds one OGSessionComplete per row. The loop ends when moveToNext reports
                    // no further row.
                    while (_cursor.moveToNext()) {
                        OGSessionComplete _item = new OGSessionComplete();
                        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
                        _item.setCommunityId(_cursor.getString(_cursorIndexOfCommunityId));
                        _item.setTrackId(_cursor.getString(_cursorIndexOfTrackId));
                        _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
                        _item.setResourceFileId(_cursor.getString(_cursorIndexOfResourceFileId));
                        _item.setSummaryJson(_cursor.getString(_cursorIndexOfSummaryJson));
                        _item.setElapsedTime(_cursor.isNull(_cursorIndexOfElapsedTime) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfElapsedTime)));
                        _item.setTrackTitle(_cursor.getString(_cursorIndexOfTrackTitle));
                        _item.setSessionTitle(_cursor.getString(_cursorIndexOfSessionTitle));
                        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                        Integer _tmp2 = _cursor.isNull(_cursorIndexOfIsGoSession) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsGoSession));
                        if (_tmp2 == null) {
                            _tmpIsGoSession = null;
                        } else {
                            _tmpIsGoSession = Boolean.valueOf(_tmp2.intValue() != 0);
                        }
                        _item.setGoSession(_tmpIsGoSession);
                        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                        _item.setMood(_cursor.getString(_cursorIndexOfMood));
                        _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
                        String _tmp3 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _item.setCreatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp3));
                        String _tmp4 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(OGRoomDao.this.converters.parseZonedDateTime(_tmp4));
                        String _tmp5 = _cursor.getString(_cursorIndexOfSyncTime);
                        _item.setSyncTime(OGRoomDao.this.converters.parseZonedDateTime(_tmp5));
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfDeleted));
                        }
                        _item.setDeleted(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                        if (_cursor.isNull(_cursorIndexOfHidden)) {
                            _tmpHidden = null;
                        } else {
                            _tmpHidden = Boolean.valueOf(_cursor.getInt(_cursorIndexOfHidden) != 0);
                        }
                        _item.setHidden(_tmpHidden);
                        _result.add(_item);
                    }
                    // The list is returned once all rows are mapped. The cursor and pooled
                    // statement are released in the finally block on either path.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p);
    }

    @Override // app.dao.track.SessionDao
    public Object updateUser(final OGUser user, Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                OGRoomDao.this.__db.beginTransaction();
                try {
                    OGRoomDao.this.__deletionAdapterOfOGUser.handle(user);
                    OGRoomDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OGRoomDao.this.__db.endTransaction();
                }
            }
        }, p);
    }
}
