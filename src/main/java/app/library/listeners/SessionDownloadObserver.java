/*
 * Mirrors one session's download status on the session overview screen. Each update maps its
 * progress value to the progress bar, resolving determinate or indeterminate mode and a whole
 * percent, and maps its state, UNKNOWN when absent, to the download button text, the icon and the
 * visibility of icon and bar. It also tells the fragment whether the state is UNKNOWN. Every
 * binding read throws if the fragment's binding is null.
 */
package app.library.listeners;

import android.widget.ProgressBar;

import android.view.View;

import app.ongo.client.databinding.LibrarySessionOverviewBinding;

import app.downloads.SessionDownload;
import life.ongo.android.app.downloads.SessionDownloadState;
import life.ongo.android.app.fragments.library.LibrarySessionOverviewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDownloadObserver implements androidx.lifecycle.Observer<Object> {
    public final /* synthetic */ LibrarySessionOverviewFragment fragment;

    public /* synthetic */ SessionDownloadObserver(LibrarySessionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LibrarySessionOverviewFragment librarySessionOverviewFragment = this.fragment;
        SessionDownload sessionDownload = (SessionDownload) obj;
        Intrinsics.checkNotNullParameter(librarySessionOverviewFragment, "this$0");
        // A null download and a download with null progress both give a null progress value here.
        Double progress = sessionDownload == null ? null : sessionDownload.getProgress();
        LibrarySessionOverviewBinding binding = librarySessionOverviewFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = binding.downloadProgress;
        // The bar is indeterminate when progress is null or at or below -1.0; for example -1.0
        // spins, while 0.0 and 0.5 are determinate.
        boolean indeterminate = progress == null;
        if (progress != null) {
            indeterminate = progress.doubleValue() <= -1.0d;
        }
        progressBar.setIndeterminate(indeterminate);
        if (progress != null) {
            double doubleValue = progress.doubleValue();
            // Only values strictly between 0 and 1 update the bar: 0.426 becomes floor(42.6) = 42;
            // exactly 0 or 1 leaves the previous bar value in place.
            if (doubleValue > 0.0d && doubleValue < 1.0d) {
                int floor = (int) Math.floor(progress.doubleValue() * 100.0d);
                LibrarySessionOverviewBinding progressBinding = librarySessionOverviewFragment.binding;
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                progressBinding.downloadProgress.setProgress(floor);
            }
        }
        // A missing download or a missing state both count as UNKNOWN, and the fragment is told so
        // through setDownloadUnknown.
        SessionDownloadState sessionDownloadState = sessionDownload == null ? null : sessionDownload.getState();
        if (sessionDownloadState == null) {
            sessionDownloadState = SessionDownloadState.UNKNOWN;
        }
        librarySessionOverviewFragment.setDownloadUnknown(sessionDownloadState == SessionDownloadState.UNKNOWN);
        // The icon is shown only when the state carries an icon resource; the image itself is set
        // further down under the same condition.
        int iconVisibility = sessionDownloadState.getIconRes() != null ? View.VISIBLE : View.GONE;
        SessionDownloadState queuedState = SessionDownloadState.QUEUED;
        int isQueued = sessionDownloadState == queuedState ? 1 : 0;
        SessionDownloadState downloadingState = SessionDownloadState.DOWNLOADING;
        boolean isDownloading = sessionDownloadState == downloadingState;
        // The progress bar is visible only in the QUEUED and DOWNLOADING states and gone in every
        // other state, including UNKNOWN.
        int progressVisibility = isQueued != 0 || isDownloading ? View.VISIBLE : View.GONE;
        LibrarySessionOverviewBinding textBinding = librarySessionOverviewFragment.binding;
        if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        textBinding.downloadButton.setText(sessionDownloadState.getStringRes());
        LibrarySessionOverviewBinding iconBinding = librarySessionOverviewFragment.binding;
        if (iconBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        iconBinding.downloadIcon.setVisibility(iconVisibility);
        Integer iconRes = sessionDownloadState.getIconRes();
        // When the state has no icon, the previous image stays on the view, which is already
        // hidden above.
        if (iconRes != null) {
            LibrarySessionOverviewBinding imageBinding = librarySessionOverviewFragment.binding;
            if (imageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            imageBinding.downloadIcon.setImageResource(iconRes.intValue());
        }
        LibrarySessionOverviewBinding visibilityBinding = librarySessionOverviewFragment.binding;
        if (visibilityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        visibilityBinding.downloadProgress.setVisibility(progressVisibility);
    }
}
