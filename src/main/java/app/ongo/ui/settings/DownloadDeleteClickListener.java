/*
 * Binds one SessionDownload to a delete control, so tapping it asks the download settings fragment
 * to delete that download. One listener is built per download, which fixes the item to remove at
 * construction.
 */
package app.ongo.ui.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;


import app.downloads.SessionDownload;

import life.ongo.android.app.fragments.settings.DownloadSettingsFragment;

public final class DownloadDeleteClickListener implements View.OnClickListener {
    public final SessionDownload download;
    public final DownloadSettingsFragment fragment;

    public DownloadDeleteClickListener(DownloadSettingsFragment downloadSettingsFragment, SessionDownload sessionDownload) {
        this.fragment = downloadSettingsFragment;
        this.download = sessionDownload;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        DownloadSettingsFragment fragment = this.fragment;
        SessionDownload sessionDownload = this.download;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(sessionDownload, "$download");
        // The tapped view is not used; only the stored download decides what is removed.
        fragment.deleteSessionDownload(sessionDownload);
    }
}
