package app.downloads;

import e.e.a.c.i1.k_2;

import app.dao.track.DownloadDao;
import app.file.FileStore;

import life.ongo.android.app.downloads.OGSessionDownloadManager;

/**
 * Field names do not match the types they hold: sessionStoreProvider supplies the DownloadDao and
 * downloadQueueProvider the FileStore.
 */
public final class OGSessionDownloadManagerProvider implements h.a.a {
    public final h.a.a<DownloadDao> sessionStoreProvider;
    public final h.a.a<FileStore> downloadQueueProvider;
    public final h.a.a<k_2> cacheProvider;

    public OGSessionDownloadManagerProvider(h.a.a<DownloadDao> downloadDaoProvider, h.a.a<FileStore> downloadQueueProvider, h.a.a<k_2> cacheProvider) {
        this.sessionStoreProvider = downloadDaoProvider;
        this.downloadQueueProvider = downloadQueueProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        // Every get() pulls fresh values from all three providers and builds a new manager.
        DownloadDao downloadDao = this.sessionStoreProvider.get();
        FileStore downloadQueue = this.downloadQueueProvider.get();
        k_2 cache = this.cacheProvider.get();
        return new OGSessionDownloadManager(downloadDao, downloadQueue, cache);
    }
}
