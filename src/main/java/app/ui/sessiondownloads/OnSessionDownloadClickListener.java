/*
 * Callback through which a session download row reports a tap.
 */
package app.ui.sessiondownloads;

import app.downloads.SessionDownload;

public interface OnSessionDownloadClickListener {
    void onDownloadClick(SessionDownload sessionDownload);
}
