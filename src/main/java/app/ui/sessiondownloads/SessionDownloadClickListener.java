/*
 * Reacts to a tap on a session download row by reporting the download to the holder's callback.
 * Nothing is reported unless the download is complete or the holder has a callback.
 */
package app.ui.sessiondownloads;

import android.view.View;

import app.downloads.SessionDownload;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.downloads.SessionDownloadState;

public final class SessionDownloadClickListener implements View.OnClickListener {
    /**
     * The download captured at bind time; its state is checked when the tap happens.
     */
    public final SessionDownload sessionDownload;
    public final SessionDownloadViewHolder viewHolder;

    public SessionDownloadClickListener(SessionDownload sessionDownload, SessionDownloadViewHolder sessionDownloadViewHolder) {
        this.sessionDownload = sessionDownload;
        this.viewHolder = sessionDownloadViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SessionDownload sessionDownload = this.sessionDownload;
        SessionDownloadViewHolder sessionDownloadViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(sessionDownload, "$sessionDownload");
        Intrinsics.checkNotNullParameter(sessionDownloadViewHolder, "this$0");
        // Only finished downloads react to a tap.
        if (sessionDownload.getState() == SessionDownloadState.COMPLETE) {
            // Read from the holder when tapped, so it reflects the value the adapter copied into
            // the holder at creation.
            OnSessionDownloadClickListener onSessionDownloadClickListener = sessionDownloadViewHolder.clickListener;
            if (onSessionDownloadClickListener != null) {
                onSessionDownloadClickListener.onDownloadClick(sessionDownload);
            }
        }
    }
}
