/*
 * Snackbar callback that deletes the session download only when the snackbar times out; a
 * dismissal by undo, by swipe or by any other event leaves the download in place.
 */
package life.ongo.android.app.fragments.settings

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import app.downloads.SessionDownload

class SnackbarUndoCallback(private val fragment: DownloadSettingsFragment,
                           private val sessionDownload: SessionDownload) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(bar: Snackbar?, event: Int) {
        when (event) {
            DISMISS_EVENT_TIMEOUT -> fragment.deleteSessionDownload(sessionDownload)
        }
    }
}
