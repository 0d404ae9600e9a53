/*
 * Immutable snapshot of one session download's state, progress and size. Its DiffUtil callback
 * lets list adapters work out row changes.
 */
package app.downloads

import androidx.recyclerview.widget.DiffUtil
import life.ongo.android.app.downloads.SessionDownloadState
import org.threeten.bp.ZonedDateTime

/**
 * Application data class representing a Session Download
 */
data class SessionDownload(
    val sessionId: String,
    val isSingle: Boolean,
    val coverUrl: String?,
    val title: String,
    val state: SessionDownloadState,
    val progress: Double,
    val sessionFileSize: Long?,
    val downloadDate: ZonedDateTime = ZonedDateTime.now()
) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SessionDownload>() {
            override fun areItemsTheSame(oldItem: SessionDownload, newItem: SessionDownload): Boolean {
                // Rows are matched by session id alone, so a new state or progress for the same
                // session counts as a change to the existing row.
                return oldItem.sessionId == newItem.sessionId
            }

            override fun areContentsTheSame(oldItem: SessionDownload, newItem: SessionDownload): Boolean {
                // Data-class equality compares every constructor field, including downloadDate,
                // which defaults to the creation time.
                return oldItem == newItem
            }
        }
    }
}
