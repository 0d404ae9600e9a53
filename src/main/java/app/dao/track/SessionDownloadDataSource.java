/*
 * Turns each page cursor of the paged query built in SessionDownloadDaoImpl into SessionDownload
 * objects. LimitOffsetDataSource runs that query for each page with LIMIT and OFFSET and passes
 * the cursor to convertRows. convertRows resolves column indexes by name and converts each row the
 * way the DAO's own reads do, using the DAO's converters instance for state and downloadDate.
 */
package app.dao.track;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.List;

import app.downloads.SessionDownload;
import life.ongo.android.app.downloads.SessionDownloadState;

import org.threeten.bp.ZonedDateTime;

// Pages rows of the sessiondownload table, converting them with the owning DAO's converters.
public class SessionDownloadDataSource extends LimitOffsetDataSource<SessionDownload>{
    /**
     * Kept only for its converters, so paged rows decode state ids and dates the same way as every
     * other read in the DAO.
     */
    public final SessionDownloadDaoImpl dao;

    public SessionDownloadDataSource(SessionDownloadDaoImpl dao, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tableNames){
        // tableNames are the tables whose changes invalidate this source, and inTransaction
        // chooses whether page loads run inside a transaction.
        super(db, query, inTransaction, tableNames);
        this.dao = dao;
    }

    @Override
    public List<SessionDownload> convertRows(Cursor cursor){
        final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
        final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(cursor, "isSingle");
        final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
        final int _cursorIndexOfSessionFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "sessionFileSize");
        final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDate");
        // Sized to the page's row count, so an empty page yields an empty list.
        final List<SessionDownload> _result = new ArrayList<SessionDownload>(cursor.getCount());
        while (cursor.moveToNext()) {
            final SessionDownload _item;
            final String _tmpSessionId;
            _tmpSessionId = cursor.getString(_cursorIndexOfSessionId);
            final boolean _tmpIsSingle;
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfIsSingle);
            // Any nonzero stored value reads as true.
            _tmpIsSingle = _tmp != 0;
            final String _tmpCoverUrl;
            _tmpCoverUrl = cursor.getString(_cursorIndexOfCoverUrl);
            final String _tmpTitle;
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            final SessionDownloadState _tmpState;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfState);
            _tmpState = dao.converters.stateFromId(_tmp_1);
            final double _tmpProgress;
            _tmpProgress = cursor.getDouble(_cursorIndexOfProgress);
            final Long _tmpSessionFileSize;
            // isNull is checked first so that a NULL size comes back as null rather than as a
            // number.
            if (cursor.isNull(_cursorIndexOfSessionFileSize)) {
                _tmpSessionFileSize = null;
            } else {
                _tmpSessionFileSize = cursor.getLong(_cursorIndexOfSessionFileSize);
            }
            final ZonedDateTime _tmpDownloadDate;
            final String _tmp_2;
            _tmp_2 = cursor.getString(_cursorIndexOfDownloadDate);
            _tmpDownloadDate = dao.converters.parseZonedDateTime(_tmp_2);
            _item = new SessionDownload(_tmpSessionId,_tmpIsSingle,_tmpCoverUrl,_tmpTitle,_tmpState,_tmpProgress,_tmpSessionFileSize,_tmpDownloadDate);
            _result.add(_item);
        }
        return _result;
    }
}
