package app.ongo.ui.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.settings.DownloadSettingsFragment;

/**
 * Passes each downloads update to the fragment's sessionAdapter through d.
 */
public final class DownloadsObserver implements Observer {
    public final DownloadSettingsFragment fragment;

    public DownloadsObserver(DownloadSettingsFragment downloadSettingsFragment) {
        this.fragment = downloadSettingsFragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DownloadSettingsFragment fragment = this.fragment;
        // The cast throws ClassCastException if the observed data ever emits a value of another
        // type.
        d.v.i_2 downloads = (d.v.i_2) obj;
        int i = DownloadSettingsFragment.NO_FLAGS;
        Intrinsics.e(fragment, "this$0");
        fragment.sessionAdapter.d(downloads);
    }
}
