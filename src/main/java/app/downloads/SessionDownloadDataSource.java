package app.downloads;

import androidx.lifecycle.LiveData;

import app.library.catalog.LibraryCatalogItem;

import d.v.i_2;

import j.p.c_2;

import java.util.List;

import life.ongo.android.app.models.api.session.OGTrack;

/**
 * Methods returning Object take a continuation last and suspend; LiveData methods return at once
 * and push later changes.
 */
public interface SessionDownloadDataSource {
    Object createDownload(String str, boolean z, String str2, String str3, c_2<? super LiveData<SessionDownload>> continuation);

    LiveData<List<SessionDownload>> getAllDownloads();

    Object getDownload(String str, c_2<? super SessionDownload> continuation);

    LiveData<i_2<SessionDownload>> getPagedDownloads();

    Object getSessionsToDownload(c_2<? super List<LibraryCatalogItem>> continuation);

    Object getTrack(String str, c_2<? super OGTrack> continuation);

    Object isDownloaded(String str, c_2<? super Boolean> continuation);

    LiveData<SessionDownload> observeDownload(String str);
}
