/*
 * Refreshes one row of the session preview list each time the observed download changes, through
 * the adapter the presenter observer cached on the fragment.
 */
package app.library.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.downloads.SessionDownload;
import life.ongo.android.app.fragments.library.SessionPreviewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SessionPreviewProgressObserver implements androidx.lifecycle.Observer<Object> {
    public final /* synthetic */ SessionPreviewFragment fragment;

    public /* synthetic */ SessionPreviewProgressObserver(SessionPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SessionPreviewFragment sessionPreviewFragment = this.fragment;
        // The download value is cast but never read; any change only triggers the row refresh.
        SessionDownload sessionDownload = (SessionDownload) obj;
        Intrinsics.checkNotNullParameter(sessionPreviewFragment, "this$0");
        RecyclerView.Adapter<?> adapter = sessionPreviewFragment.getUnusedCache();
        // Before a non-default presenter has arrived, no adapter is cached and updates are
        // dropped.
        if (adapter == null) {
            return;
        }
        // Only adapter position 5 is redrawn; the adapter must have at least that many items for
        // the call to matter.
        adapter.notifyItemChanged(5);
    }
}
