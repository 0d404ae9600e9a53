/*
 * Connects a lifecycle Observer to the download settings screen. The fragment is its only state,
 * and each new value arrives through onChanged.
 */
package app.ongo.ui.settings;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.downloads.SessionDownload;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.settings.DownloadSettingsFragment;

/**
 * Passes each downloads update to the fragment's sessionAdapter through submitList.
 */
public final class DownloadsObserver implements Observer {
    public final DownloadSettingsFragment fragment;

    public DownloadsObserver(DownloadSettingsFragment downloadSettingsFragment) {
        this.fragment = downloadSettingsFragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DownloadSettingsFragment fragment = this.fragment;
        // Observer is used as a raw type, so this cast only checks that the object is a PagedList;
        // the element type is not verified, and a null value passes through to submitList.
        PagedList<SessionDownload> downloads = (PagedList<SessionDownload>) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getSessionAdapter().submitList(downloads);
    }
}
