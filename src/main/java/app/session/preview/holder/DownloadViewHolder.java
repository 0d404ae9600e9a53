/*
 * Shows one session's download status in a row: a progress bar, a status text, an optional icon
 * and a retryable flag. bindDownloadState treats a null download as state UNKNOWN with no
 * progress. The retryable flag it leaves behind is read by QueueSessionDownloadListener on a tap,
 * so taps act on the state of the most recent bind.
 */
package app.session.preview.holder;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ongo.client.databinding.SessionPreviewBaseBinding;

import app.downloads.SessionDownload;
import app.downloads.SessionDownloadDataSource;

import life.ongo.android.app.downloads.SessionDownloadState;

public final class DownloadViewHolder extends PreviewViewHolderBase {
    public final SessionPreviewBaseBinding binding;
    public final SessionDownloadDataSource downloadManager;

    public boolean retryable;

    public DownloadViewHolder(SessionPreviewBaseBinding binding, SessionDownloadDataSource downloadManager) {
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");

        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");

        this.binding = binding;
        this.downloadManager = downloadManager;
    }

    public final void bindDownloadState(SessionDownload download) {
        Double progress;

        if (download == null) {
            progress = null;
        } else {
            progress = download.getProgress();
        }

        // Null progress, or any value of -1.0 or below, makes the bar indeterminate; e.g. -1.0
        // shows no fixed amount, while 0.5 does.
        this.binding.sessionPreviewProgressBar.setIndeterminate(progress == null || progress <= -1.0);

        // Set from 0 up to but not including 1, e.g. 0.257 shows 25; at exactly 1 the bar keeps
        // its previous value.
        if (progress != null && progress >= 0.0 && progress < 1.0) {
            this.binding.sessionPreviewProgressBar.setProgress((int) Math.floor(progress * 100.0));
        }

        SessionDownloadState state = download != null ? download.getState() : null;

        if (state == null) {
            state = SessionDownloadState.UNKNOWN;
        }

        // Only UNKNOWN, FAILED and EXPIRED allow a tap to queue the download again; in any other
        // state a tap does nothing.
        this.retryable = state == SessionDownloadState.UNKNOWN || state == SessionDownloadState.FAILED
                || state == SessionDownloadState.EXPIRED;

        boolean includeIcon = state.getIconRes() != null;
        // The progress bar is visible only while the download is QUEUED or DOWNLOADING and is GONE
        // in every other state.
        boolean expanded = state == SessionDownloadState.QUEUED || state == SessionDownloadState.DOWNLOADING;

        int iconVisibility = includeIcon ? View.VISIBLE : View.GONE;
        int spinnerVisibility = expanded ? View.VISIBLE : View.GONE;

        this.binding.sessionPreviewPlanElementDescription.setText(state.getStringRes());
        this.binding.sessionPreviewPlanElementPreview.setVisibility(iconVisibility);

        // When the state has no icon the old image is left in place, but the view was just set to
        // GONE above, so it is not shown.
        if (state.getIconRes() != null) {
            this.binding.sessionPreviewPlanElementPreview.setImageResource(state.getIconRes());
        }

        this.binding.sessionPreviewProgressBar.setVisibility(spinnerVisibility);
    }
}
