/*
 * Contract for finding, creating and deleting session downloads. The methods that return Object
 * take a Continuation as their last parameter, so they are Kotlin suspending calls whose result is
 * the continuation's type; the LiveData methods instead return observable streams of all
 * downloads, a paged list of them, or one download keyed by a string.
 */
package app.downloads;

import androidx.lifecycle.LiveData;

import app.library.catalog.LibraryCatalogItem;

import androidx.paging.PagedList;

import kotlin.coroutines.Continuation;

import java.util.List;

import life.ongo.android.app.models.api.session.OGTrack;

public interface SessionDownloadDataSource {
    Object createDownload(String str, boolean z, String str2, String str3, Continuation<? super LiveData<SessionDownload>> continuation);

    Object deleteSession(String str, Continuation<? super Boolean> continuation);

    LiveData<List<SessionDownload>> getAllDownloads();

    Object getDownload(String str, Continuation<? super SessionDownload> continuation);

    LiveData<PagedList<SessionDownload>> getPagedDownloads();

    Object getSessionsToDownload(Continuation<? super List<LibraryCatalogItem>> continuation);

    Object getTrack(String str, Continuation<? super OGTrack> continuation);

    Object isDownloaded(String str, Continuation<? super Boolean> continuation);

    LiveData<SessionDownload> observeDownload(String str);
}
