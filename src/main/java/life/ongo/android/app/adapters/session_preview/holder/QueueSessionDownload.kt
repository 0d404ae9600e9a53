/*
 * Extends DownloadViewHolder to queue a session: it creates a download keyed by the session's
 * objectId, then fetches that download and binds its state.
 */
package life.ongo.android.app.adapters.session_preview.holder

import app.session.preview.holder.DownloadViewHolder
import life.ongo.android.app.models.api.session.OGSession

suspend fun DownloadViewHolder.queueSessionDownload(
    session: OGSession,
    isSingle: Boolean,
) {
    val title = session.title
    val coverUrl = session.coverImage?.imageUrl
    downloadManager.createDownload(session.objectId, isSingle, title, coverUrl);
    val download = downloadManager.getDownload(session.objectId)
    this.bindDownloadState(download)
}
