/*
 * Runs media downloads in the foreground through ExoPlayer's DownloadService, using the app-wide
 * DownloadManager taken from the dependency graph and showing a progress notification built from
 * the current download list.
 */
package life.ongo.android.app.services.android

import android.app.Notification
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper

import life.ongo.android.app.OGApplication

import app.di.AppComponent

/**
 * 3 is the id of the foreground notification.
 */
class OGMediaDownloadService : DownloadService(3) {

    // Dependency Injection
    var downloadManager: DownloadManager = (OGApplication.getAppComponent() as AppComponent).downloadManagerProvider
        .get()
        /**
         * Renaming the JVM getter keeps it from clashing with the getDownloadManager() override
         * below.
         */
        @JvmName("downloadManagerValue") get

    override fun getDownloadManager(): DownloadManager = downloadManager

    // Downloads run only while the service runs; no system scheduler restarts them.
    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>): Notification =
        DownloadNotificationHelper(this, "mediaDownloadServiceNotificationChannel")
            .buildProgressNotification(this, R.mipmap.ic_launcher, null, null, downloads)

    companion object
}
