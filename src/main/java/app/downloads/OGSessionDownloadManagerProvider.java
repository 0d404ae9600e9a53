/*
 * Injection provider that builds an OGSessionDownloadManager from three other providers:
 * sessionStoreProvider supplies the DownloadDao, downloadQueueProvider the FileStore and
 * cacheProvider the exoplayer DownloadManager.
 */
package app.downloads;

import javax.inject.Provider;

import com.google.android.exoplayer2.offline.DownloadManager;

import app.dao.track.DownloadDao;
import app.file.FileStore;

import life.ongo.android.app.downloads.OGSessionDownloadManager;

public final class OGSessionDownloadManagerProvider implements Provider {
    public final Provider<DownloadDao> sessionStoreProvider;
    public final Provider<FileStore> downloadQueueProvider;
    public final Provider<DownloadManager> cacheProvider;

    public OGSessionDownloadManagerProvider(Provider<DownloadDao> downloadDaoProvider, Provider<FileStore> downloadQueueProvider, Provider<DownloadManager> cacheProvider) {
        this.sessionStoreProvider = downloadDaoProvider;
        this.downloadQueueProvider = downloadQueueProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        // Every get asks each provider in turn and constructs a new manager, so whether the parts
        // are shared depends only on those providers.
        DownloadDao downloadDao = this.sessionStoreProvider.get();
        FileStore downloadQueue = this.downloadQueueProvider.get();
        DownloadManager cache = this.cacheProvider.get();
        return new OGSessionDownloadManager(downloadDao, downloadQueue, cache);
    }
}
