/*
 * Declares the storage operations for SessionDownload records. Insert, update, delete and the
 * lookups by id or by state take a Kotlin Continuation and return Object, following the
 * suspend-function convention. The paging factory and the two LiveData methods hand back sources
 * that emit the matching rows as they change.
 */
package app.dao.track;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import life.ongo.android.app.downloads.SessionDownloadState;
import app.downloads.SessionDownload;

public interface DownloadDao {
    Object insertDownload(SessionDownload download, Continuation<? super Unit> continuation);

    DataSource.Factory<Integer, SessionDownload> pagingDownloads();

    Object updateDownload(SessionDownload download, Continuation<? super Unit> continuation);

    Object deleteDownload(SessionDownload download, Continuation<? super Unit> continuation);

    Object getDownloadById(String id, Continuation<? super SessionDownload> continuation);

    Object getDownloadsByState(SessionDownloadState state, Continuation<? super List<SessionDownload>> continuation);

    LiveData<List<SessionDownload>> observeDownloadsBySessionId(String sessionId);

    LiveData<List<SessionDownload>> observeDownloadsByState(SessionDownloadState state);
}
